/*
 * Captures the arguments of an ImageContent.render call and repeats that call each time it is
 * invoked with a Composer and change flags. The stored painter, label, modifier, alignment, scale
 * mode, alpha and filter are passed through unchanged.
 */
package app.wrappers;

import flags.BitUtils;

import graphics.PixelFilter;

import layout.ScaleMode;

import painting.ImagePainter;

import androidx.compose.runtime.Composer;

import ui.AlignmentRule;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRetainer implements Function2 {
    public final ImagePainter painter;
    public final String label;
    public final Modifier background;
    public final AlignmentRule border;
    public final ScaleMode shape;
    public final float alpha;
    public final PixelFilter colorFilter;
    /**
     * Filled from the constructor's arity argument; it is read only to build the change flags
     * given to render.
     */
    public final int width;
    /**
     * Passed unchanged as the last argument of render.
     */
    public final int height;

    public ComposeRetainer(ImagePainter painter, String label, Modifier background, AlignmentRule border,
                           ScaleMode shape, float alpha, PixelFilter colorFilter, int arity, int maxHeight) {
        this.painter = painter;
        this.label = label;
        this.background = background;
        this.border = border;
        this.shape = shape;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.width = arity;
        this.height = maxHeight;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = ((Integer) o1).intValue();

        // The flags given to render come from the stored width with bit 0 forced on, run through
        // BitUtils.updateChanged; for example, a stored 6 becomes 6 | 1 = 7 first.
        int events = BitUtils.updateChanged(this.width | 1);
        ImageContent.render(painter, label, background, border, shape, alpha, colorFilter, composer, events, height);
        return Unit.INSTANCE;
    }
}
