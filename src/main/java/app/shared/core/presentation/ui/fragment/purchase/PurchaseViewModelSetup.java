package app.shared.core.presentation.ui.fragment.purchase;

import com.weldalio.android.ui.view.fragments.purchase.FactoryCreator;

/** The step run on each new purchase view model, as the six-card screen's: products and comments load. */
public final class PurchaseViewModelSetup {
    public static final FactoryCreator INSTANCE = FactoryCreator.CREATOR;

    private PurchaseViewModelSetup() {
    }
}
