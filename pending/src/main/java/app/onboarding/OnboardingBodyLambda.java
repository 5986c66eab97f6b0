/*
 * Function2 that, given an o_2 and an int, calls OnboardingScreenKt.OnboardingImagePage again with
 * the pager, int, item and callback captured at construction. The int argument it receives is
 * ignored.
 */
package app.onboarding;

import ak.u_2;
import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingBodyLambda implements Function2 {
    public final k0.e_2 pager;
    public final int $forceRecomposeScopes;
    public final int $changed;
    public final OnboardingSecondItem $item;
    public final Function1 $onSelected;

    public OnboardingBodyLambda(k0.e_2 pager, int changed, OnboardingSecondItem item, Function1 onSelected, int forceRecomposeScopes) {
        this.pager = pager;
        this.$changed = changed;
        this.$item = item;
        this.$onSelected = onSelected;
        this.$forceRecomposeScopes = forceRecomposeScopes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The generic entry casts and unboxes its arguments, so a non-o_2 first argument or a null
        // or non-Integer second argument throws before anything is drawn.
        invoke((o_2) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(o_2 composer, int i) {
        // The captured flag word is OR-ed with 1 before u_2.e, so its lowest bit is always set.
        // For example, 6 becomes 7 and 7 stays 7.
        OnboardingScreenKt.OnboardingImagePage(this.pager, this.$changed, this.$item, this.$onSelected, composer, u_2.e(this.$forceRecomposeScopes | 1));
    }
}
