package app.shared.core.presentation.ui.fragment.purchase;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;

import java.util.Map;

import com.weldalio.android.presentation.view.fragments.purchase.PurchaseJFragment;

/** Store prices, by product, replace the cards' default prices. */
public final class SkuDetailsObserver implements Observer<Map<String, SkuDetails>> {
    public final PurchaseJFragment fragment;

    public SkuDetailsObserver(PurchaseJFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Map<String, SkuDetails> value) {
        TextView[] prices = {fragment.getViewBinding().priceSecond, fragment.getViewBinding().priceThird,
                fragment.getViewBinding().priceFourth, fragment.getViewBinding().priceFifth,
                fragment.getViewBinding().priceSixth};
        String[] products = {"doggy_android_month_19.99", "doggy_android_3month",
                "doggy_android_annual_3dtrial", "doggy_android_annual_24", "doggy_android_annual_49"};
        for (int i = 0; i < prices.length; i++) {
            SkuDetails details = value.get(products[i]);
            if (details != null) {
                prices[i].setText(details.getPrice());
            }
        }
    }
}
