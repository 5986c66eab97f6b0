/*
 * Adds an onClick accessibility action to a semantics receiver, labelled with the stored key,
 * whose handler is a ConditionalLaunchFunction in its sheet mode.
 */
package app.ui.gesture;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import semantics.SemanticsDelegates;
import semantics.SemanticsReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObserveAndEmitFunction implements Function1 {
    public final String key;
    public final coroutines.CoroutineScope scope;
    public final SheetState target;

    public ObserveAndEmitFunction(String key, coroutines.CoroutineScope scope, SheetState target) {
        this.key = key;
        this.scope = scope;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsReceiver builder = (SemanticsReceiver) obj;
        // A new callback is built on each invoke from the same scope and sheet state; when the
        // action runs it launches the sheet task and returns true.
        ConditionalLaunchFunction callback = new ConditionalLaunchFunction(this.scope, this.target);
        reflect.KProperty<Object>[] properties = SemanticsDelegates.properties;
        // The stored key becomes the action's label, and the action is set again every time this
        // semantics block is invoked.
        builder.set(SemanticsActions.onClick, new AccessibilityAction<>(this.key, callback));
        return Unit.INSTANCE;
    }
}
