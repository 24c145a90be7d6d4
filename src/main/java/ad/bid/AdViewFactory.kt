/*
 * Builds the views for the first ad in a bid response, and reports when none can be built.
 * createMaterial picks a branch by creative type. Image creatives become Picasso-loaded
 * ImageViews. Video creatives become a TargetAdVideoView wired to a FeedVideoListener, plus a
 * cover ImageView. Either result is wrapped in a CrashPreloadTask. The muted, autoPlay and
 * videoAdCallback fields are read only while createMaterial runs, so they must be set before it is
 * called. When no branch returns, an ad_view_event carrying fallbackQuery is sent and null is
 * returned. createBidReport turns the same ad's price into a timestamped AdEventData.
 */
package ad.bid

import adapi.AdInteractionCallback
import adapi.AdModel
import adapi.VideoAdCallback
import adsdk.SplitScreenAdListener
import android.view.View
import android.widget.ImageView
import app.context.ContextProvider
import app.crash.preload.CrashPreloadTask
import com.squareup.picasso.Picasso
import com.bytedance.sdk.pai.idl.model.Ad
import com.bytedance.sdk.pai.idl.model.AppInfo
import com.bytedance.sdk.pai.idl.model.BidData
import com.bytedance.sdk.pai.idl.model.CreativeType
import com.alralin.ad.view.TargetAdVideoView
import feedvideo.FeedVideoListener
import java.security.MessageDigest
import org.json.JSONException
import org.json.JSONObject
import util.HexUtils
import util.StatReporter

/**
 * Turns the first ad of a bid response into display material; fallbackQuery is the query that its
 * events report.
 */
class AdViewFactory(val bidData: BidData, val fallbackQuery: String?) : AdModel {

    var muted: Boolean = false
    var autoPlay: Boolean = true
    var adListener: SplitScreenAdListener? = null
    var videoAdCallback: VideoAdCallback? = null
    var interactionCallback: AdInteractionCallback? = null

    /**
     * Every ad-derived value starts here: the first element of bidData.ads, or null when the list
     * is null or empty. In that case adId is null too and createMaterial falls through to the
     * report.
     */
    val ad: Ad?
        get() {
            val ads = bidData.ads
            return ads?.firstOrNull()
        }

    val adId: String?
        get() = ad?.adId

    override fun getAppInfo(): AppInfo {
        // Never null: a missing ad, creative or appInfo yields a new default AppInfo.
        return ad?.creative?.appInfo ?: AppInfo()
    }

    @Throws(JSONException::class)
    override fun createMaterial(): CrashPreloadTask? {
        val ad = this.ad
        if (ad != null) {
            val creative = ad.creative
            if (creative != null) {
                // 创意类型
                val creativeType = creative.creativeType
                // 单图
                if (creativeType == CreativeType.IMAGE) {
                    val image = creative.image
                    // This branch returns straight away, so the multi-image branch below runs for
                    // an IMAGE creative only when creative.image is null.
                    if (image != null) {
                        return CrashPreloadTask(
                            13,
                            0
                        ).apply {
                            imageViews = listOf(ImageView(ContextProvider.getContext()).apply {
                                Picasso.with(this.context)
                                    .load(image.url)
                                    .into(this)
                            })
                        }
                    }
                }
                // 多图
                if (creativeType == CreativeType.IMAGE) {
                    val imageList = creative.imageList
                    if (imageList != null) {
                        return CrashPreloadTask(
                            13,
                            0
                        ).apply {
                            // mapNotNull drops images whose url is null, so an empty or all-null
                            // imageList still returns a task with an empty imageViews list.
                            imageViews = imageList.mapNotNull { image ->
                                image.url?.let { url ->
                                    ImageView(ContextProvider.getContext())
                                        .apply {
                                            Picasso.with(this.context)
                                                .load(url)
                                                .into(this)
                                        }
                                }
                            }
                        }
                    }
                }
                // 视频
                if (creativeType == CreativeType.VIDEO) {
                    val video = creative.video
                    if (video != null) {
                        val trackingEvent = creative.trackingEvent
                        return CrashPreloadTask(
                            13,
                            0
                        ).apply {
                            primary = TargetAdVideoView(ContextProvider.getContext(), null, 0)
                                .apply {
                                    val coverUrl: String = video.coverUrl
                                    val url: String = video.videoUrl
                                    // autoPlay and videoAdCallback are copied from the factory at
                                    // this moment, so later changes to the factory's fields do not
                                    // reach this view or its FeedVideoListener.
                                    val autoPlay = this@AdViewFactory.autoPlay
                                    val callback = this@AdViewFactory.videoAdCallback
                                    Picasso.with(this.context)
                                        .load(coverUrl)
                                        .into(coverView)
                                    // The second argument is the 32-character hex MD5 of the URL's
                                    // UTF-8 bytes, from getMd5 below, or the empty string if
                                    // hashing fails.
                                    player.setUrl(url, url.toByteArray().getMd5())
                                    this.callback = callback
                                    this.trackingEvents = trackingEvent
                                    this.autoPlay = autoPlay
                                    // The listener sets isPrepared and hasError on this view, and
                                    // the click handler below reads those flags to choose its
                                    // action.
                                    player.setVideoListener(FeedVideoListener(this, callback, autoPlay))
                                    // A tap checks in order: after an error it retries and clears
                                    // hasError; while playing it pauses; once prepared it
                                    // restarts; otherwise it starts playback for the first time.
                                    // Each of the last three reports a state.
                                    setOnClickListener {
                                        if (hasError) {
                                            player.retry()
                                            hasError = false
                                        } else {
                                            if (player.isPlaying) {
                                                player.pause()
                                                reportState("feed_pause")
                                            } else {
                                                if (player.isPrepared) {
                                                    player.restart()
                                                    reportState("feed_play")
                                                } else {
                                                    player.play()
                                                    reportState("click_play")
                                                }
                                            }
                                            // This is read after the player call, so the icon
                                            // shows when the tap paused playback and hides when
                                            // player.isPlaying is true. The retry path leaves the
                                            // icon as it was.
                                            playIcon.visibility = if (player.isPlaying) View.GONE else View.VISIBLE
                                        }
                                    }
                                    // Applies the factory's muted value once, at creation time.
                                    setMute(muted)
                                }
                            // A second view showing the same cover image, separate from the
                            // coverView inside the video view.
                            tertiary = ImageView(ContextProvider.getContext())
                                .apply {
                                    Picasso.with(this.context)
                                        .load(video.coverUrl)
                                        .into(this)
                                }
                        }
                    }
                }
            }
        }
        // 没有可展示的素材时上报
        StatReporter.sendEvent("ad_view_event", JSONObject().apply {
            // Reached when there is no ad or creative, when the type matches no branch, or when
            // that branch's image, imageList or video is null.
            put("query", fallbackQuery ?: "")
            // toString is called on a nullable value, so a missing ad or creative puts the string
            // "null" here rather than leaving the key out.
            put("ad_type", ad?.creative?.creativeType?.value.toString())
            put("interaction_type", ad?.creative?.interactionType?.value.toString())
        })
        return null
    }

    companion object {
        // 以当前时间（秒）生成广告竞价上报
        @JvmStatic
        fun createBidReport(factory: AdViewFactory, event: String?): AdEventData {
            val report = AdEventData()
            val ad = factory.ad
            // The price goes through toInt() and becomes a string; no ad or no price gives "-1".
            report.setEcpm((ad?.price?.toInt() ?: -1).toString())
            // Whole seconds: a currentTimeMillis of 5500 becomes 5.
            report.setEventTime(System.currentTimeMillis() / 1000)
            report.setAdTime(0L)
            report.setEventName(event)
            report.clearAdType()
            return report
        }
    }
}

// 计算字节的MD5并转为十六进制字符串，无法计算时返回空串
private fun ByteArray.getMd5(): String {
    // Empty input returns the empty string without hashing.
    if (isEmpty()) return ""
    try {
        var digest: ByteArray? = null
        // Any Throwable from getInstance, update or digest leaves digest null, so the function
        // returns the empty string instead of throwing.
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(this)
            digest = md.digest()
        } catch (e: Throwable) {
        }
        if (digest != null && digest.isNotEmpty()) {
            // Two hex characters per byte, so a 16-byte MD5 digest gives 32 characters.
            val chars = CharArray(digest.size shl 1)
            var index = 0
            for (b in digest) {
                // The high nibble is masked after the shift because toInt sign-extends. Byte 0xA5
                // is -91, shr 4 gives -6, and masking with 0xf keeps 10, which indexes
                // HexUtils.HEX_DIGITS. The low nibble of the same byte is 5.
                chars[index++] = HexUtils.HEX_DIGITS[b.toInt() shr 4 and 0xf]
                chars[index++] = HexUtils.HEX_DIGITS[b.toInt() and 0xf]
            }
            return String(chars)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}
