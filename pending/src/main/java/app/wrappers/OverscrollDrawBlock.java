/*
 * A draw block that draws the node content and then a rounded rectangle with the stored brush, in
 * one of three ways. When clip is set, it draws across the whole scope. When the float in color's
 * high 32 bits is below threshold, it draws clipped to an inset rectangle. Otherwise it draws with
 * offset, size, stroke style and a radius adjusted by threshold.
 */
package app.wrappers;

import drawing.ContentScope;
import drawing.DrawCommands;
import drawing.DrawState;
import drawing.StrokeStyle;

import graphics.PaintBrush;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverscrollDrawBlock implements Function1 {
    public final boolean clip;
    public final PaintBrush brush;
    public final long color;
    public final float threshold;
    public final float inset;
    public final long offset;
    public final long packedSize;
    public final StrokeStyle style;

    public OverscrollDrawBlock(boolean clip, PaintBrush brush, long color, float threshold, float inset,
                               long offset, long packedSize, StrokeStyle style) {
        this.clip = clip;
        this.brush = brush;
        this.color = color;
        this.threshold = threshold;
        this.inset = inset;
        this.offset = offset;
        this.packedSize = packedSize;
        this.style = style;
    }

    @Override
    public final Object invoke(Object o) {
        ContentScope drawScope = (ContentScope) o;
        drawScope.drawContent();
        if (clip) {
            DrawCommands.drawRoundRectDefault(drawScope, brush, 0L, 0L, color, 0.0f, null, null, 246);
        } else {
            // The float is taken from the high 32 bits of color; for example, a high half holding
            // 4.0f with a threshold of 8.0f takes this branch.
            if (Float.intBitsToFloat((int) (color >> 32)) < threshold) {
                // Width comes from the high half of size and height from the low half; a 100 by 50
                // scope with inset 4 clips from (4, 4) to (96, 46).
                float t = Float.intBitsToFloat((int) (drawScope.size() >> 32)) - inset;
                float m = Float.intBitsToFloat((int) (drawScope.size() & 0xFFFFFFFFL)) - inset;
                DrawState.Frame layer = drawScope.context();
                // The frame size is saved before save(), so release can restore both the canvas
                // and the size.
                long savedLayer = layer.getSize();
                layer.canvas().save();
                try {
                    layer.transform.clipRect(inset, inset, t, m, 0);
                    DrawCommands.drawRoundRectDefault(drawScope, brush, 0L, 0L, color, 0.0f, null, null, 246);
                } finally {
                    // Runs even if drawing throws, so the clip never stays on the canvas after
                    // this block.
                    DrawHelper.release(layer, savedLayer);
                }
            } else {
                // shrinkRadius derives the stroked rectangle's radius from color and threshold,
                // while offset and packedSize place that rectangle.
                long adjusted = BorderGeometry.shrinkRadius(color, threshold);
                DrawCommands.drawRoundRectDefault(drawScope, brush, offset, packedSize, adjusted, 0.0f, style, null, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
