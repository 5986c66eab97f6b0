/*
 * Keeps the seven values that renderWrapper was given. When invoked with a composer and an int, it
 * makes that call again. The int is unboxed but otherwise unused, and the result is always Unit.
 */
package app.ui.gesture;

import composable.ComposableLambdaImpl;
import androidx.compose.material3.SheetState;
import popup.PopupSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import util.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls renderWrapper again with the captured arguments and the new
 * composer. The fields must stay in renderWrapper's parameter order.
 */
public final class ComposeWrapperFunction implements Function2 {
    public final PopupSpec wrapper;
    public final SheetState target;
    public final coroutines.CoroutineScope scope;
    public final boolean flag;
    /**
     * state is passed through unchanged; this callback neither reads nor writes it.
     */
    public final MutableState state;
    public final ComposableLambdaImpl content;
    /**
     * Changed-flags word from the earlier call. For example, 6 becomes 7 once bit 0 is set in
     * invoke.
     */
    public final int flags;

    public ComposeWrapperFunction(PopupSpec wrapper,
                                  SheetState target,
                                  coroutines.CoroutineScope scope,
                                  boolean flag,
                                  MutableState state,
                                  ComposableLambdaImpl content,
                                  int flags) {
        this.wrapper = wrapper;
        this.target = target;
        this.scope = scope;
        this.flag = flag;
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // These casts throw if a is not a Composer or b is not an Integer.
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // Bit 0 of the captured flags is set before updateChangedFlags. This local shadows the
        // flags field.
        int flags = BitUtils.updateChangedFlags(this.flags | 1);
        // Arguments follow the field order, with the composer placed just before the recomputed
        // flags.
        LessonProgressInsertAdapter.renderWrapper(
                this.wrapper,
                this.target,
                this.scope,
                this.flag,
                this.state,
                this.content,
                composer,
                flags
        );
        return Unit.INSTANCE;
    }
}
