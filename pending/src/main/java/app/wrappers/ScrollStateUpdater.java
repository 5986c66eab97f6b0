/*
 * A placement block that places the content shifted by the current scroll position, along the axis
 * chosen by the node's orientation.
 */
package app.wrappers;

import layout.PlacedContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollStateUpdater implements Function1 {
    public final ScrollLayoutNode state;
    public final int maxSize;
    public final PlacedContent layoutInfo;

    public ScrollStateUpdater(ScrollLayoutNode state, int maxSize, PlacedContent layoutInfo) {
        this.state = state;
        this.maxSize = maxSize;
        this.layoutInfo = layoutInfo;
    }

    @Override
    public final Object invoke(Object o) {
        PlacedContent.Scope updateScope = (PlacedContent.Scope) o;

        // The scroll value is clamped to 0..maxSize and then negated, because content moves
        // opposite to the scroll; a value of 150 with maxSize 100 gives -100, and -20 gives 0.
        int clamped = state.scrollState.value.getInt();
        if (clamped < 0) clamped = 0;
        if (clamped > maxSize) clamped = maxSize;
        clamped = -clamped;

        boolean vertical = state.isVertical;
        // Only one axis moves: a vertical node is placed at (0, -scroll) and a horizontal one at
        // (-scroll, 0).
        int dx = vertical ? 0 : clamped;
        int dy = vertical ? clamped : 0;

        // The flag is true only while the place call runs and is cleared once it returns.
        updateScope.updating = true;
        PlacedContent.Scope.place(updateScope, layoutInfo, dx, dy);
        Unit unused = Unit.INSTANCE;

        updateScope.updating = false;
        return Unit.INSTANCE;
    }
}
