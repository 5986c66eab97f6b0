/*
 * Binds the fragment's existing root view to the gift paywall binding; requireView throws when no
 * view exists.
 */
package com.weldalio.android.presentation.view.fragments.purchase

import androidx.fragment.app.Fragment
import com.weldalio.android.databinding.GiftPaywallFragmentBinding

class GiftPayWallViewBindingFactory : (Fragment) -> GiftPaywallFragmentBinding {
    override fun invoke(fragment: Fragment) = GiftPaywallFragmentBinding.bind(fragment.requireView())
}
