/*
 * Starts coroutine work on the stored scope when invoked, and the constructor used fixes the mode.
 * The sheet variant always launches a LessonProgressDao task and returns true, while the selection
 * variant launches a SelectionTask only when the selection state is active and returns whether it
 * did.
 */
package app.ui.gesture;

import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

public final class ConditionalLaunchFunction implements Function0 {
    /**
     * Set only by the constructors: 1 for the selection variant and 0 for the sheet variant.
     */
    public final int mode;
    public final Object target;
    public final coroutines.CoroutineScope scope;

    /**
     * The parameter order is the reverse of the sheet constructor, which is what tells the two
     * overloads apart.
     */
    public ConditionalLaunchFunction(selection.SelectionState target, coroutines.CoroutineScope scope) {
        this.target = target;
        this.scope = scope;
        this.mode = 1;
    }

    public ConditionalLaunchFunction(coroutines.CoroutineScope scope, SheetState target) {
        this.scope = scope;
        this.target = target;
        this.mode = 0;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SheetState target = (SheetState) this.target;
                LessonProgressDao insertTask = new LessonProgressDao(target, null);
                coroutines.CoroutineBuildersKt.launch(this.scope, null, null, insertTask, 3);
                return Boolean.TRUE;
            default:
                selection.SelectionState config = (selection.SelectionState) this.target;
                boolean launched;
                // When the state is inactive nothing is launched and false is returned, so a
                // caller can tell whether work was started.
                if (config.isActive()) {
                    selection.SelectionTask task = new selection.SelectionTask(config, null);
                    coroutines.CoroutineBuildersKt.launch(this.scope, null, null, task, 3);
                    launched = true;
                } else {
                    launched = false;
                }
                return launched;
        }
    }
}
