package databinding

/*
 * The O paywall names the binding generated from its layout under this package.
 */

typealias PurchaseOFragmentBinding = com.weldalio.android.databinding.PurchaseOFragmentBinding
