package com.weldalio.android.presentation.view.fragments.webview

import by.kirich1409.viewbindingdelegate.viewBinding

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.view.isVisible
import app.listeners.BaseScreenFragment
import app.binding.WebPageBinding
import com.weldalio.android.R
import webview.WebViewArgs
import webpage.WebViewBackClickListener
import java.net.URISyntaxException

class WebViewFragment : BaseScreenFragment(R.layout.webview_fragment) {

    private val viewBinding: WebPageBinding by viewBinding(WebViewBindingFactory())

    /**
     * Arguments are read only on first access, in onViewCreated; requireArguments() throws if the
     * fragment was created without them.
     */
    private val urlArgsLazy = lazy { WebViewArgs.fromBundle(requireArguments()) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            webView.apply {
                settings.javaScriptEnabled = true
                // The client gets both views before loadUrl runs, so the first onPageStarted
                // already finds the progress bar.
                webViewClient = progressBar.run {
                    WebViewFragmentClient().also { client ->
                        client.webView = webView
                        client.progressBar = this
                    }
                }
                loadUrl(
                    urlArgsLazy.value.url
                )
            }
            with(viewBinding) {
                imageView.setOnClickListener(
                    WebViewBackClickListener(
                        this,
                        this@WebViewFragment
                    )
                )
                frameLayout.setOnClickListener {
                    parentFragmentManager.popBackStack()
                }
            }
            // When this is true only linearLayout is shown; when false, textView and imageView are
            // shown and linearLayout is hidden.
            val isHomeRedesignV2 = isHomeRedesignV2()
            textView.isVisible = isHomeRedesignV2.not()
            imageView.isVisible = isHomeRedesignV2.not()
            linearLayout.isVisible = isHomeRedesignV2
        }
    }

    class WebViewFragmentClient : WebViewClient() {
        /**
         * Must be set before any navigation reaches shouldOverrideUrlLoading, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var webView: WebView
        var progressBar: ProgressBar? = null
        override fun onPageFinished(view: WebView?, url: String?) {
            progressBar?.isVisible = false
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            progressBar?.isVisible = true
            super.onPageStarted(view, url, favicon)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val wv = webView
            val pr = progressBar
            if (url.startsWith("intent://")) {
                val intent = try {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    return true
                }
                if (intent != null) {
                    val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                    // With a fallback present, the navigation is consumed even when the fallback
                    // is not an http(s) URL and nothing loads.
                    if (fallbackUrl != null) {
                        if (URLUtil.isNetworkUrl(fallbackUrl)) {
                            wv.loadUrl(fallbackUrl)
                        }
                        return true
                    } else if (url.contains("instagram")) {
                        // Prefers the installed app's launch intent carrying the link's data; if
                        // the package has no launch intent the !! throws, and the catch opens the
                        // data as a browsable VIEW intent instead.
                        val instIntent = try {
                            pr!!.context.packageManager
                                .getLaunchIntentForPackage("com.instagram.android")!!
                                .apply { data = intent.data }
                        } catch (e: Exception) {
                            Intent(Intent.ACTION_VIEW, intent.data)
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                        }
                        pr!!.context.startActivity(instIntent, null)
                        return true
                    }
                }
            } else if (url.startsWith("market://")) {
                val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    pr!!.context.startActivity(marketIntent, null)
                } catch (e: ActivityNotFoundException) {
                    // No app handles the scheme; the link is dropped.
                }
                return true
            } else if (url.startsWith("https://appgallery.huawei.com")) {
                // Any URL with this prefix opens the one fixed URL below, whatever page was
                // requested.
                val marketIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/YOUR_APP_ID")
                )
                pr!!.context.startActivity(marketIntent, null)
                return true
            } else {
                // If the "intent://" scheme is used then we won't reach here
                if (URLUtil.isNetworkUrl(url)) {
                    // A leading "http:" scheme becomes "https:"; returning true stops the WebView
                    // from also loading the original.
                    wv.loadUrl(
                        if (url.startsWith("http:")) url.replaceFirst("http:", "https:") else url
                    )
                    return true
                }
            }
            return false
        }
    }
}
