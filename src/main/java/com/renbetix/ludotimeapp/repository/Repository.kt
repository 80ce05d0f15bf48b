/*
 * Supplies a per-install user ID and fetches conversion data for it with a plain HTTP GET.
 */
package com.renbetix.ludotimeapp.repository

import android.content.Context

import com.renbetix.ludotimeapp.App
import com.renbetix.ludotimeapp.R

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

import javax.inject.Inject

class Repository @Inject constructor(private val app: App) {
    /**
     * On first access, reads the ID from private preferences, or generates a random UUID and saves
     * it asynchronously; later reads reuse the cached value.
     */
    val user: String by lazy {
        val preferences = app.getSharedPreferences("user", Context.MODE_PRIVATE)
        preferences.getString("id", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("id", it).apply() }
    }

    /**
     * Blocks the calling thread on the request; returns the body only for status 200, and null for
     * any other status or an IOException.
     */
    fun conversionData(user: String, userAgent: String): String? = try {
        (URL(app.getString(R.string.conversion_url, user)).openConnection() as HttpURLConnection).run {
            setRequestProperty("User-Agent", userAgent)
            if (responseCode == 200) inputStream.bufferedReader().readText() else null
        }
    } catch (e: IOException) {
        null
    }
}
