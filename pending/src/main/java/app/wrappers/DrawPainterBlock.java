/*
 * A draw block that renders the content and then paints a fixed shape path over it with the stored
 * brush. Unlike DrawBrushBlock, it holds the path itself rather than an outline.
 */
package app.wrappers;

import drawing.ContentScope;
import drawing.DrawCommands;

import graphics.PaintBrush;
import graphics.ShapePath;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawPainterBlock implements Function1 {
    public final ShapePath painter;
    public final PaintBrush brush;

    public DrawPainterBlock(ShapePath painter, PaintBrush brush) {
        this.painter = painter;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object o) {
        ContentScope drawScope = (ContentScope) o;
        // Drawing the content before the path keeps the path on top.
        drawScope.drawContent();
        DrawCommands.drawPathDefault(drawScope, painter, brush, 0.0f, null, null, 60);
        return Unit.INSTANCE;
    }
}
