/*
 * Shows a WebView that loads the URL held in the fragment's "screenData" argument. The binding is
 * built by hand from the root view and fails with the ID of the first required child it cannot
 * find. On view creation it enables JavaScript, DOM storage and third-party cookies and attaches a
 * custom client. It then either restores saved WebView history or loads the URL. Back presses move
 * through the WebView history before leaving through the router.
 */
package com.weldalio.android.presentation.view.fragments.managesubscription

import binding.ViewFinder
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import base.BaseFragment
import com.weldalio.android.R
import com.weldalio.android.databinding.ManageSubscriptionFragmentBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import managesubscription.ManageSubscriptionScreenData
import managesubscription.ManageSubscriptionWebViewClient

class ManageSubscriptionFragment :
    BaseFragment(R.layout.manage_subscription_fragment) {

    private val viewBinding: ManageSubscriptionFragmentBinding by viewBinding(
        bind@{ fragment: Fragment ->
            val rootView = fragment.requireView()
            // Id of the view that is looked up, reported when it is missing
            var missingId = R.id.progress
            val progress = ViewFinder.findChildViewById(R.id.progress, rootView) as ProgressBar?
            if (progress != null) {
                // Set before each lookup so that the exception names the child that was not found.
                missingId = R.id.webView
                val webView = ViewFinder.findChildViewById(R.id.webView, rootView) as WebView?
                if (webView != null) {
                    rootView as ConstraintLayout
                    return@bind ManageSubscriptionFragmentBinding(progress, webView)
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
            )
        },
        {}
    )

    private val screenData: ManageSubscriptionScreenData by lazy {
        // Read only on first access, and the !! throws if the argument was never supplied.
        requireArguments().getParcelable<ManageSubscriptionScreenData>("screenData")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = ManageSubscriptionWebViewClient(this@ManageSubscriptionFragment, this)
        }

        when {
            // restoreState returns null when nothing could be restored, so a failed restore falls
            // back to a fresh load.
            savedInstanceState != null && viewBinding.webView.restoreState(savedInstanceState) != null -> return
            else -> viewBinding.webView.loadUrl(screenData.url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without a view the binding cannot be resolved, so state is saved only while a view
        // exists.
        if (view != null) {
            viewBinding.webView.saveState(outState)
        }
    }

    override fun onDestroyView() {
        // Runs before super so that the binding can still reach the WebView.
        viewBinding.webView.destroy()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        if (view != null && viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            router().back()
        }
    }
}
