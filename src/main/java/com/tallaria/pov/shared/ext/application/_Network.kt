/*
 * Exposes network availability as a cold Flow of booleans. isNetworkAvailable fetches the
 * ConnectivityManager and hands it to networkAvailability, which registers a callback and emits
 * true or false as matching networks appear or are lost. The callback stays registered only while
 * the flow is collected.
 */
package com.tallaria.pov.shared.ext.application

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Matches networks with internet capability over Wi-Fi or cellular, since multiple transport types
 * are combined as alternatives.
 */
private val defaultNetworkRequest = NetworkRequest.Builder()
    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
    .build()

private fun networkAvailability(
    manager: ConnectivityManager,
    networkRequest: NetworkRequest = defaultNetworkRequest
): Flow<Boolean> {
    return callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        manager.registerNetworkCallback(networkRequest, callback)
        // Suspends until the collector cancels, then unregisters the callback so it does not
        // outlive the flow.
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }
}

private fun Context.getConnectivityManager(): ConnectivityManager {
    return getSystemService(ConnectivityManager::class.java)
}

fun Context.isNetworkAvailable(): Flow<Boolean> {
    return networkAvailability(getConnectivityManager())
}
