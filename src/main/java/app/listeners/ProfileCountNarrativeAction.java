/*
 * Function object with two behaviors, chosen by the kind number at construction. Kind 0 writes an
 * integer count into the profile screen's counter text. Any other kind takes a Unit signal, leaves
 * the SolviNixFragment screen and opens the certificate step. Each call returns Unit.
 */
package app.listeners;

import app.interactors.ScreenAnimationNavigator;
import app.interactors.ScreenNavigator;
import app.navigation.OnboardingStep;
import com.weldalio.android.presentation.view.fragments.ProfileFragment;
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ProfileCountNarrativeAction implements Function1 {
    public final int kind;
    public final BaseScreenFragment target;

    public ProfileCountNarrativeAction(BaseScreenFragment baseScreenFragment, int i) {
        this.kind = i;
        this.target = baseScreenFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        BaseScreenFragment baseScreenFragment = this.target;
        switch (i) {
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) baseScreenFragment;
                Integer num = (Integer) obj;
                KProperty<Object>[] kPropertyArr = ProfileFragment.viewBindingProperties;
                // Counts above zero are shown as their digits, and zero or negative values all
                // show "0". For example, 3 shows "3" and -2 shows "0". A null Integer would throw
                // on unboxing.
                if (num.intValue() > 0) {
                    profileFragment.getBinding().counterText.setText(String.valueOf(num));
                    return unit;
                }
                profileFragment.getBinding().counterText.setText("0");
                return unit;
            default:
                SolviNixFragment solviNixFragment = (SolviNixFragment) baseScreenFragment;
                Unit unit2 = (Unit) obj;
                // The current screen is popped before the certificate step is opened, with no
                // screen data.
                solviNixFragment.getPopScreenInteractor().popScreen();
                solviNixFragment.getPushScreenInteractor().openScreen(OnboardingStep.CERTIFICATE, null);
                return unit;
        }
    }
}
