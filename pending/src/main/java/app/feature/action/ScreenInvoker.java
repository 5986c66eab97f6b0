/*
 * Turns a two-argument function call into a BindViewModel call for the held presenter and
 * callback, taking the first argument as the composer.
 */
package app.feature.action;

import ak.u_2;

import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenInvoker implements Function2 {

    public final OnboardingNSixthViewModel presenter;
    public final Function0 callback;

    public ScreenInvoker(
            OnboardingNSixthViewModel presenter,
            Function0 callback,
            int i
    ) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public Object invoke(
            Object o,
            Object o2
    ) {
        // A wrong argument type throws ClassCastException here. A null second argument fails on
        // getClass in the next line.
        o_2 composer = (o_2) o;
        ((Integer) o2).getClass();
        // The second argument only has to be an Integer. The value passed on is always u_2.e(1),
        // and no stored flags are mixed in.
        final int updateChangedFlags = u_2.e(1);
        OnboardingNSixthComposablesKt.BindViewModel(presenter, callback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
