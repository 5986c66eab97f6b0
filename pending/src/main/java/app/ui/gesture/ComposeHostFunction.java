/*
 * Captures the arguments of a LessonProgressInsertAdapter.renderHost call and runs it again with
 * the Composer given at invoke time, after setting bit 0 of the stored flags and passing them
 * through updateChangedFlags.
 */
package app.ui.gesture;

import composable.ComposableLambdaImpl;
import androidx.compose.material3.SheetState;
import popup.PopupSpec;
import androidx.compose.runtime.Composer;
import util.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeHostFunction implements Function2 {
    public final PopupSpec wrapper;
    public final ComposableLambdaImpl primary;
    public final SheetState target;
    public final ComposableLambdaImpl secondary;
    /**
     * Changed-flag bits captured at construction and used again, unmodified, on every invoke.
     */
    public final int flags;

    public ComposeHostFunction(PopupSpec wrapper,
                               ComposableLambdaImpl primary,
                               SheetState target,
                               ComposableLambdaImpl secondary,
                               int flags) {
        this.wrapper = wrapper;
        this.primary = primary;
        this.target = target;
        this.secondary = secondary;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // E.g. stored flags 0 become 1 and 4 become 5 before updateChangedFlags adjusts them.
        int changed = BitUtils.updateChangedFlags(this.flags | 1);
        // The composer goes after the four captured values and before the flag word.
        LessonProgressInsertAdapter.renderHost(this.wrapper, this.primary, this.target, this.secondary, composer, changed);
        return Unit.INSTANCE;
    }
}
