/*
 * A draw block that renders the node's own content and then paints the path of a generic outline
 * over it with the stored brush.
 */
package app.wrappers;

import drawing.ContentScope;
import drawing.DrawCommands;

import graphics.PaintBrush;
import graphics.ShapeOutline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawBrushBlock implements Function1 {
    public final ShapeOutline.Generic state;
    public final PaintBrush brush;

    public DrawBrushBlock(ShapeOutline.Generic state, PaintBrush brush) {
        this.state = state;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object o) {
        ContentScope drawScope = (ContentScope) o;
        // Content is drawn first, so the path lands above it; reversing the two calls would hide
        // the path under the content.
        drawScope.drawContent();
        // The path is read from the outline each time the block runs.
        DrawCommands.drawPathDefault(drawScope, state.path, brush, 0.0f, null, null, 60);
        return Unit.INSTANCE;
    }
}
