/*
 * Built from a pager, the page list, two callbacks and a coroutine scope. Each call reads
 * pager.k() twice, first to pass to onSelect and then to compare with the last list index, so
 * onSelect always runs before either branch.
 */
package app.onboarding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sp.f0_2;
import sp.f_2;

// Reports the current page, then finishes on the last page or moves the pager on.
public final class OnboardingNextAction implements Function0 {
    public final List items;
    public final Function0 onComplete;
    public final Function1 onSelect;
    public final k0.e_2 pager;
    public final f0_2 scope;

    public OnboardingNextAction(Function1 onSelect, k0.e_2 pager, List items, Function0 onComplete, f0_2 coroutineScope) {
        this.onSelect = onSelect;
        this.pager = pager;
        this.items = items;
        this.onComplete = onComplete;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        Integer currentPage = this.pager.k();
        this.onSelect.invoke(currentPage);
        // With three items the last index is 2, so only k() equal to 2 calls onComplete, while 0
        // or 1 launches an OnboardingNPagerJob in the scope.
        if (this.pager.k() == this.items.size() - 1) {
            this.onComplete.invoke();
        } else {
            f_2.c(this.scope, null, null, new OnboardingNPagerJob(this.pager, null), 3);
        }
        return Unit.INSTANCE;
    }
}
