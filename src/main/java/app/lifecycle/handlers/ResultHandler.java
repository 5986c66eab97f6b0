package app.lifecycle.handlers;

import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment;

import app.billing.Product2;




import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * Updates the yearly price text of the special offer. (The kinds merged in from the libraries' own
 * lambdas, an owner notification and the end of a recomposer effect job, are not the app's and are
 * left out.)
 */
public final class ResultHandler implements Function1 {

    public final int kind;
    public final Object target;


    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            default: {
                Product2 productDetails = (Product2) value;
                SpecialOfferHFragment fragment = (SpecialOfferHFragment) target;
                // A null product leaves the price text unchanged.
                if (productDetails != null) {
                    fragment.getViewBinding().perYearPriceText.setText(
                            fragment.getString(com.weldalio.android.R.string.per_year_n, productDetails.price));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
