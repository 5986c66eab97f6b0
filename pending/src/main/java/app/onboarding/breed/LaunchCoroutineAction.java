/*
 * Handles the choice of a list row. It reads the item at the stored index and hands it to the
 * selection callback. It then launches the sheet-hiding effect in the given scope. When that
 * launched job completes, ConditionalInvokeOnError runs the stored action, but only if the sheet
 * is no longer visible.
 */
package app.onboarding.breed;

import app.sheet.BottomSheetController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.coroutines.CoroutineBuildersKt;
import app.coroutines.LaunchScope;

public final class LaunchCoroutineAction implements Function0 {
    public final Function1 onSelect;
    public final List items;
    public final int index;
    public final LaunchScope scope;
    public final BottomSheetController job;
    public final Function0 action;

    public LaunchCoroutineAction(Function1 onSelect, List items, int index, LaunchScope scope, BottomSheetController job, Function0 action) {
        this.onSelect = onSelect;
        this.items = items;
        this.index = index;
        this.scope = scope;
        this.job = job;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // An index outside the list throws IndexOutOfBoundsException here, before the callback
        // runs or any effect is launched.
        Object item = this.items.get(this.index);
        this.onSelect.invoke(item);
        OnboardingSeventhScreenKt.HideSearchSheetEffect effect = new OnboardingSeventhScreenKt.HideSearchSheetEffect(this.job, null);
        CoroutineBuildersKt.launch(this.scope, null, null, effect, 3).invokeOnCompletion(new ConditionalInvokeOnError(this.job, this.action));
        return Unit.INSTANCE;
    }
}
