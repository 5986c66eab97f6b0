/*
 * Builds a WebPageBinding from a fragment's already-created view by looking up each required child
 * by ID in a fixed order. Every lookup must succeed: the first one that returns null ends the
 * chain, and the method throws a NullPointerException naming that ID's resource. Because it is a
 * function from Fragment to binding, it can be handed straight to a view-binding delegate.
 */
package com.weldalio.android.presentation.view.fragments.webview

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.WebPageBinding
import com.weldalio.android.R
import binding.ViewFinder

class WebViewBindingFactory : (Fragment) -> WebPageBinding {

    /**
     * requireView() throws if the fragment has no view, so this may only run while the fragment's
     * view exists.
     */
    override fun invoke(fragment: Fragment): WebPageBinding {
        val view = fragment.requireView()
        // missingId always holds the ID being looked up, so a failed lookup is named in the
        // exception; e.g. if ivBack and ivCloseV2 are found but lessonTitle is not, the message
        // names lessonTitle.
        var missingId = R.id.ivBack
        val ivBack = ViewFinder.findChildViewById(R.id.ivBack, view) as ImageView?
        if (ivBack != null) {
            missingId = R.id.ivCloseV2
            val ivCloseV2 = ViewFinder.findChildViewById(R.id.ivCloseV2, view) as FrameLayout?
            if (ivCloseV2 != null) {
                missingId = R.id.lessonTitle
                val lessonTitle = ViewFinder.findChildViewById(R.id.lessonTitle, view) as TextView?
                if (lessonTitle != null) {
                    missingId = R.id.newToolbarCentered
                    val newToolbarCentered =
                        ViewFinder.findChildViewById(R.id.newToolbarCentered, view) as LinearLayout?
                    if (newToolbarCentered != null) {
                        missingId = R.id.progress
                        val progressBar = ViewFinder.findChildViewById(R.id.progress, view) as ProgressBar?
                        if (progressBar != null) {
                            missingId = R.id.tvTitleV2
                            // tvTitleV2 and vToolbar are only checked for presence; neither is
                            // passed to the binding.
                            if ((ViewFinder.findChildViewById(R.id.tvTitleV2, view) as TextView?) != null) {
                                missingId = R.id.vToolbar
                                if ((ViewFinder.findChildViewById(R.id.vToolbar, view) as ConstraintLayout?) != null) {
                                    missingId = R.id.webView
                                    val webView = ViewFinder.findChildViewById(R.id.webView, view) as WebView?
                                    if (webView != null) {
                                        // the root view is expected to be a ConstraintLayout
                                        view as ConstraintLayout
                                        // A root that isn't a ConstraintLayout fails the cast
                                        // above with a ClassCastException instead of reaching
                                        // here.
                                        return WebPageBinding(
                                            ivBack,
                                            ivCloseV2,
                                            lessonTitle,
                                            newToolbarCentered,
                                            progressBar,
                                            webView,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

}
