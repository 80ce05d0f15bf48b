/*
 * Reports whether the context's active network is connected; missing network info counts as false.
 */
package com.renbetix.ludotimeapp.base

import android.content.Context
import android.net.ConnectivityManager

interface AccessChecking {
    fun Context.havePermission(): Boolean =
        getSystemService(ConnectivityManager::class.java).activeNetworkInfo?.isConnected == true
}
