package t5;

import androidx.core.util.Consumer;

import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferSViewModel;

/** The view-model factory's step on the S special offer's new view model: it starts loading the offers. */
public final class ViewModelFactoryHelper implements Consumer<Object> {
    public static final ViewModelFactoryHelper INSTANCE = new ViewModelFactoryHelper();

    // The P paywall's step on its new view model: none, the screen starts its loading.
    public static final Consumer<Object> DEFAULT = value -> { };

    private ViewModelFactoryHelper() {
    }

    @Override
    public void accept(Object value) {
        ((SpecialOfferSViewModel) value).loadSubscriptionInfo();
    }
}
