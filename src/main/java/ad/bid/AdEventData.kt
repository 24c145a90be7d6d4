package ad.bid

import com.google.gson.annotations.SerializedName

/**
 * Gson event record whose JSON keys come from the SerializedName annotations. Gson leaves null
 * fields out by default.
 */
class AdEventData {

    @SerializedName("event_name")
    private var eventName: String? = null

    @SerializedName("event_time")
    private var eventTime: Long? = null

    @SerializedName("ad_type")
    private var adType: String? = null

    @SerializedName("ad_time")
    private var adTime: Long? = null

    @SerializedName("ecpm")
    private var ecpm: String? = null

    /**
     * Sets the event name.
     */
    fun setEventName(str: String?) {
        eventName = str
    }

    /**
     * Returns the event name.
     */
    fun getEventName(): String? {
        return eventName
    }

    /**
     * Sets the event timestamp.
     */
    fun setEventTime(j: Long?) {
        eventTime = j
    }

    /**
     * Sets the ad timestamp.
     */
    fun setAdTime(j: Long?) {
        adTime = j
    }

    /**
     * Sets the ECPM value.
     */
    fun setEcpm(str: String?) {
        ecpm = str
    }

    /**
     * Clears the ad type by setting it to an empty string.
     */
    fun clearAdType() {
        // Empty rather than null, so ad_type still appears in the JSON as "".
        adType = ""
    }

}
