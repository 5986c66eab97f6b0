/*
 * The image is read from the shared holder when drawing happens, so the holder's current value is
 * the one drawn. The stored color and filter go to drawImageDefault, and the bounds give the
 * offset.
 */
package app.wrappers;

import drawing.ContentScope;
import drawing.DrawCommands;

import geometry.Bounds;

import graphics.ImageData;
import graphics.PixelFilter;
import graphics.TintFilter;

import refs.ObjectHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Translates the draw scope, draws the held image, then always resets the
 * translation in a finally block.
 */
public final class TransformedDrawBlock implements Function1 {
    /**
     * Only left and top are read, and they serve as the translation.
     */
    public final Bounds params;
    /**
     * Its value is cast to ImageData when drawing; any other type fails with a ClassCastException.
     */
    public final ObjectHolder sizeHolder;
    public final long color;
    public final PixelFilter colorFilter;

    /**
     * Takes a TintFilter but stores it in the wider PixelFilter field.
     */
    public TransformedDrawBlock(Bounds params, ObjectHolder sizeHolder, long color, TintFilter colorFilter) {
        this.params = params;
        this.sizeHolder = sizeHolder;
        this.color = color;
        this.colorFilter = colorFilter;
    }

    @Override
    public final Object invoke(Object drawScopeObj) {
        ObjectHolder sizeHolderLocal = sizeHolder;
        long colorLocal = color;
        PixelFilter colorFilterLocal = colorFilter;

        ContentScope drawScope = (ContentScope) drawScopeObj;
        // Content is drawn before the translation, so only the image is shifted.
        drawScope.drawContent();

        Bounds p = params;
        float tx = p.left;
        float ty = p.top;

        // Bounds with left 12 and top 30 move the origin by (12, 30), so the image's zero offset
        // lands there.
        drawScope.context().transform.translate(tx, ty);
        try {
            DrawCommands.drawImageDefault(
                    drawScope,
                    (ImageData) sizeHolderLocal.value,
                    0L,
                    colorLocal,
                    0L,
                    0L,
                    0.0f,
                    null,
                    colorFilterLocal,
                    0,
                    0,
                    890
            );
        } finally {
            // Translating by the negated amounts, for example (-12, -30), restores the old origin
            // for later drawing in the same scope.
            drawScope.context().transform.translate(-tx, -ty);
        }
        return Unit.INSTANCE;
    }
}
