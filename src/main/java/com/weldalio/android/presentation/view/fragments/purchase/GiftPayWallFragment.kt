/*
 * Shows the gift-card paywall: it logs a monetization screen event, connects the view model's
 * events to closing, error toasts and launching the main screen, and sends the activate button to
 * promo-code activation. The ivGiftCard background animation is started in onResume and stopped in
 * onPause. injectDependencies takes subscriptionInfoInteractor from AppComponent.
 */
package com.weldalio.android.presentation.view.fragments.purchase

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.pets.common.di.component.AppComponent
import app.pets.common.domain.interactor.SubscriptionInfoInteractor
import base.BaseFragment
import app.pets.common.utils.ViewUtils
import com.weldalio.android.R
import com.weldalio.android.presentation.viewmodel.GiftPayWallViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class GiftPayWallFragment : BaseFragment(R.layout.gift_paywall_fragment) {
    /**
     * Resolved through GiftPayWallViewBindingFactory, which binds the existing root view, so it is
     * usable only while the fragment's view exists.
     */
    val viewBinding by viewBinding(GiftPayWallViewBindingFactory())
    lateinit var packageName: String

    lateinit var viewModel: GiftPayWallViewModel

    lateinit var subscriptionInfoInteractor: SubscriptionInfoInteractor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        packageName =
            requireContext().packageName

        // Logged in onViewCreated, so it is sent again each time the view is recreated.
        analytics.logEvent(
            "screen_monetization",
            mapOf("bannerType" to "giftCard")
        )
        val viewModelFactory = ViewModelFactory({
            GiftPayWallViewModel(

            )
        }, { })
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(
            GiftPayWallViewModel::class.java
        )
        with(viewModel) {
            skuDetails.observe(viewLifecycleOwner, Observer {
            })
            // Any loading emission hides the loader, whatever value it carries.
            loading.observe(viewLifecycleOwner, Observer {
                hideLoader()
            })
            productEvents.observe(viewLifecycleOwner, Observer {
            })
            closeEvents.observe(viewLifecycleOwner, Observer {
                close()
            })
            errorEvent.observe(viewLifecycleOwner, Observer {
                showToast(requireContext(), it, Toast.LENGTH_LONG)
            })
            // Each purchase event launches the main screen with the flag set to true.
            purchaseEvents.observe(viewLifecycleOwner, Observer {
                launchMain(
                    requireContext(),
                    true
                )
            })

        }
        with(viewBinding) {
            ivClose.setOnClickListener {
                close()
            }
            // Activation does not purchase here; it opens a promo-code activation intent keyed by
            // "promo.link.giftCard".
            btnActivate.setOnClickListener {
                val promocodeActivationIntent = PromocodeActivationType.createIntent(
                    requireContext(),
                    "promo.link.giftCard",
                    true
                )
                startActivity(promocodeActivationIntent)
            }
            ViewUtils.enableButton(btnActivate)
        }
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // The double-bang throws if getComponent returns null for AppComponent.
        val appComponent = getComponent(AppComponent::class.java)!!
        subscriptionInfoInteractor = appComponent.subscriptionInfoInteractor()
    }

    override fun onPause() {
        super.onPause()
        // The cast requires the ivGiftCard background to be an AnimationDrawable; any other
        // drawable throws ClassCastException here and in onResume.
        val animator = viewBinding.ivGiftCard.background as AnimationDrawable
        animator.stop()
    }

    override fun onResume() {
        super.onResume()
        val animator = viewBinding.ivGiftCard.background as AnimationDrawable
        animator.start()
    }

}
