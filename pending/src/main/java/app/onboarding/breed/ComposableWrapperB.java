/*
 * A recomposition lambda that draws the breed confirmation buttons again. It passes the stored
 * breed name and its five callbacks (confirm, skip, don't know, back, next) unchanged and in that
 * order to BreedConfirmButtons, together with the composer it receives. The second argument is
 * never read. The flags are always derived from the constant 1 through updateChangedFlags, so no
 * stored flag value reaches the call.
 */
package app.onboarding.breed;

import app.compose.ComposeContext;

import app.flags.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapperB implements Function2 {
    public final String breed;
    public final Function0 onConfirm;
    public final Function0 onSkip;
    public final Function0 onDontKnow;
    public final Function0 onBack;
    public final Function0 onNext;

    public ComposableWrapperB(String breed, Function0 onConfirm, Function0 onSkip, Function0 onDontKnow, Function0 onBack, Function0 onNext, int changed) {
        this.breed = breed;
        this.onConfirm = onConfirm;
        this.onSkip = onSkip;
        this.onDontKnow = onDontKnow;
        this.onBack = onBack;
        this.onNext = onNext;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposeContext composer = (ComposeContext) object;
        int flags = BitUtils.updateChangedFlags(1);
        OnboardingSeventhScreenKt.BreedConfirmButtons(this.breed, this.onConfirm, this.onSkip, this.onDontKnow, this.onBack, this.onNext, composer, flags);
        return Unit.INSTANCE;
    }
}
