package app.main.code.presentation.view.fragment.purchase;

import androidx.lifecycle.Observer;
import kotlin.Unit;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferGFragment;

/** The offer asked to close: the screen leaves. */
public final class SpecialOfferGCloseScreenObserver implements Observer<Unit> {
    public final SpecialOfferGFragment fragment;

    public SpecialOfferGCloseScreenObserver(SpecialOfferGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Unit value) {
        fragment.close();
    }
}
