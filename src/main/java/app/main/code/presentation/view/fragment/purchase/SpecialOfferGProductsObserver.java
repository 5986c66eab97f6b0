package app.main.code.presentation.view.fragment.purchase;

import android.widget.TextView;
import androidx.lifecycle.Observer;
import com.selnodex.api.entity.paywalls.ProductModel;
import com.weldalio.android.R;
import java.util.List;
import com.weldalio.android.presentation.view.fragments.purchase.SpecialOfferGFragment;

/** The paywall's first two products price the left and right cards; a card without one keeps its default price. */
public final class SpecialOfferGProductsObserver implements Observer<List<ProductModel>> {
    public final SpecialOfferGFragment fragment;

    public SpecialOfferGProductsObserver(SpecialOfferGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ProductModel> products) {
        setPrice(fragment.getViewBinding().periodLeft, products.size() > 0 ? products.get(0) : null);
        setPrice(fragment.getViewBinding().periodRight, products.size() > 1 ? products.get(1) : null);
    }

    private void setPrice(TextView period, ProductModel product) {
        if (product != null && product.getLocalizedPrice() != null) {
            period.setText(fragment.getString(R.string.per_year_n, product.getLocalizedPrice()));
        }
    }
}
