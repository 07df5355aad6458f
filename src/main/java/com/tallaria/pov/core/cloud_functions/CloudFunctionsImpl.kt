/*
 * Calls the backend in two ways. reserveCallerPin goes through a Firebase callable function.
 * triggerTwilioCall posts JSON over HttpURLConnection to baseUrl with a bearer token. Both run on
 * Dispatchers.IO and report a failure by throwing.
 */
package com.tallaria.pov.core.cloud_functions

import com.google.firebase.Firebase
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.functions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

import org.json.JSONObject

import java.net.HttpURLConnection
import java.net.URL

class CloudFunctionsImpl(private val baseUrl: String) : CloudFunctions {

    /**
     * This is a getter, so each access reads the default Firebase.functions instance.
     */
    val functions: FirebaseFunctions get() = Firebase.functions

    override suspend fun reserveCallerPin(eventId: String, callerName: String): String =
        withContext(Dispatchers.IO) {
            val data = hashMapOf(
                "eventId" to eventId,
                "nodeId" to "1915A747-6CCE-43D6-84AF-3BF93DDDB131",
                "name" to callerName
            )
            // Suspends until the callable's Task completes. The reply data must be a map holding a
            // string pin, or the casts throw.
            val result = functions
                .getHttpsCallable("voicemails-reserveCallerPin")
                .call(data)
                .await()
            (result.data as Map<*, *>)["pin"] as String
        }

    override suspend fun triggerTwilioCall(phone: String, eventCode: String, authToken: String) {
        withContext(Dispatchers.IO) {
            // baseUrl is joined with no separator, so it must not end with a slash.
            val url = URL("$baseUrl/voicemails-twilioHandler/trigger-call")

            val body = JSONObject().apply {
                put("phone", phone)
                put("eventCode", eventCode)
            }.toString().toByteArray(Charsets.UTF_8)

            val connection = (url.openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                setRequestProperty("Content-Type", "application/json")
                setRequestProperty("Authorization", "Bearer $authToken")
                // Connecting and reading are each limited to 20,000 ms.
                connectTimeout = 20_000
                readTimeout = 20_000
                doOutput = true
            }

            // The connection is closed however the call ends, and a failure is then rethrown
            runCatching {
                // Writing the body sends the request, and use closes the output stream afterwards.
                connection.outputStream.use { it.write(body) }
                // Reading responseCode waits for the reply. Any code outside 200..299, such as
                // 404, becomes an IllegalStateException with the message "HTTP 404".
                if (connection.responseCode !in 200..299) error("HTTP ${connection.responseCode}")
                val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                // A 2xx reply still fails with IllegalArgumentException unless success is true.
                // The message is the reply's error field, or the default text. A missing success
                // field throws a JSONException.
                require(json.getBoolean("success")) { json.optString("error", "Unknown Server Error") }
                json
            }.also {
                connection.disconnect()
            }.getOrThrow()
        }
    }
}
