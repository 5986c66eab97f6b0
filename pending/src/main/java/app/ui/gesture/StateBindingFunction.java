/*
 * Mode 0 copies a lazily read float into a graphics layer's alpha, and any other mode passes an
 * action event's value to the field state's action handler.
 */
package app.ui.gesture;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import ime.ActionEvent;
import runtime.LazyValue;
import textfield.FieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateBindingFunction implements Function1 {
    public final int mode;
    public final Object value;

    public StateBindingFunction(int i, Object obj) {
        this.mode = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                GraphicsLayerScope layerScope = (GraphicsLayerScope)obj;
                // The lazy value is read on every invoke.
                layerScope.setAlpha(((Number)((LazyValue)this.value).getValue()).floatValue());
                return Unit.INSTANCE;
            default:
                // The handler is read from the field state at call time, then given the event's
                // value.
                ActionEvent it = (ActionEvent)obj;
                ((FieldState)this.value).actionHandler.handle(it.value);
                return Unit.INSTANCE;
        }
    }
}
