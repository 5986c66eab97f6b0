/*
 * Runs renderColored again with a stored key and content lambda, taking the Composer from the
 * invoke call.
 */
package app.ui.gesture;

import androidx.compose.runtime.Composer;
import util.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaFunction implements Function2 {
    public final long key;
    public final Function2 content;

    public ComposeLambdaFunction(long key, Function2 content, int i) {
        this.key = key;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object intPlaceholder) {
        Composer cmp = (Composer) composer;
        ((Integer) intPlaceholder).intValue();
        // The flag word is the constant 1 whatever the constructor was given, so every invoke
        // passes the same adjusted value.
        int flags = BitUtils.updateChangedFlags(1);
        TestContentRepositoryImpl.renderColored(this.key, this.content, cmp, flags);
        return Unit.INSTANCE;
    }
}
