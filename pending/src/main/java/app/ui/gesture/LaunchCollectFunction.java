/*
 * Handles a gesture event by launching an InsertProgressTask on the stored scope, carrying the
 * event and the stored sheet state.
 */
package app.ui.gesture;

import androidx.compose.material3.SheetState;
import pointer.GestureEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LaunchCollectFunction implements Function1 {
    public final coroutines.CoroutineScope scope;
    public final SheetState target;

    public LaunchCollectFunction(coroutines.CoroutineScope scope, SheetState target) {
        this.scope = scope;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        GestureEvent state = (GestureEvent) obj;
        // A new task is created and launched for each event, so several events in a row start
        // separate coroutines.
        InsertProgressTask task = new InsertProgressTask(state, this.target, null);
        coroutines.CoroutineBuildersKt.launch(this.scope, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
