/*
 * Acts as one of two two-argument callbacks, picked by the constructor that built it. Mode 0
 * forwards a float pair to a FloatPairConsumer and stores the first float in a FloatHolder, and
 * mode 1 renders an Icon through an IconRenderer with a fixed flag value.
 */
package app.ui.gesture;

import android.graphics.drawable.Icon;

import icons.IconRenderer;
import refs.FloatHolder;
import androidx.compose.runtime.Composer;
import util.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualModeIconFunction implements Function2 {
    public final int mode;
    /**
     * Holds the consumer in mode 0 and the renderer in mode 1; second holds the FloatHolder or the
     * Icon to match.
     */
    public final Object first;
    public final Object second;

    public DualModeIconFunction(FloatPairConsumer callback, FloatHolder holder) {
        this.first = callback;
        this.second = holder;
        this.mode = 0;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        if (this.mode == 0) {
            FloatPairConsumer generator = (FloatPairConsumer) this.first;
            FloatHolder holder = (FloatHolder) this.second;
            float t = (Float) a;
            // The consumer is called before the holder is updated, so during accept the holder
            // still has the previous first value.
            generator.accept(t, (Float) b);
            holder.value = t;
            return Unit.INSTANCE;
        } else {
            IconRenderer renderer = (IconRenderer) this.first;
            Icon icon = (Icon) this.second;
            Composer composer = (Composer) a;
            ((Integer) b).intValue();
            // The flag word here is always updateChangedFlags(49).
            renderer.render(icon, composer, BitUtils.updateChangedFlags(49));
            return Unit.INSTANCE;
        }
    }

    /**
     * Sets mode 1, which selects the icon-rendering branch.
     */
    public DualModeIconFunction(IconRenderer renderer, Icon icon, int flags) {
        this.first = renderer;
        this.second = icon;
        this.mode = 1;
    }
}
