/*
 * Function2 that calls OnboardingScreenKt.OnboardingContent again with the selected index, page
 * list and three callbacks captured at construction. The o_2 it receives is passed through, and
 * its int argument is not used.
 */
package app.onboarding;

import ak.u_2;
import e1.o_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingFooterLambda implements Function2 {
    public final Function1 $onDone;
    public final Function0 $onItem;
    public final Function1 $onLast;
    public final List $pages;
    public final int $selectedItem;

    public OnboardingFooterLambda(int selectedItem, List pages, Function1 onLast, Function1 onDone, Function0 onItem, int changed) {
        this.$selectedItem = selectedItem;
        this.$pages = pages;
        this.$onLast = onLast;
        this.$onDone = onDone;
        this.$onItem = onItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed, so a null Integer throws a NullPointerException here.
        invoke((o_2) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(o_2 composer, int i) {
        // Callbacks go out in the order they were captured, onLast, onDone, then onItem, and the
        // final argument is u_2.e(1) on every call.
        OnboardingScreenKt.OnboardingContent(this.$selectedItem, this.$pages, this.$onLast, this.$onDone, this.$onItem, composer, u_2.e(1));
    }
}
