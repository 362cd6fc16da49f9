/*
 * A popup page that shows a web address in a WebView with JavaScript on. It has a close button
 * that cancels the popup and a progress bar that is hidden once loading finishes.
 */
package com.ixvitec.app.helper.ui.common

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.extensions.changeVisibility
import com.ixvitec.app.helper.ui.popups.APopupPage

class WebPage: APopupPage() {
    var url = ""

    /**
     * These getters look the view up through requireView on every access, so they work only while
     * the page's view exists.
     */
    val closeButton: ImageButton
        get() = requireView().findViewById<ImageButton>(R.id.page_web_button_close)

    val webView: WebView
        get() = requireView().findViewById<WebView>(R.id.page_web_webview)

    val progressBar: ProgressBar
        get() = requireView().findViewById<ProgressBar>(R.id.page_web_progressbar)

    override fun getLayout() = R.layout.page_web

    override fun commonInit() {
        super.commonInit()

        closeButton.setOnClickListener { clickCancel(it) }

        webView.let { web ->
            val webSettings = web.settings
            webSettings.javaScriptEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()

        // url has to be set before the page resumes, and every resume loads it again.
        webView.let { web ->
            web.loadUrl(url)
            web.webViewClient = object: WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    progressBar.changeVisibility(false)
                }
            }
        }
    }
}
