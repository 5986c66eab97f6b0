/*
 * Platform helpers that return the raw screen Y of a motion event's first pointer and size a
 * RenderNode to width by height with its top-left corner at the origin.
 */
package app.wrappers;

import android.graphics.RenderNode;
import android.view.MotionEvent;

public final class EdgeEffectPositionUtil {
    public static float rawY(MotionEvent event) {
        return event.getRawY(0);
    }

    public static void setNodeBounds(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }
}
