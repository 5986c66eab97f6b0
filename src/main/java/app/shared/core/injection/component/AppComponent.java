package app.shared.core.injection.component;

import com.weldalio.android.injection.purchase.PurchaseComponent;

/** The other version's app component: what its purchase screen takes from the purchase part of the graph. */
public interface AppComponent extends PurchaseComponent {
}
