/*
 * Volatile, so a new baseUrl is seen at once by requests on OkHttp's threads.
 */
package com.dream.baselib.network

/** Where the app's backend is: a setting pointing at this machine (the stand-in server sets it when it starts). */
object NetworkConfig {
    @Volatile
    var baseUrl: String = "http://127.0.0.1:8080/"
}
