/*
 * Function object reused for two unrelated callbacks, picked by the kind number given at
 * construction. Kind 0 shows or hides the status view on the current courses details screen from a
 * Boolean. Any other kind opens a no-connection dialog on the special offer screen and ignores its
 * argument. Each call returns Unit.
 */
package app.listeners;

import com.weldalio.android.presentation.view.fragments.CurrentCoursesDetailsFragment;
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment;

import app.referral.NoConnectionDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoursesVisibilityOrOfferAction implements Function1 {
    public final int kind;
    public final BaseScreenFragment target;

    public CoursesVisibilityOrOfferAction(BaseScreenFragment baseScreenFragment, int i) {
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
                CurrentCoursesDetailsFragment currentCoursesDetailsFragment = (CurrentCoursesDetailsFragment) baseScreenFragment;
                Boolean bool = (Boolean) obj;
                // 0 is View.VISIBLE and 8 is View.GONE, so false also removes the view's space
                // from the layout. A null Boolean would throw on unboxing.
                currentCoursesDetailsFragment.getViewBinding().statusView.setVisibility(bool.booleanValue() ? 0 : 8);
                return unit;
            default:
                SpecialOfferHFragment specialOfferHFragment = (SpecialOfferHFragment) baseScreenFragment;
                NoConnectionDialogFragment noConnectionDialogFragment = new NoConnectionDialogFragment();
                // The child fragment manager is used, so the dialog is attached under the offer
                // screen.
                noConnectionDialogFragment.show(specialOfferHFragment.getChildFragmentManager(), noConnectionDialogFragment.getTag());
                return unit;
        }
    }
}
