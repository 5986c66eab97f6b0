/*
 * Draws a precomputed outline into the given DrawScope, using the color read from the stored
 * ColorSource.
 */
package app.ui.gesture;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import graphics.Outline;
import graphics.OutlineDrawing;
import material.ColorSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawFunction implements Function1 {
    public final Outline measured;
    public final ColorSource slot;

    public DrawFunction(Outline measured, ColorSource slot) {
        this.measured = measured;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object scope) {
        DrawScope drawScope = (DrawScope) scope;
        // The long is the value of slot.color(), fetched on every draw instead of once at
        // construction.
        long size = slot.color();
        OutlineDrawing.drawOutline(drawScope, this.measured, size);
        return Unit.INSTANCE;
    }
}
