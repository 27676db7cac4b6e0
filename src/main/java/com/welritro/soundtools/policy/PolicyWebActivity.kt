package com.welritro.soundtools.policy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.welritro.soundtools.R
import com.welritro.soundtools.databinding.PolicyWebLayoutBinding

/**
 * Shows a policy page: the URL given to actionStartWithTitle is loaded in a WebView placed in the
 * layout's web frame, and the page's own title goes to the toolbar title.
 */
class PolicyWebActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_URL = "url"

        /**
         * url is the page to load (the method name says title).
         */
        @JvmStatic
        fun actionStartWithTitle(activity: Activity, url: String) {
            activity.startActivity(Intent(activity, PolicyWebActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }

    private lateinit var viewBinding: PolicyWebLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = PolicyWebLayoutBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        val webView = WebView(this)
        // Links open inside this WebView rather than in a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                viewBinding.tvTitle.text = title
            }
        }
        viewBinding.web.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }
}
