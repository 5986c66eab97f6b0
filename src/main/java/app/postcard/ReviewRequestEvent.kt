package app.postcard

import app.analytics.PopupCallback
import com.weldalio.android.presentation.view.fragments.postcard.PostcardFragment

/** The review popup that postcard "1" asks for; its showing is tracked. */
class ReviewRequestEvent(private val fragment: PostcardFragment) : PopupCallback {
    override fun onShown() {
        fragment.analytics.trackEvent("popup_review", mapOf("source" to "postcard"))
    }
}
