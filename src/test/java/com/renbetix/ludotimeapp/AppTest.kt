/*
 * Robolectric tests driving MainActivity and WebActivity. They cover routing by connectivity, the
 * page URL with and without a local conversion server, back navigation and history across
 * recreation, and the lost-network toast. loadedPage sets up the shared WebActivity controller and
 * polls the main looper until the web view reports a loaded URL. It replaces the random user ID
 * with "ID" so the expected URLs stay fixed.
 */
package com.renbetix.ludotimeapp

import android.net.ConnectivityManager
import android.os.Looper
import android.webkit.WebView

import com.example.floyd.ludogame.ludo.SplashScreen
import com.renbetix.ludotimeapp.ui.main.MainActivity
import com.renbetix.ludotimeapp.ui.web.WebActivity
import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress
import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val web = Robolectric.buildActivity(WebActivity::class.java)
    /**
     * Re-evaluated on each access so it follows the new activity instance after recreate.
     */
    private val webView get() = shadowOf(web.get().findViewById<WebView>(R.id.webView))
    private val looper = shadowOf(Looper.getMainLooper())

    /**
     * Class name of the next activity the launcher started, or null if none was started.
     */
    private fun started(activity: MainActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    private fun loadedPage(): String? {
        val user = web.setup().get().viewModel.user.value!!
        // Up to 300 rounds, sleeping 10 ms while nothing has loaded, give the background
        // conversion request about three seconds.
        repeat(300) {
            looper.idle()
            if (webView.lastLoadedUrl == null) Thread.sleep(10)
        }
        return webView.lastLoadedUrl?.replace(user, "ID")
    }

    @Test
    fun launcherOpensWebOnlineAndSplashScreenOfflineAfterOneSecond() {
        val online = Robolectric.setupActivity(MainActivity::class.java)
        assertEquals(WebActivity::class.java.name, started(online))
        assertEquals(true, online.isFinishing)
        // With no active network info, the second launcher takes the offline path.
        shadowOf(online.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = Robolectric.setupActivity(MainActivity::class.java)
        // Waiting 900 ms and then 200 ms more brackets a one-second delay: nothing starts before
        // it, and the splash screen starts after it.
        looper.idleFor(Duration.ofMillis(900))
        assertEquals(null, started(offline))
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(SplashScreen::class.java.name, started(offline))
        assertEquals(true, offline.isFinishing)
    }

    @Test
    fun pageCarriesUserAndConversionData() {
        val server = HttpServer.create(InetSocketAddress("localhost", 8080), 0)
        server.createContext("/conversion") {
            it.sendResponseHeaders(200, 0)
            // Echoes the query value after "=", which is the user ID, so the expected conversion
            // "from%20ID" shows that the request carried the user.
            it.responseBody.use { out -> out.write(("from " + it.requestURI.query.substringAfter("=")).toByteArray()) }
        }
        server.start()
        try {
            assertEquals("http://localhost:8080/?user=ID&conversion=from%20ID", loadedPage())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun pageWithoutServerCarriesUserAloneAndBackStepsThroughHistoryKeptOnRecreation() {
        // Nothing listens on the port, so the conversion request fails and only the user parameter
        // is added.
        assertEquals("http://localhost:8080/?user=ID", loadedPage())
        webView.pushEntryToHistory("http://localhost:8080/")
        webView.pushEntryToHistory("http://localhost:8080/next")
        // After recreation, the web view shows the last history entry rather than reloading the
        // start page.
        web.recreate()
        assertEquals("http://localhost:8080/next", webView.lastLoadedUrl)
        assertEquals(true, web.get().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled)
        web.get().onBackPressed()
        // The first back press steps back in the web history without finishing the activity; the
        // second press finishes it.
        assertEquals(1 to false, webView.goBackInvocations to web.get().isFinishing)
        web.get().onBackPressed()
        assertEquals(true, web.get().isFinishing)
    }

    @Test
    fun lostNetworkShowsMessage() {
        val manager = web.setup().get().getSystemService(ConnectivityManager::class.java)
        // Calls onLost on every registered callback directly to simulate losing the network.
        shadowOf(manager).networkCallbacks.forEach { it.onLost(manager.activeNetwork!!) }
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
    }
}
