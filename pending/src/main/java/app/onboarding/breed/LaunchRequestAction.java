/*
 * Opens the search sheet. It first resets the query by passing an empty string to the callback,
 * then launches the sheet-showing effect in the scope. When the job completes, ConditionalInvoke
 * runs the stored action only if the sheet is not visible at that moment.
 */
package app.onboarding.breed;

import app.sheet.BottomSheetController;

import app.coroutines.CoroutineBuildersKt;
import app.coroutines.LaunchScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchRequestAction implements Function0 {
    public final Function1 callback;
    public final LaunchScope scope;
    public final BottomSheetController job;
    public final Function0 action;

    public LaunchRequestAction(Function1 callback, LaunchScope scope, BottomSheetController job, Function0 action) {
        this.callback = callback;
        this.scope = scope;
        this.job = job;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The query is reset synchronously, before the effect coroutine is even launched.
        this.callback.invoke("");
        OnboardingSeventhScreenKt.ShowSearchSheetEffect effect = new OnboardingSeventhScreenKt.ShowSearchSheetEffect(this.job, null);
        CoroutineBuildersKt.launch(this.scope, null, null, effect, 3).invokeOnCompletion(new ConditionalInvoke(this.job, this.action));
        return Unit.INSTANCE;
    }
}
