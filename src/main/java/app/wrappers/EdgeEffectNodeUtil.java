/*
 * Platform helpers that return the raw screen X of a motion event's first pointer and create a
 * RenderNode named for the edge-effect overscroll.
 */
package app.wrappers;

import android.graphics.RenderNode;
import android.view.MotionEvent;

public final class EdgeEffectNodeUtil {
    public static float rawX(MotionEvent event) {
        return event.getRawX(0);
    }

    public static RenderNode createEdgeRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
