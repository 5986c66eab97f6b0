/*
 * A route handler that matches no tags: find returns null, and route drops pending tags and resets
 * the action to an empty root block.
 */
package app.routing;

import androidx.annotation.NonNull;

import core.RouteContext;

import java.util.Collections;

public final class EmptyRouteHandler extends RouteHandler {
    @Override
    public final RouteNode find(@NonNull String tag) {
        return null;
    }

    @Override
    public final void route(@NonNull RouteContext ctx, @NonNull RouteState state) {
        state.tags.clear();
        state.action = new TagImpl.BlockImpl("", 0, Collections.EMPTY_MAP, null);
    }
}
