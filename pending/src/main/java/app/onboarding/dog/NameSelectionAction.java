/*
 * When invoked, hands the dog name typed so far to a selection callback and returns Unit.
 */
package app.onboarding.dog;

import compose.MutableState;

import input.DogNameState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NameSelectionAction implements Function0 {
    public final Function1 onNameSelected;
    public final MutableState nameState;

    public NameSelectionAction(Function1 function1, MutableState mutableState) {
        this.onNameSelected = function1;
        this.nameState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state is read at call time, not when the action is built, so the callback gets the
        // text as it stands at the moment of selection.
        String str = ((DogNameState) this.nameState.getValue()).input.text;
        this.onNameSelected.invoke(str);
        return Unit.INSTANCE;
    }
}
