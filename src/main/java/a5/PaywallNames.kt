package a5

/*
 * The R paywall names the bindings generated from its layouts under this package.
 */

typealias PurchaseRFragmentBinding = com.weldalio.android.databinding.PurchaseRFragmentBinding
typealias PanelSaveBinding = com.weldalio.android.databinding.PanelSaveBinding
typealias PurchasePFragmentBinding = com.weldalio.android.databinding.PurchasePFragmentBinding
