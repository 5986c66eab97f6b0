/*
 * Routes parsed tags to RouteNode handlers looked up by tag name in a map. route first dispatches
 * each closed pending inline tag to its node. It then clears those tags and climbs from the
 * current action block to its outermost ancestor. That root's children go to a CancelListener, and
 * the state is reset to an empty root block. RouteRegistry collects nodes into a pattern map that
 * can back such a handler.
 */
package app.routing;

import androidx.annotation.NonNull;

import core.RouteContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapRouteHandler extends RouteHandler {

    /**
     * A node skips only the patterns already present; e.g. node A with b, then node B with b and
     * i, maps b to A and i to B.
     */
    public static final class RouteRegistry {
        public boolean locked;
        public final HashMap routeMap = new HashMap(2);

        // The first node registered for a pattern wins.
        public final void register(@NonNull RouteNode node) {
            for (String pattern : node.patterns()) {
                HashMap map = routeMap;
                if (!map.containsKey(pattern)) {
                    map.put(pattern, node);
                }
            }
        }
    }

    public final Map<String, RouteNode> routes;

    public MapRouteHandler(@NonNull Map routes) {
        this.routes = routes;
    }

    @Override
    public final RouteNode find(@NonNull String tag) {
        return routes.get(tag);
    }

    @Override
    public final void route(@NonNull RouteContext ctx, @NonNull RouteState state) {
        // Works on a read-only view of the pending tags, or an empty list when there are none.
        List<Tag.InlineInfo> tags = state.tags.size() > 0
                ? Collections.unmodifiableList((List<Tag.InlineInfo>) state.tags)
                : Collections.emptyList();

        for (Tag.InlineInfo tag : tags) {
            // Only closed tags are dispatched, and tags with no node are ignored here rather than
            // searched, unlike dispatchChildren.
            if (tag.isClosed()) {
                String nodeTag = tag.name();
                RouteNode node = find(nodeTag);
                if (node != null) {
                    node.handle(ctx, this, tag);
                }
            }
        }

        state.tags.clear();
        CancelListener cancel = new CancelListener(this, ctx);

        // Walk up to the outermost block.
        TagImpl.BlockImpl root = state.action;
        while (root.parent != null) {
            root = root.parent;
        }

        // The root's children are what the cancel listener processes; a root with no children
        // yields an empty list.
        List<Tag.TagInfo> children = root.children();
        if (children.size() > 0) {
            cancel.process(children);
        } else {
            cancel.process(Collections.EMPTY_LIST);
        }
        // The new block has no parent, so the next route call climbs from a fresh root.
        state.action = new TagImpl.BlockImpl("", 0, Collections.EMPTY_MAP, null);
        state.tags.clear();
        state.action = new TagImpl.BlockImpl("", 0, Collections.EMPTY_MAP, null);
    }
}
