/*
 * Hosts a single WebView whose setup and page come from WebViewModel. On first creation it waits
 * for the model's user, prepares the WebView and runs checkForConversion on an IO thread. When
 * conversionData arrives, it loads the URL for that user and result. The WebView's history is
 * saved into the instance state and restored when the activity is recreated, and Back moves
 * through the WebView history before leaving the activity.
 */
package com.renbetix.ludotimeapp.ui.web

import android.os.Bundle
import android.webkit.WebView

import androidx.activity.viewModels

import com.renbetix.ludotimeapp.R
import com.renbetix.ludotimeapp.base.ConnectionChecking
import com.renbetix.ludotimeapp.di.ViewModelFactory

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebActivity : DaggerAppCompatActivity(), ConnectionChecking {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The factory is only read on first access, so viewModel must not be used before Dagger
     * injects viewModelFactory during onCreate.
     */
    val viewModel: WebViewModel by viewModels { viewModelFactory }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_activity)
        startChecking(this) { }

        // A recreated activity restores the saved WebView history and page and skips the
        // observers, so the page is not loaded again.
        if (savedInstanceState != null) {
            val webView = findViewById<WebView>(R.id.webView)
            viewModel.initWebView(webView)
            // The `!!` throws if the saved bundle lacks the webViewState entry that
            // onSaveInstanceState writes.
            webView.restoreState(savedInstanceState.getBundle("webViewState")!!)
        } else {
            viewModel.user.observe(this) { user ->
                viewModel.initWebView(findViewById(R.id.webView))
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.checkForConversion(findViewById(R.id.webView), user)
                }
            }
            viewModel.conversionData.observe(this) { converted ->
                viewModel.loadUrl(
                    findViewById(R.id.webView),
                    viewModel.user.value!!,
                    converted
                )
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val webViewBundle = Bundle()
        findViewById<WebView>(R.id.webView).saveState(webViewBundle)
        outState.putBundle("webViewState", webViewBundle)
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.webView)
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
