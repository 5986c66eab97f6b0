package app.wrappers;

import androidx.fragment.app.Fragment;

import app.referral.PhotoPickerSheet;

import com.weldalio.android.presentation.view.fragments.onboardingn.sixth.OnboardingNSixthFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchLoader implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchLoader(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind 1 creates a PhotoPickerSheet. (The other kinds, merged in from the UI libraries'
        // own lambdas, a provided-local refresh and a GIF decode, are not the app's and are left
        // out.)
        // The target must be an OnboardingNSixthFragment, and a new sheet is created on every
        // call.
        Fragment fragment = (OnboardingNSixthFragment) this.target;
        PhotoPickerSheet sheet = new PhotoPickerSheet();
        sheet.show(fragment.getChildFragmentManager(), sheet.getTag());
        return Unit.INSTANCE;
    }
}
