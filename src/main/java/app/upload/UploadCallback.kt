/*
 * Declares the single hook that uploads a native crash's JSON log.
 */
package app.upload

import org.json.JSONObject

/** Uploads a native crash whose body is the given log. */
interface UploadCallback {
    fun uploadNativeCrash(log: JSONObject)
}
