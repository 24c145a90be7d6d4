/*
 * Gathers unrelated static helpers in the companion object of an abstract class. They build
 * Glide's component registry, parse a Lottie layer transform from JSON, convert units, launch an
 * activity with a mode extra, lift a popup above the navigation bar, XOR buffers, and read a JSON
 * settings file from external storage so its filters can be merged into an outgoing JSON object.
 * The only shared state is the pair of companion fields holding that file's path and parsed
 * content. loadAutomationTestInfo fills them lazily, and applySlardarFilter calls it before
 * reading them. The other helpers do not depend on each other.
 */
package com.bumptech.glide

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.graphics.PointF
import android.util.Log

import app.device.identity.AppHelper
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePathValue
import com.airbnb.lottie.model.animatable.AnimatableScaleValue
import com.airbnb.lottie.model.animatable.AnimatableTransform
import com.airbnb.lottie.model.animatable.AnimatableValue
import com.airbnb.lottie.parser.AnimatablePathValueParser
import com.airbnb.lottie.parser.AnimatableValueParser
import com.airbnb.lottie.parser.TransformPartParsers
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.parser.moshi.JsonReader.Token as JsonToken
import com.airbnb.lottie.value.Keyframe
import com.airbnb.lottie.value.ScaleXY
import com.bumptech.glide.GlideBuilder.EnableImageDecoderForBitmaps
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.ByteBufferEncoder
import com.bumptech.glide.load.model.ByteBufferFileLoader
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.ResourceUriLoader
import com.bumptech.glide.load.model.StreamEncoder
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.UrlUriLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader
import com.bumptech.glide.load.model.stream.UrlLoader
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder
import com.bumptech.glide.load.resource.file.FileDecoder
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder
import com.bumptech.glide.load.resource.gif.StreamGifDecoder
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder
import com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.module.GlideModule
import com.dream.baselib.base.BaseActivity
import com.dream.senalib.advanced_popup.CenterConfirmPopup
import com.lxj.xpopup.core.PopupInfo
import com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2
import com.zhpan.indicator.option.IndicatorOptions

import fileio.FileUtils

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.net.URL
import java.nio.ByteBuffer

import launcher.ModelActivity

import org.json.JSONException
import org.json.JSONObject

abstract class GlideUtils : GlideUtilsContract {

    companion object {

        /**
         * Stays null until loadAutomationTestInfo first runs. After that it is never recomputed,
         * so a path assigned beforehand decides which file is read.
         */
        @JvmField
        var automationTestInfoPath: String? = null

        /**
         * Null means the file has not been loaded yet. A load that hits a JSONException or
         * IOException stores an empty JSONObject, so the file is read at most once unless this
         * field is reset to null.
         */
        @JvmField
        var automationTestInfo: JSONObject? = null

        /**
         * Counts read-only mounts ("mounted_ro") as available, so a true result does not mean the
         * storage can be written. Any other state, such as "removed" or "unmounted", returns
         * false.
         */
        @JvmStatic
        fun isExternalStorageAvailable(): Boolean {
            val externalStorageState = Environment.getExternalStorageState()
            return externalStorageState != null && externalStorageState.length > 0 &&
                (externalStorageState == "mounted" || externalStorageState == "mounted_ro") &&
                Environment.getExternalStorageDirectory() != null
        }

        /**
         * Packs the int big-endian, most significant byte first. For 258 the result is [0, 0, 1,
         * 2]. Negative inputs still work: shr is arithmetic and toByte keeps only the low 8 bits,
         * so -1 becomes four 0xFF bytes even though % 256 yields -1.
         */
        @JvmStatic
        fun intToBytes(intVar: Int): ByteArray {
            val result = ByteArray(4)
            result[3] = (intVar % 256).toByte()
            result[2] = ((intVar shr 8) % 256).toByte()
            result[1] = ((intVar shr 16) % 256).toByte()
            result[0] = ((intVar shr 24) % 256).toByte()
            return result
        }

        /**
         * Copies the "slardar_filter" object from the cached settings into the "filters" object of
         * jsonObject, creating "filters" when it is missing. Merge direction and conflict handling
         * are left to JsonUtils.merge. A null input, missing settings, or an absent or empty
         * filter leaves jsonObject untouched, and the outer catch swallows every Throwable, so
         * callers never see an error.
         */
        @JvmStatic
        fun applySlardarFilter(jsonObject: JSONObject?) {
            if (jsonObject == null) {
                return
            }
            try {
                // Must run first, because it fills automationTestInfo from disk on the first call.
                loadAutomationTestInfo()
                // Takes a local non-null snapshot, so the later reads all use one object.
                val testInfo: JSONObject = automationTestInfo ?: return
                val slardarFilter: JSONObject? = testInfo.optJSONObject("slardar_filter")
                if (slardarFilter == null || slardarFilter.length() == 0) {
                    return
                }
                // The new object is attached to jsonObject before merging, so the merge below
                // mutates the copy that jsonObject already holds.
                var filters: JSONObject? = jsonObject.optJSONObject("filters")
                if (filters == null) {
                    filters = JSONObject()
                    try {
                        jsonObject.put("filters", filters)
                    } catch (unused: JSONException) {
                    }
                }
                JsonUtils.merge(filters, slardarFilter)
            } catch (unused: Throwable) {
            }
        }

        /**
         * Builds the full Glide registry for one Glide instance. It registers image header
         * parsers, source encoders, model loaders, decoders and transcoders, then lets manifest
         * modules and the annotation-generated module add to it. Within one bucket and
         * data/resource pair, entries added with append are tried in the order they were added.
         * The order of the calls below therefore sets priority. The shared bitmap and array pools
         * let decoding reuse memory.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createGlideRegistry(
            glide: Glide,
            manifestModules: List<*>,
            annotationGeneratedModule: AppGlideModule?,
        ): Registry {
            val bitmapPool = glide.bitmapPool
            val glideContext = glide.glideContext
            val context = glideContext.applicationContext
            val glideExperiments = glideContext.experiments
            val registry = Registry()

            val defaultParser = DefaultImageHeaderParser()
            // The default parser is registered first. The EXIF-based parser is added after it only
            // on API 27 and above.
            registry.register(defaultParser)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                val exifParser = ExifInterfaceImageHeaderParser()
                registry.register(exifParser)
            }
            val resources = context.resources

            // Read after both parsers are registered, so on API 27+ every decoder built from this
            // list also sees the EXIF parser.
            val imageHeaderParsers = registry.imageHeaderParsers
            val arrayPool = glide.arrayPool
            val byteBufferGifDecoder =
                ByteBufferGifDecoder(context, imageHeaderParsers, bitmapPool, arrayPool)
            val parcelVideoDecoder = VideoDecoder.parcel(bitmapPool)
            val downsampler = Downsampler(
                registry.imageHeaderParsers,
                resources.displayMetrics,
                bitmapPool,
                arrayPool,
            )

            // These two decoders are reused below for the BitmapDrawable entries, so the choice
            // made here applies to both Bitmap and BitmapDrawable targets.
            val bitmapDecoder: ResourceDecoder<ByteBuffer, Bitmap>
            val bitmapDecoder2: ResourceDecoder<InputStream, Bitmap>
            // Uses the platform ImageDecoder-based decoders only when both conditions hold: API
            // 28+ and the EnableImageDecoderForBitmaps experiment switched on. Otherwise both
            // inputs go through the shared Downsampler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                glideExperiments.isEnabled(EnableImageDecoderForBitmaps::class.java)
            ) {
                bitmapDecoder2 = InputStreamBitmapImageDecoderResourceDecoder()
                bitmapDecoder = ByteBufferBitmapImageDecoderResourceDecoder()
            } else {
                bitmapDecoder = ByteBufferBitmapDecoder(downsampler)
                bitmapDecoder2 = StreamBitmapDecoder(downsampler, arrayPool)
            }

            // --- Animated image decoders ---
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Appended before every other decoder, so on API 28+ these animated decoders are
                // the first candidates for InputStream and ByteBuffer to Drawable.
                registry.append(
                    "Animation",
                    InputStream::class.java,
                    Drawable::class.java,
                    AnimatedImageDecoder.streamDecoder(imageHeaderParsers, arrayPool)
                )
                registry.append(
                    "Animation",
                    ByteBuffer::class.java,
                    Drawable::class.java,
                    AnimatedImageDecoder.byteBufferDecoder(imageHeaderParsers, arrayPool)
                )
            }

            val contentUriDrawableDecoder = ResourceDrawableDecoder(context)
            val bitmapEncoder = BitmapEncoder(arrayPool)
            val bitmapBytesTranscoder = BitmapBytesTranscoder()
            val gifDrawableBytesTranscoder = GifDrawableBytesTranscoder()
            val contentResolver: ContentResolver = context.contentResolver

            val byteBufferEncoder = ByteBufferEncoder()
            // Encoders for raw source data, used when Glide writes the original bytes to its disk
            // cache.
            registry.append(ByteBuffer::class.java, byteBufferEncoder)
            val streamEncoder = StreamEncoder(arrayPool)
            registry.append(InputStream::class.java, streamEncoder)

            registry.append("Bitmap", ByteBuffer::class.java, Bitmap::class.java, bitmapDecoder)
            registry.append("Bitmap", InputStream::class.java, Bitmap::class.java, bitmapDecoder2)
            val fingerprint = Build.FINGERPRINT
            // Skipped when the build fingerprint is exactly "robolectric", as under the
            // Robolectric test runner. The same check guards the ParcelFileDescriptor rewinder
            // further down.
            if ("robolectric" != fingerprint) {
                registry.append(
                    "Bitmap",
                    ParcelFileDescriptor::class.java,
                    Bitmap::class.java,
                    ParcelFileDescriptorBitmapDecoder(downsampler)
                )
            }
            registry.append(
                "Bitmap",
                AssetFileDescriptor::class.java,
                Bitmap::class.java,
                VideoDecoder.asset(bitmapPool)
            )
            // Added after ParcelFileDescriptorBitmapDecoder, so a file descriptor is first decoded
            // as an image and only then handed to video frame extraction.
            registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelVideoDecoder)
            // Passes a Bitmap model through unchanged. Together with UnitBitmapDecoder, this lets
            // an already decoded Bitmap be loaded like any other model.
            registry.append(Bitmap::class.java, Bitmap::class.java, UnitModelLoader.Factory.getInstance())
            registry.append("Bitmap", Bitmap::class.java, Bitmap::class.java, UnitBitmapDecoder())
            registry.append(Bitmap::class.java, bitmapEncoder)
            // Each BitmapDrawable entry wraps the matching Bitmap decoder instance, so the two
            // targets stay consistent for every input type.
            registry.append(
                "BitmapDrawable",
                ByteBuffer::class.java,
                BitmapDrawable::class.java,
                BitmapDrawableDecoder(resources, bitmapDecoder)
            )
            registry.append(
                "BitmapDrawable",
                InputStream::class.java,
                BitmapDrawable::class.java,
                BitmapDrawableDecoder(resources, bitmapDecoder2)
            )
            registry.append(
                "BitmapDrawable",
                ParcelFileDescriptor::class.java,
                BitmapDrawable::class.java,
                BitmapDrawableDecoder(resources, parcelVideoDecoder)
            )
            registry.append(
                BitmapDrawable::class.java,
                BitmapDrawableEncoder(bitmapPool, bitmapEncoder)
            )
            registry.append(
                "Animation",
                InputStream::class.java,
                GifDrawable::class.java,
                StreamGifDecoder(imageHeaderParsers, byteBufferGifDecoder, arrayPool)
            )
            registry.append("Animation", ByteBuffer::class.java, GifDrawable::class.java, byteBufferGifDecoder)
            registry.append(GifDrawable::class.java, GifDrawableEncoder())
            // A GifDecoder model passes through unchanged and GifFrameResourceDecoder turns it
            // into a single Bitmap frame.
            registry.append(GifDecoder::class.java, GifDecoder::class.java, UnitModelLoader.Factory.getInstance())
            registry.append(
                "Bitmap",
                GifDecoder::class.java,
                Bitmap::class.java,
                GifFrameResourceDecoder(bitmapPool)
            )
            registry.append("legacy_append", Uri::class.java, Drawable::class.java, contentUriDrawableDecoder)
            // Wraps the same Drawable decoder, so both Uri targets are decoded by one
            // ResourceDrawableDecoder.
            registry.append(
                "legacy_append",
                Uri::class.java,
                Bitmap::class.java,
                ResourceBitmapDecoder(contentUriDrawableDecoder, bitmapPool)
            )
            // Rewinders let a stream or buffer be read again from its start after a header parser
            // has consumed bytes from it.
            registry.register(ByteBufferRewinder.Factory())
            registry.append(File::class.java, ByteBuffer::class.java, ByteBufferFileLoader.Factory())
            registry.append(File::class.java, InputStream::class.java, FileLoader.StreamFactory())
            registry.append("legacy_append", File::class.java, File::class.java, FileDecoder())
            registry.append(File::class.java, ParcelFileDescriptor::class.java, FileLoader.FileDescriptorFactory())
            registry.append(File::class.java, File::class.java, UnitModelLoader.Factory.getInstance())
            registry.register(InputStreamRewinder.Factory(arrayPool))
            if ("robolectric" != fingerprint) {
                registry.register(ParcelFileDescriptorRewinder.Factory())
            }

            // --- Resources ID/URI Loaders ---
            val streamFactory = DirectResourceLoader.inputStreamFactory(context)
            val fileDescriptorFactory = DirectResourceLoader.assetFileDescriptorFactory(context)
            val drawableFactory = DirectResourceLoader.drawableFactory(context)

            // Every resource-id loader is registered for both the primitive int class and the
            // boxed Integer class, because a model may reach the registry as either one.
            registry.append(Integer.TYPE, InputStream::class.java, streamFactory)
            registry.append(Int::class.javaObjectType, InputStream::class.java, streamFactory)
            registry.append(Integer.TYPE, AssetFileDescriptor::class.java, fileDescriptorFactory)
            registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, fileDescriptorFactory)
            registry.append(Integer.TYPE, Drawable::class.java, drawableFactory)
            registry.append(Int::class.javaObjectType, Drawable::class.java, drawableFactory)
            registry.append(Uri::class.java, InputStream::class.java, ResourceUriLoader.newStreamFactory(context))
            registry.append(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                ResourceUriLoader.newAssetFileDescriptorFactory(context)
            )

            val resourceUriLoaderFactory = ResourceLoader.UriFactory(resources)
            val resourceUriLoaderFactory2 = ResourceLoader.AssetFileDescriptorFactory(resources)
            val resourceUriLoaderFactory3 = ResourceLoader.StreamFactory(resources)

            // These ResourceLoader factories come after the DirectResourceLoader factories for the
            // same int/Integer pairs, so they are tried only after those.
            registry.append(Int::class.javaObjectType, Uri::class.java, resourceUriLoaderFactory)
            registry.append(Integer.TYPE, Uri::class.java, resourceUriLoaderFactory)
            registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceUriLoaderFactory2)
            registry.append(Integer.TYPE, AssetFileDescriptor::class.java, resourceUriLoaderFactory2)
            registry.append(Int::class.javaObjectType, InputStream::class.java, resourceUriLoaderFactory3)
            registry.append(Integer.TYPE, InputStream::class.java, resourceUriLoaderFactory3)

            // --- Strings URI Models ---
            registry.append(String::class.java, InputStream::class.java, DataUrlLoader.StreamFactory<String>())
            registry.append(Uri::class.java, InputStream::class.java, DataUrlLoader.StreamFactory<Uri>())
            registry.append(String::class.java, InputStream::class.java, StringLoader.StreamFactory())
            registry.append(
                String::class.java,
                ParcelFileDescriptor::class.java,
                StringLoader.FileDescriptorFactory()
            )
            registry.append(
                String::class.java,
                AssetFileDescriptor::class.java,
                StringLoader.AssetFileDescriptorFactory()
            )

            // --- Assets ---
            registry.append(
                Uri::class.java,
                InputStream::class.java,
                AssetUriLoader.StreamFactory(context.assets)
            )
            registry.append(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                AssetUriLoader.FileDescriptorFactory(context.assets)
            )
            // The media store thumbnail loaders are appended ahead of the generic content-resolver
            // Uri loaders, so they are tried first for Uri to InputStream.
            registry.append(Uri::class.java, InputStream::class.java, MediaStoreImageThumbLoader.Factory(context))
            registry.append(Uri::class.java, InputStream::class.java, MediaStoreVideoThumbLoader.Factory(context))

            // --- Android Q media store loaders ---
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                registry.append(
                    Uri::class.java,
                    InputStream::class.java,
                    QMediaStoreUriLoader.InputStreamFactory(context)
                )
                registry.append(
                    Uri::class.java,
                    ParcelFileDescriptor::class.java,
                    QMediaStoreUriLoader.FileDescriptorFactory(context)
                )
            }

            // Content-resolver loaders added late, so any Uri not claimed by the more specific
            // loaders above still gets a stream or descriptor here.
            registry.append(Uri::class.java, InputStream::class.java, UriLoader.StreamFactory(contentResolver))
            registry.append(
                Uri::class.java,
                ParcelFileDescriptor::class.java,
                UriLoader.FileDescriptorFactory(contentResolver)
            )
            registry.append(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                UriLoader.AssetFileDescriptorFactory(contentResolver)
            )
            registry.append(Uri::class.java, InputStream::class.java, UrlUriLoader.StreamFactory())
            registry.append(URL::class.java, InputStream::class.java, UrlLoader.StreamFactory())
            registry.append(Uri::class.java, File::class.java, MediaStoreFileLoader.Factory(context))
            // GlideUrl models go to the HTTP loader. String, Uri and URL models registered above
            // can be converted into GlideUrl by their own factories.
            registry.append(GlideUrl::class.java, InputStream::class.java, HttpGlideUrlLoader.Factory())

            // --- byte[] models ---
            registry.append(ByteArray::class.java, ByteBuffer::class.java, ByteArrayLoader.ByteBufferFactory())
            registry.append(ByteArray::class.java, InputStream::class.java, ByteArrayLoader.StreamFactory())
            registry.append(Uri::class.java, Uri::class.java, UnitModelLoader.Factory.getInstance())
            registry.append(Drawable::class.java, Drawable::class.java, UnitModelLoader.Factory.getInstance())
            registry.append("legacy_append", Drawable::class.java, Drawable::class.java, UnitDrawableDecoder())

            // --- Register Resource Transcoders ---
            registry.register(Bitmap::class.java, BitmapDrawable::class.java, BitmapDrawableTranscoder(resources))
            registry.register(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)
            // Shares the Bitmap and GIF byte transcoders with the standalone registrations, so a
            // Drawable is turned into bytes the same way as those types.
            registry.register(
                Drawable::class.java,
                ByteArray::class.java,
                DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifDrawableBytesTranscoder)
            )
            registry.register(GifDrawable::class.java, ByteArray::class.java, gifDrawableBytesTranscoder)

            val byteBufferVideoDecoder = VideoDecoder.byteBuffer(bitmapPool)
            // Appended last in the ByteBuffer to Bitmap chain, so video frame extraction from a
            // buffer runs only after the image decoders above have been tried.
            registry.append("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferVideoDecoder)
            registry.append(
                "legacy_append",
                ByteBuffer::class.java,
                BitmapDrawable::class.java,
                BitmapDrawableDecoder(resources, byteBufferVideoDecoder)
            )

            // --- Extra Glide Modules Config ---
            for (module in manifestModules as List<GlideModule>) {
                try {
                    module.registerComponents(context, glide, registry)
                } catch (e: AbstractMethodError) {
                    throw IllegalStateException(
                        "Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may " +
                            "be including Glide v3 even though you're using Glide v4. You'll need to find and remove " +
                            "(or update) the offending dependency. The v3 module name is: " + module.javaClass.name,
                        e
                    )
                }
            }
            // Runs last when present, so the generated module sees every registration, including
            // the manifest modules' changes.
            annotationGeneratedModule?.registerComponents(context, glide, registry)

            return registry
        }

        /**
         * Adds 0.5 before truncating, which rounds positive results half up. At density 2.75, 10f
         * gives 27.5 + 0.5 = 28.0 and so 28. Negative inputs truncate toward zero instead: -10f
         * gives -27. Uses system display metrics, not any particular Context.
         */
        @JvmStatic
        fun Float.dpToPx(): Int {
            return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }

        /**
         * Multiplies the index by the sum of slider gap and width, then adds half of f. With gap
         * 4, width 8, i = 2 and f = 8 the result is 12 * 2 + 4 = 28.
         */
        @JvmStatic
        fun indicatorOffset(indicatorOptions: IndicatorOptions, f: Float, i: Int): Float {
            return (indicatorOptions.sliderGap + indicatorOptions.sliderWidth) * i + f / 2
        }

        /**
         * Puts 0 under the "model" extra. Because no new-task flag is added, context should be an
         * Activity.
         */
        @JvmStatic
        fun startModelZeroActivity(context: Context) {
            val intent = Intent(context, ModelActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("model", 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Same as startModelZeroActivity but passes 1 under "model".
         */
        @JvmStatic
        fun startModelOneActivity(context: Context) {
            val intent = Intent(context, ModelActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("model", 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Reads a Lottie transform and returns it as an AnimatableTransform. Recognised keys: "a"
         * (anchor, only its "k" child), "p" position, "s" scale, "o" opacity, "r" and "rz"
         * rotation, "so" and "eo" start and end opacity. Every other key is skipped. Position,
         * rotation and start/end opacity stay null when absent. The last two constructor arguments
         * are always null.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseLayer(
            reader: JsonReader,
            composition: LottieComposition,
        ): AnimatableTransform {
            val currentToken = reader.peek()
            // The object's braces are consumed only when the reader is positioned at BEGIN_OBJECT.
            // This lets callers that have already entered the object call this too, and keeps
            // begin and end balanced either way.
            val isObject = currentToken == JsonToken.BEGIN_OBJECT
            if (isObject) {
                reader.beginObject()
            }
            var anchorPoint: AnimatablePathValue? = null
            var scale: AnimatableScaleValue? = null
            var opacity: AnimatableIntegerValue? = null
            var position: AnimatableValue<PointF, PointF>? = null
            var rotation: AnimatableFloatValue? = null
            var startOpacity: AnimatableFloatValue? = null
            var endOpacity: AnimatableFloatValue? = null
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "a" -> {
                        reader.beginObject()
                        while (reader.hasNext()) {
                            // Only "k" inside "a" is parsed. Sibling values are skipped so the
                            // reader stays aligned before endObject.
                            if (reader.nextName() == "k") {
                                anchorPoint = AnimatablePathValueParser.parse(reader, composition)
                            } else {
                                reader.skipValue()
                            }
                        }
                        reader.endObject()
                    }
                    "r" -> {
                        rotation = AnimatableValueParser.parseFloat(reader, composition, false)
                    }
                    "eo" -> {
                        endOpacity = AnimatableValueParser.parseFloat(reader, composition, false)
                    }
                    "rz" -> {
                        // "rz" adds a composition warning and is then parsed like "r" into the
                        // same variable. If both keys are present, whichever appears later in the
                        // JSON wins.
                        composition.addWarning("Lottie doesn't support 3D layers.")
                        rotation = AnimatableValueParser.parseFloat(reader, composition, false)
                    }
                    "so" -> {
                        startOpacity = AnimatableValueParser.parseFloat(reader, composition, false)
                    }
                    "p" -> {
                        position = TransformPartParsers.parseSplitPath(reader, composition)
                    }
                    "s" -> {
                        scale = TransformPartParsers.parseScale(reader, composition)
                    }
                    "o" -> {
                        opacity = TransformPartParsers.parseInteger(reader, composition)
                    }
                    else -> {
                        reader.skipValue()
                    }
                }
            }
            if (isObject) {
                reader.endObject()
            }
            // A missing anchor is logged and replaced with a single keyframe at (0, 0), so the
            // returned transform always has an anchor.
            if (anchorPoint == null) {
                Log.w(
                    "LOTTIE",
                    "Layer has no transform property. You may be using an unsupported layer type such as a camera."
                )
                anchorPoint = AnimatablePathValue(listOf(Keyframe(PointF(0f, 0f))))
            }
            // Defaults when absent: scale 1.0 on both axes and opacity 100.
            val finalScale = scale ?: AnimatableScaleValue(ScaleXY(1.0f, 1.0f))
            val finalOpacity = opacity ?: AnimatableIntegerValue(listOf(Keyframe(100)))
            return AnimatableTransform(
                anchorPoint,
                position,
                finalScale,
                rotation,
                finalOpacity,
                startOpacity,
                endOpacity,
                null,
                null,
            )
        }

        /**
         * Shows the popup shifted upward by the navigation bar height. getIdentifier returns 0
         * when the system dimen is missing, and the code then falls back to 48 dp, for example 144
         * px at density 3. The options object from AppHelper is cast to PopupInfo; any other type
         * throws ClassCastException.
         */
        @JvmStatic
        fun adjustPopupForNavigationBar(popup: CenterConfirmPopup, context: BaseActivity<*>) {
            val resources = context.resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val height: Int = if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                val density: Float = resources.displayMetrics.density
                (48 * density).toInt()
            }
            val option = AppHelper(context).popupInfo as PopupInfo
            // Negative so the popup moves up by exactly that many pixels.
            option.offsetY = -height
            popup.popupInfo = option
            popup.show()
        }

        /**
         * Writes self[i] xor other[i] into current for length bytes. Each buffer is read or
         * written at its own position, and all three positions advance by length. For example 0x0F
         * xor 0xF0 stores 0xFF. A length of 0 changes nothing. A negative length, or any buffer
         * with fewer than length bytes remaining, throws IllegalArgumentException before any byte
         * moves.
         */
        @JvmStatic
        fun xorBuffers(current: ByteBuffer, self: ByteBuffer, other: ByteBuffer, length: Int) {
            if (length < 0 || self.remaining() < length || other.remaining() < length || current.remaining() < length) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            for (index in 0 until length) {
                current.put((self.get().toInt() xor other.get().toInt()).toByte())
            }
        }

        /**
         * Renders the stack trace through a StringWriter. Any Throwable raised while printing is
         * swallowed, so calling this never throws.
         */
        @JvmStatic
        fun Throwable.logStackTrace() {
            try {
                val writer = StringWriter()
                this.printStackTrace(PrintWriter(writer))
                writer.toString()
            } catch (unused: Throwable) {
            }
        }

        /**
         * Builds the path once as <external storage>/Android/data/<package
         * name>/AutomationTestInfo.json. For package com.example.app that ends in
         * /Android/data/com.example.app/AutomationTestInfo.json. It then parses the file at most
         * once.
         */
        @JvmStatic
        fun loadAutomationTestInfo() {
            if (automationTestInfoPath == null) {
                automationTestInfoPath =
                    Environment.getExternalStorageDirectory().absolutePath + "/Android/data/" +
                        O0O0ou166O0O0ou8bcu166_2.oOooOęoOooOၑę.packageName + "/AutomationTestInfo.json"
            }
            if (automationTestInfo == null) {
                try {
                    // The !! cannot fail here, because the path was assigned just above whenever
                    // it was null. Only JSONException and IOException become an empty object. Any
                    // other exception propagates and leaves the field null, so the next call tries
                    // again.
                    automationTestInfo = JSONObject(FileUtils.readFile(automationTestInfoPath!!))
                } catch (unused: JSONException) {
                    automationTestInfo = JSONObject()
                } catch (unused: IOException) {
                    automationTestInfo = JSONObject()
                }
            }
        }

        /**
         * Returns early unless the isEnabled(null) check passes. Otherwise it builds a string of
         * the form [type][extra]. A null extraInfo prints as an empty field, so ("upload", null)
         * gives "[upload][]". A null testType prints as "null" under %s.
         */
        @JvmStatic
        fun formatTestLog(testType: String?, extraInfo: String?) {
            var extraInfo = extraInfo
            extraInfo = extraInfo ?: ""
            if (!O0O0ou166O0O0ou8bcu166_2.O0O0oŦO0O0oࢼŦ.isEnabled(null)) {
                return
            }
            String.format("[%s][%s]", testType, extraInfo)
        }
    }
}

/** The type that the first build's GlideUtils names as its supertype; it declares no members. */
interface GlideUtilsContract
