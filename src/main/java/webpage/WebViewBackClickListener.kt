package webpage

import android.view.View
import app.binding.WebPageBinding
import com.weldalio.android.presentation.view.fragments.webview.WebViewFragment

/** The web page's back arrow: back in the page's history, or out of the screen at its first page. */
class WebViewBackClickListener(
    private val binding: WebPageBinding,
    private val fragment: WebViewFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (binding.webView.canGoBack()) binding.webView.goBack() else fragment.popScreenInteractor.popScreen()
    }
}
