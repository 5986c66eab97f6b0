/*
 * Stores the arguments of a LessonProgressInsertAdapter.renderContent call and runs it again with
 * the Composer given at invoke time, after setting bit 0 of the stored flags and adjusting them
 * through updateChangedFlags.
 */
package app.ui.gesture;

import composable.ComposableLambdaImpl;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import util.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateChangedFlagsLambda implements Function2 {
    public final SheetState target;
    public final MutableState state;
    public final ComposableLambdaImpl content;
    public final int flags;

    public UpdateChangedFlagsLambda(SheetState target,
                                    MutableState state,
                                    ComposableLambdaImpl content, int flags) {
        this.target = target;
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // E.g. stored 8 becomes 9 before adjustment, while the field keeps 8 for later invokes.
        int changed = BitUtils.updateChangedFlags(this.flags | 1);
        LessonProgressInsertAdapter.renderContent(this.target, this.state, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
