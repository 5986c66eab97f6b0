package b.f.a.k.a.d.bm;

import androidx.lifecycle.Observer;
import kotlin.Unit;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferReferralFragment;

/** A dismiss event leaves the offer; a cleared one (null) does nothing. */
public final class DismissObserver implements Observer<Unit> {
    public final SpecialOfferReferralFragment fragment;

    public DismissObserver(SpecialOfferReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Unit value) {
        if (value != null) {
            fragment.popScreenInteractor.popScreen();
        }
    }
}
