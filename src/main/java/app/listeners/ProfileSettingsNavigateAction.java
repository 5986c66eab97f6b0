/*
 * Callback for a Unit signal from the profile screen that opens the settings step with no extra
 * data. The incoming value carries no information and is only cast, and the function returns Unit
 * on every call.
 */
package app.listeners;

import com.weldalio.android.presentation.view.fragments.ProfileFragment;

import app.interactors.ScreenAnimationNavigator;
import app.navigation.OnboardingStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ProfileSettingsNavigateAction implements Function1 {
    public final ProfileFragment fragment;

    public ProfileSettingsNavigateAction(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Unit unit2 = (Unit) obj;
        KProperty<Object>[] kPropertyArr = ProfileFragment.viewBindingProperties;
        this.fragment.getPushScreenInteractor().openScreen(OnboardingStep.SETTINGS, null);
        return unit;
    }
}
