/*
 * Composable body that draws the onboarding ninth screen for the view model captured at
 * construction. invoke forwards to l, which passes the composer and updateFlags(1) along with that
 * view model.
 */
package ae.lanrobex;

import bits.BitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SetupHandler implements Function2 {
    public final OnboardingLoadingViewModel host;

    public SetupHandler(OnboardingLoadingViewModel onboardingLoadingViewModel, int i) {
        this.host = onboardingLoadingViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return l(obj, obj2);
    }

    public final Object l(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        OnboardingLoadingViewModel viewModel = this.host;
        OnboardingNNinthScreenKt.OnboardingNNinthScreen(viewModel, composer, BitUtils.updateFlags(1));
        return Unit.a;
    }
}
