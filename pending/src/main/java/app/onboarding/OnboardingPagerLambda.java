/*
 * Function2 that calls OnboardingScreenKt.OnboardingContent again with the captured selected
 * index, pages and callbacks plus the o_2 it is given. The last constructor argument and the int
 * passed to invoke do not change what is sent.
 */
package app.onboarding;

import ak.u_2;
import e1.o_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingPagerLambda implements Function2 {
    public final Function1 $onDone;
    public final Function0 $onItem;
    public final Function1 $onLast;
    public final List $pages;
    public final int $selectedItem;

    public OnboardingPagerLambda(int selectedItem, List pages, Function1 onLast, Function1 onDone, Function0 onItem, int changed) {
        this.$selectedItem = selectedItem;
        this.$pages = pages;
        this.$onLast = onLast;
        this.$onDone = onDone;
        this.$onItem = onItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting and unboxing happen here, so a null or non-Integer second argument throws before
        // OnboardingContent runs.
        invoke((o_2) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(o_2 composer, int i) {
        // The callbacks keep their captured order, onLast, onDone, onItem, and the trailing
        // argument is always u_2.e(1).
        OnboardingScreenKt.OnboardingContent(this.$selectedItem, this.$pages, this.$onLast, this.$onDone, this.$onItem, composer, u_2.e(1));
    }
}
