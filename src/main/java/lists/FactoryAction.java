/*
 * Chooses its work by mode. Mode 0 wraps the content function held in a MutableState in
 * LazyListIntervalContent. Any other mode reloads a ContentAdapter2's controller and returns Unit.
 */
package lists;

import app.adapter.ContentAdapter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
// Mode 0 builds Compose's lazy-list content from the current list body
import androidx.compose.foundation.lazy.LazyListIntervalContent;

public final class FactoryAction implements Function0 {
    public final int mode;
    /**
     * Its type must match the mode, a MutableState for 0 and a ContentAdapter2 otherwise, or the
     * cast throws ClassCastException.
     */
    public final Object target;

    public FactoryAction(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return new LazyListIntervalContent((Function1) ((MutableState) this.target).getValue());
            default:
                ((ContentAdapter2) this.target).controller.reload();
                return Unit.INSTANCE;
        }
    }
}
