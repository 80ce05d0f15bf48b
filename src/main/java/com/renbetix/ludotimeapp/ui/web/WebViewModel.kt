/*
 * Holds the user ID and the conversion result as LiveData and prepares and loads a WebView.
 * checkForConversion fetches data through the repository and posts it. loadUrl then builds the
 * page address from the configured base, adding the user and, only when present, the conversion
 * value.
 */
package com.renbetix.ludotimeapp.ui.web

import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renbetix.ludotimeapp.R
import com.renbetix.ludotimeapp.repository.Repository

import javax.inject.Inject

class WebViewModel @Inject constructor(private val repository: Repository) : ViewModel() {
    val user = MutableLiveData(repository.user)
    val conversionData = MutableLiveData<String?>()

    fun initWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
    }

    fun checkForConversion(webView: WebView, user: String) {
        // postValue allows this to run off the main thread, where the blocking repository call
        // belongs.
        conversionData.postValue(repository.conversionData(user, WebSettings.getDefaultUserAgent(webView.context)))
    }

    fun loadUrl(webView: WebView, user: String, converted: String?) {
        val url = Uri.parse(webView.context.getString(R.string.web_url)).buildUpon()
            .appendQueryParameter("user", user)
        // Query values are encoded, so a value such as "from X" becomes "from%20X".
        if (converted != null) url.appendQueryParameter("conversion", converted)
        webView.loadUrl(url.build().toString())
    }
}
