/*
 * Runs one of three click actions chosen by the kind code. Kind 0 invokes a no-argument function,
 * kind 1 pops the contact screen, and any other kind closes a special offer.
 */
package app.ui.holders;

import android.view.View;

import app.interactors.ScreenNavigator;
import app.listeners.BaseScreenFragment;
import app.specialoffer.BaseSpecialOfferViewModel;

import com.weldalio.android.presentation.view.fragments.ContactUsFragment;
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment;

import kotlin.jvm.functions.Function0;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must match the type the kind expects, or the cast throws.
        switch(this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                break;
            case 1:
                BaseScreenFragment fragment = (ContactUsFragment) this.target;
                fragment.getPopScreenInteractor().popScreen();
                break;
            default:
                SpecialOfferHFragment offerFragment = (SpecialOfferHFragment) this.target;
                BaseSpecialOfferViewModel viewModel = offerFragment.getViewModel();
                // The analytics event carries the view model's own params and is sent before close
                // runs, within the same click.
                viewModel.getAnalyticsGateway().trackEvent("click_monetization_special_later", viewModel.getAnalyticsParams());
                viewModel.close();
                break;
        }
    }
}
