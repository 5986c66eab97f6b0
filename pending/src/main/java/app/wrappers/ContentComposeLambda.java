/*
 * Adapts a modifier and a one-argument content function into a two-argument composable callback;
 * invoking it with a Composer renders ModifierContent from the stored modifier and content.
 */
package app.wrappers;

import flags.BitUtils;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposeLambda implements Function2 {
    public final Modifier state;
    public final Function1 content;

    public ContentComposeLambda(Modifier state, Function1 content, int arity) {
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = ((Integer) o1).intValue();

        // render is always given the flags from updateChanged(1), whatever flags the caller passed
        // in.
        int events = BitUtils.updateChanged(1);
        ModifierContent.render(this.state, this.content, composer, events);
        // Unit is returned because all the work happens as a side effect of render on the
        // composer.
        return Unit.INSTANCE;
    }
}
