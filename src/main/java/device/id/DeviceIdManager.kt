/*
 * Produces a stable device id, reads an advertising id for tracking, and supplies logging and
 * bitmap helpers. getDeviceId caches its string in deviceId. The context constructor fills the
 * shared uuid from the id file in DeviceStorage; failing that, it hashes ANDROID_ID into a
 * name-based UUID or falls back to a random one, then saves the result so later runs read it back.
 * getOpenIdInfo reads the OAID from global settings and otherwise binds the open-device service in
 * the hwid package through OauthCallbackData.
 */
package device.id

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import app.login.util.NetworkType
import com.bytedance.apm.common.utility.PackageUtils
import com.orhanobut.logger.LogStrategy
import java.util.UUID
import kotlinx.coroutines.StatsHolder
import bitmappool.BytePool
import oaid.IdentityProvider
import app.identity.OauthCallbackData
import oaid.OpenIdInfo
import oaid.OpenIdResult
import oaid.SingletonFactory
import oaidparser.OauthResultParser
import devicestorage.DeviceStorage
import fileio.FileUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 先读取保存的id文件，没有文件时，用android_id或者生成的uuid保存到id文件
 */
class DeviceIdManager : IdentityProvider,
    LogStrategy, BytePool {
    constructor()

    /**
     * Double-checked locking on the class object: uuid is volatile, so a thread that already sees
     * it set skips the lock, and only the first thread inside does the file and settings work.
     */
    constructor(context: Context) {
        if (uuid == null) {
            synchronized(DeviceIdManager::class.java) {
                if (uuid == null) {
                    val storage = DeviceStorage.getInstance()
                    var lines: String? = null
                    try {
                        lines = FileUtils.readFile(storage.idFile.absolutePath)
                    } catch (e: Throwable) {
                    }
                    if (lines != null) {
                        // The file must hold a UUID string; anything else leaves uuid null, and
                        // the id is then created and saved again below.
                        try {
                            uuid = UUID.fromString(lines.trim())
                        } catch (e: Throwable) {
                        }
                    }
                    if (uuid == null) {
                        var androidDeviceId: String? = null
                        try {
                            // A failed or null ANDROID_ID lookup selects the random-UUID branch
                            // below.
                            androidDeviceId = Settings.Secure.getString(
                                context.contentResolver,
                                Settings.Secure.ANDROID_ID
                            )
                        } catch (e: Throwable) {
                        }

                        try {
                            uuid = if (androidDeviceId != null) {
                                // nameUUIDFromBytes gives an MD5-based version 3 UUID, so the same
                                // ANDROID_ID always yields the same UUID even if the id file is
                                // deleted.
                                UUID.nameUUIDFromBytes(androidDeviceId.toByteArray(charset("utf8")))
                            } else {
                                UUID.randomUUID()
                            }
                        } catch (e: Throwable) {
                        }

                        try {
                            val idStorage = DeviceStorage.getInstance()
                            // Saves the UUID so the next construction reads it instead of deriving
                            // it again; write errors are ignored, and uuid stays set for this
                            // process either way.
                            FileUtils.writeFile(idStorage.idFile, uuid!!.toString(), false)
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }
    }

    fun parseTrackInfo(json: JSONObject) {
        json.optLong("id")
        json.optString("log_extra")
        json.optInt("skip_time")
        json.optInt("patch_position")
        json.optInt("duration")
        json.optString("external_url")
        // Each list has its own try because getJSONArray throws JSONException for a missing or
        // non-array key, so that case skips only this list and not the ones after it.
        try {
            val jsonArray = json.getJSONArray("play_track_url_list")
            if (jsonArray != null) {
                parseUrlList(jsonArray, arrayOfNulls<String>(1))
            }
        } catch (e: JSONException) {
        }
        try {
            val jsonArray = json.getJSONArray("playover_track_url_list")
            if (jsonArray != null) {
                parseUrlList(jsonArray, arrayOfNulls<String>(1))
            }
        } catch (e: JSONException) {
        }
        try {
            val jsonArray = json.getJSONArray("action_track_url_list")
            if (jsonArray != null) {
                parseUrlList(jsonArray, arrayOfNulls<String>(1))
            }
        } catch (e: JSONException) {
        }
    }


    /**
     * Messages of up to 2500 characters print whole; longer ones are split, since logcat limits
     * entry length.
     */
    override fun log(level: Int, tag: String?, message: String) {
        if (message.length <= 2500) {
            Log.println(level, tag, message)
            return
        }

        // 日志过长时分段打印
        val length = message.length
        var i = 0

        while (i < length) {
            // newline is the chunk end, capped at length: a 6000-character message prints
            // [0,2500), [2500,5000) and [5000,6000), sleeping 2 ms after the first two chunks
            // only.
            var newline = i + 2500
            if (newline > length) {
                newline = length
            }
            val subLog = message.substring(i, newline)
            Log.println(level, tag, subLog)
            if (newline < length) {
                Thread.sleep(2)
            }
            i = newline
        }
    }



    /**
     * version stays 0 when neither source gives an id; a settings hit sets the fixed value below,
     * while a service result takes the hwid package's versionCode, or 0 if that can't be read.
     */
    override fun getOpenIdInfo(context: Context): OpenIdInfo {
        val openidInfo = OpenIdResult()
        openidInfo.version = 0
        try {
            val oaid = Settings.Global.getString(context.contentResolver, PPS_OAID_KEY)
            val trackLimited = Settings.Global.getString(context.contentResolver, PPS_TRACK_LIMIT)
            if (!TextUtils.isEmpty(oaid)) {
                openidInfo.oaid = oaid
                openidInfo.isTrackingLimited = trackLimited.toBoolean()
                openidInfo.version = 202003021704L
                return openidInfo
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Fallback when the setting is empty or unreadable: binds the open-device service in the
        // hwid package, and a null fetch result returns openidInfo with oaid unset.
        val intent = Intent(OPEN_DEVICE_SERVICE).setPackage(HUAWEI_SERVICE_PACKAGE_NAME)
        val identity =
            OauthCallbackData(context, intent, OauthResultParser(SERVICE_CONNECTION_TIME_OUT))

        val result = identity.fetch()
        if (result != null) {
            openidInfo.oaid = result.first
            openidInfo.isTrackingLimited = result.second
            var versionCode = 0
            try {
                val hwServicePackageInfo =
                    PackageUtils.getPackageInfo(context, HUAWEI_SERVICE_PACKAGE_NAME)
                if (hwServicePackageInfo != null) {
                    versionCode = hwServicePackageInfo.versionCode
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            openidInfo.version = (versionCode.toLong())
        }

        return openidInfo
    }

    override fun isTrackingLimited(context: Context?): Boolean {
        return context != null && limitChecker.get(context)
    }

    override fun clearMemory() {

    }

    /**
     * Both getters allocate a new Bitmap on every call, and recycleBitmap frees the bitmap's
     * pixels at once instead of keeping it for reuse.
     */
    override fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun trimMemory(level: Int) {
    }

    companion object {
        @Volatile
        var uuid: UUID? = null

        var instance :DeviceIdManager?=null
        /**
         * Stays empty until a uuid is available, so an empty value makes the next getDeviceId call
         * retry.
         */
        var deviceId = ""
        val limitChecker = SingletonFactory<Context?, Boolean>(2)
        /**
         * 获取设备唯一标识
         */
        @Synchronized
        fun getDeviceId(context: Context): String {
            if (TextUtils.isEmpty(deviceId)){
                DeviceIdManager(context)
                uuid?.apply {
                    deviceId = this.toString()
                }
            }
            return deviceId
        }


        const val HUAWEI_SERVICE_PACKAGE_NAME = "com.huawei.hwid"

        const val OPEN_DEVICE_SERVICE = "com.uodis.opendevice.OPENIDS_SERVICE"

        const val SERVICE_CONNECTION_TIME_OUT = 2

        const val PPS_OAID_KEY = "pps_oaid"

        const val PPS_TRACK_LIMIT = "pps_track_limit"

        /**
         * Mobile connections map their subtype through NetworkType.fromSubtype and Wi-Fi maps to
         * WIFI; no active network, any other type or an exception leaves NONE.
         */
        fun getNetworkType(c: Context): NetworkType {
            var netType = NetworkType.NONE
            try {
                val networkInfo: NetworkInfo? = StatsHolder.getActiveNetworkInfo(c)
                if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    netType = NetworkType.fromSubtype(networkInfo.subtype)
                } else if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    netType = NetworkType.WIFI
                }
            } catch (e:Exception) {
            }
            return netType
        }


        /**
         * raw[0] is cleared first and set to the array's JSON text only when a list is returned;
         * empty arrays, arrays of only empty strings and any exception give null. Example:
         * ["a","","b"] returns [a, b].
         */
        fun parseUrlList(input: JSONArray, raw: Array<String?>): ArrayList<String>? {
            if (raw.isNotEmpty()) {
                raw[0] = null
            }

            try {
                if ((input as Any) is String) {
                    val urlInput = (input as Any) as String
                    val ret = ArrayList<String>()
                    ret.add(urlInput)
                    if (raw.isNotEmpty()) {
                        raw[0] = urlInput
                    }

                    return ret
                }

                val count = input.length()
                if (count == 0) {
                    return null
                }

                val ret = ArrayList<String>()
                for (i in 0 until count) {
                    val url = input.getString(i)
                    if (!TextUtils.isEmpty(url)) {
                        ret.add(url)
                    }
                }

                if (ret.isEmpty()) {
                    return null
                }

                if (raw.isNotEmpty()) {
                    raw[0] = input.toString()
                }

                return ret
            } catch (e: Exception) {
                return null
            }
        }
    }
}
