/*
 * Base type for tag handlers: each node lists the tag patterns it answers to and handles a matched
 * tag. dispatchChildren walks a tag's closed children and hands each one to the node that the
 * parent handler finds for its name.
 */
package app.routing;

import androidx.annotation.NonNull;

import core.RouteContext;

import java.util.Collection;
import java.util.List;

public abstract class RouteNode {

    public abstract void handle(@NonNull RouteContext ctx, @NonNull RouteHandler parent, @NonNull Tag tag);

    @NonNull
    public abstract Collection<String> patterns();

    public static void dispatchChildren(@NonNull RouteContext ctx, @NonNull RouteHandler parent, @NonNull Tag.TagInfo tag) {
        List<Tag.TagInfo> children = tag.children();
        for (Tag.TagInfo child : children) {
            if (child.isClosed()) {
                String childTag = child.name();
                RouteNode node = parent.find(childTag);
                if (node != null) {
                    node.handle(ctx, parent, child);
                } else {
                    // Unmatched closed children are searched recursively, so a handled tag nested
                    // under unknown tags is still reached; matched children are not descended into
                    // here.
                    dispatchChildren(ctx, parent, child);
                }
            }
        }
    }
}
