/*
 * When the sheet is visible, launches a LinkMetadataParser task for the sheet on the stored scope
 * and sets the shared state to false; when the sheet is not visible it does nothing.
 */
package app.ui.gesture;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateFunction implements Function0 {
    public final SheetState target;
    public final coroutines.CoroutineScope scope;
    public final MutableState state;

    public ResetStateFunction(SheetState target,
                              coroutines.CoroutineScope scope,
                              MutableState state) {
        this.target = target;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        if (this.target.isVisible()) {
            LinkMetadataParser task = new LinkMetadataParser(this.target, null);
            coroutines.CoroutineBuildersKt.launch(this.scope, null, null, task, 3);
            // Set in the same call as the launch, so it does not depend on how the launched task
            // later ends.
            this.state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
