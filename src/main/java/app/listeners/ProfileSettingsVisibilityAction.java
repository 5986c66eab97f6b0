/*
 * Shows or hides the settings view on the profile screen from a Boolean. True makes it visible
 * (0), and false sets it gone (8), which also removes its layout space. A null argument would fail
 * on unboxing.
 */
package app.listeners;

import com.weldalio.android.presentation.view.fragments.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ProfileSettingsVisibilityAction implements Function1 {
    public final ProfileFragment fragment;

    public ProfileSettingsVisibilityAction(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = ProfileFragment.viewBindingProperties;
        this.fragment.getBinding().settingsView.setVisibility(bool.booleanValue() ? 0 : 8);
        return unit;
    }
}
