package managesubscription

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.weldalio.android.databinding.ManageSubscriptionFragmentBinding

/**
 * Shows the screen's progress while a page loads, as long as the screen still has its view.
 */
class ManageSubscriptionWebViewClient(
    private val fragment: Fragment,
    private val binding: ManageSubscriptionFragmentBinding,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (fragment.view != null) binding.progress.isVisible = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (fragment.view != null) binding.progress.isVisible = false
    }
}
