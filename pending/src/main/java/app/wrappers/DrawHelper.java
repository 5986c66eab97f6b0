package app.wrappers;

import drawing.DrawState;

public final class DrawHelper {

    /** Restores the canvas and puts back the saved size of the draw frame. */
    public static void release(DrawState.Frame layer, long token) {
        // The canvas is restored first, then the frame size that was captured before save is put
        // back.
        layer.canvas().restore();
        layer.setSize(token);
    }
}
