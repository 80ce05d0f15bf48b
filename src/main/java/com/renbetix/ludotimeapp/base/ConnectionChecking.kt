/*
 * Watches the device's default network and reacts when it is lost, showing a short no-internet
 * toast and then running the caller's callback.
 */
package com.renbetix.ludotimeapp.base

import android.app.Activity
import android.net.ConnectivityManager
import android.net.Network
import android.widget.Toast

import com.renbetix.ludotimeapp.R

interface ConnectionChecking {
    fun startChecking(activity: Activity, onLost: () -> Unit) {
        activity.getSystemService(ConnectivityManager::class.java)
            .registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                // Network callbacks arrive off the main thread, so the toast and the callback are
                // posted to the activity's UI thread.
                override fun onLost(network: Network) = activity.runOnUiThread {
                    Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    onLost()
                }
            })
    }
}
