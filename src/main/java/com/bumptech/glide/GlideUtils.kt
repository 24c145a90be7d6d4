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
import android.util.JsonReader
import android.util.JsonToken
import android.util.Log

import animatable.AnimatableFloatValue
import animatable.AnimatableKeyframeValue
import animatable.AnimatablePositionValue
import animatable.AnimatableTransform
import animatable.ItemList
import animated.AnimatedImageDecoder

import bitmap.BitmapEncoder
import bitmap.DefaultImageHeaderParser
import bitmap.DelegatingBitmapDecoder
import bitmap.Downsampler
import bitmap.DownsamplerDecoder
import bitmap.ExifInterfaceImageHeaderParser
import bitmap.ImageDecoderBitmapDecoder
import bitmap.UnitResourceDecoder
import bitmap.VideoDecoder

import builder.ComponentBuilder

import com.airbnb.lottie.LottieComposition
import com.ralnevan.insight.AppContextHolder
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.data.InputStreamRewinderFactory
import com.bumptech.glide.load.data.RewinderFactory
import com.bumptech.glide.load.resource.drawable.AnimatedDrawableDecoder
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder
import com.bumptech.glide.load.resource.gif.StreamGifDecoder
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.module.GlideModule
import com.dream.baselib.base.BaseActivity
import com.dream.senalib.advanced_popup.CenterConfirmPopup

import component.MultiRoleComponent
import config.ConfigManager
import decode.ResourceDecoder
import drawablebytes.CompositeTranscoder
import encode.SimpleEncoder
import indicator.IndicatorOptions
import initializer.FrameInitializer
import com.bumptech.glide.JsonUtils

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.net.URL
import java.nio.ByteBuffer

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.internal.ThreadContextSupport

import launcher.ModelActivity

import mediastore.MediaStoreLoaderFactory

import model.AssetUriLoaderFactory
import model.ContextModelLoaderFactory
import model.FileLoaderFactory
import model.GlideUrl
import model.ResourceLoaderFactory
import model.SimpleModelLoaderFactory
import model.UnitModelLoaderFactory
import model.UriLoaderFactory
import model.UrlLoaderFactory

import org.json.JSONException
import org.json.JSONObject

import parserutil.FileUtils
import parserutil.KeyframesParser
import pathparser.PathValueParser
import provider.EncoderEntry
import resource.ResourceComponent
import scaleparser.ScaleXYParser
import transcode.BytesTranscoder
import value.ScaleXY
import valueparser.AnimatableValueParser

abstract class GlideUtils : GlideUtilsContract {

    companion object {

        @JvmField
        var automationTestInfoPath: String? = null

        @JvmField
        var automationTestInfo: JSONObject? = null

        @JvmStatic
        fun isExternalStorageAvailable(): Boolean {
            val externalStorageState = Environment.getExternalStorageState()
            // Both mounted states count as available, so a read-only card still returns true. A
            // null or empty state returns false.
            return externalStorageState != null && externalStorageState.length > 0 &&
                (externalStorageState == "mounted" || externalStorageState == "mounted_ro") &&
                Environment.getExternalStorageDirectory() != null
        }

        @JvmStatic
        fun intToBytes(intVar: Int): ByteArray {
            // Big-endian: the most significant byte goes first. toByte keeps the low 8 bits, so
            // negative values encode correctly too. For example, 0x01020304 gives [1, 2, 3, 4] and
            // 258 gives [0, 0, 1, 2].
            val result = ByteArray(4)
            result[3] = (intVar % 256).toByte()
            result[2] = ((intVar shr 8) % 256).toByte()
            result[1] = ((intVar shr 16) % 256).toByte()
            result[0] = ((intVar shr 24) % 256).toByte()
            return result
        }

        @JvmStatic
        fun applySlardarFilter(jsonObject: JSONObject?) {
            // A null target is a no-op. Every failure below is swallowed, so this method never
            // throws.
            if (jsonObject == null) {
                return
            }
            try {
                loadAutomationTestInfo()
                val testInfo: JSONObject = automationTestInfo ?: return
                val slardarFilter: JSONObject? = testInfo.optJSONObject("slardar_filter")
                // A missing or empty "slardar_filter" leaves jsonObject untouched, and no
                // "filters" key is created.
                if (slardarFilter == null || slardarFilter.length() == 0) {
                    return
                }
                var filters: JSONObject? = jsonObject.optJSONObject("filters")
                // "filters" is created only when absent and there is something to merge into it.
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

            // The default parser is always added first. On O_MR1 and later the EXIF parser is
            // added after it.
            val defaultParser = DefaultImageHeaderParser()
            val parserRegistry = registry.imageHeaderParserRegistry
            synchronized(parserRegistry) {
                parserRegistry.items.add(defaultParser)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                val exifParser = ExifInterfaceImageHeaderParser()
                val exifParserRegistry = registry.imageHeaderParserRegistry
                synchronized(exifParserRegistry) {
                    exifParserRegistry.items.add(exifParser)
                }
            }
            val resources = context.resources

            val imageHeaderParsers = registry.imageHeaderParsers
            val arrayPool = glide.arrayPool
            val byteBufferGifDecoder =
                ByteBufferGifDecoder(context, imageHeaderParsers, bitmapPool, arrayPool)
            val parcelVideoDecoder = VideoDecoder(bitmapPool, FrameInitializer(18))
            val downsampler = Downsampler(
                registry.imageHeaderParsers,
                resources.displayMetrics,
                bitmapPool,
                arrayPool,
            )

            val bitmapDecoder: ResourceDecoder<ByteBuffer, Bitmap>
            val bitmapDecoder2: ResourceDecoder<InputStream, Bitmap>
            // The ImageDecoder path needs both API P and the experiment flag. The ByteBuffer and
            // InputStream decoders are switched together, so both sources decode the same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                glideExperiments.experiments.containsKey(EnableImageDecoderForBitmaps::class.java)
            ) {
                bitmapDecoder2 = ImageDecoderBitmapDecoder(1)
                bitmapDecoder = ImageDecoderBitmapDecoder(0)
            } else {
                bitmapDecoder = DownsamplerDecoder(downsampler, 0)
                bitmapDecoder2 = DelegatingBitmapDecoder(2, downsampler, arrayPool)
            }

            // --- Animated image decoders ---
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // These are added before the GIF decoders in the same "Animation" bucket. Within a
                // bucket, decoders are tried in the order they were appended.
                registry.appendDecoder(
                    AnimatedDrawableDecoder(AnimatedImageDecoder(11, imageHeaderParsers, arrayPool), 1),
                    InputStream::class.java,
                    Drawable::class.java,
                    "Animation"
                )
                registry.appendDecoder(
                    AnimatedDrawableDecoder(AnimatedImageDecoder(11, imageHeaderParsers, arrayPool), 0),
                    ByteBuffer::class.java,
                    Drawable::class.java,
                    "Animation"
                )
            }

            val contentUriDrawableDecoder = ResourceDrawableDecoder(context)
            val bitmapEncoder = BitmapEncoder(arrayPool)
            val bitmapBytesTranscoder = BytesTranscoder(1)
            val gifDrawableBytesTranscoder = MultiRoleComponent(19)
            val contentResolver: ContentResolver = context.contentResolver

            val byteBufferEncoder = SimpleEncoder(16)
            val encoderRegistry = registry.encoderRegistry
            synchronized(encoderRegistry) {
                encoderRegistry.items.add(EncoderEntry(ByteBuffer::class.java, byteBufferEncoder))
            }
            val streamEncoder = ResourceComponent(arrayPool, 27)
            val streamEncoderRegistry = registry.encoderRegistry
            synchronized(streamEncoderRegistry) {
                streamEncoderRegistry.items.add(EncoderEntry(InputStream::class.java, streamEncoder))
            }

            // Decoders for the same source and resource types are tried in append order. Moving
            // these lines changes which decoder gets the first attempt.
            registry.appendDecoder(bitmapDecoder, ByteBuffer::class.java, Bitmap::class.java, "Bitmap")
            registry.appendDecoder(bitmapDecoder2, InputStream::class.java, Bitmap::class.java, "Bitmap")
            val fingerprint = Build.FINGERPRINT
            // Under Robolectric, decoding from ParcelFileDescriptor is not registered. The
            // rewinder registration further down repeats this check, so the two stay consistent.
            if ("robolectric" != fingerprint) {
                registry.appendDecoder(
                    DownsamplerDecoder(downsampler, 1),
                    ParcelFileDescriptor::class.java,
                    Bitmap::class.java,
                    "Bitmap"
                )
            }
            registry.appendDecoder(
                VideoDecoder(bitmapPool, FrameInitializer()),
                AssetFileDescriptor::class.java,
                Bitmap::class.java,
                "Bitmap"
            )
            registry.appendDecoder(parcelVideoDecoder, ParcelFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
            val unitLoaderFactory = UnitModelLoaderFactory.instance
            registry.appendModelLoader(Bitmap::class.java, Bitmap::class.java, unitLoaderFactory)
            registry.appendDecoder(UnitResourceDecoder(0), Bitmap::class.java, Bitmap::class.java, "Bitmap")
            registry.appendResourceEncoder(Bitmap::class.java, bitmapEncoder)
            // These BitmapDrawable decoders wrap the Bitmap decoders chosen above. Changing
            // bitmapDecoder or bitmapDecoder2 also changes these paths.
            registry.appendDecoder(
                DelegatingBitmapDecoder(resources, bitmapDecoder),
                ByteBuffer::class.java,
                BitmapDrawable::class.java,
                "BitmapDrawable"
            )
            registry.appendDecoder(
                DelegatingBitmapDecoder(resources, bitmapDecoder2),
                InputStream::class.java,
                BitmapDrawable::class.java,
                "BitmapDrawable"
            )
            registry.appendDecoder(
                DelegatingBitmapDecoder(resources, parcelVideoDecoder),
                ParcelFileDescriptor::class.java,
                BitmapDrawable::class.java,
                "BitmapDrawable"
            )
            registry.appendResourceEncoder(
                BitmapDrawable::class.java,
                ComponentBuilder(bitmapPool, bitmapEncoder, 10)
            )
            registry.appendDecoder(
                StreamGifDecoder(imageHeaderParsers, byteBufferGifDecoder, arrayPool),
                InputStream::class.java,
                GifDrawable::class.java,
                "Animation"
            )
            registry.appendDecoder(byteBufferGifDecoder, ByteBuffer::class.java, GifDrawable::class.java, "Animation")
            registry.appendResourceEncoder(GifDrawable::class.java, GifDrawableEncoder())
            registry.appendModelLoader(GifDecoder::class.java, GifDecoder::class.java, unitLoaderFactory)
            registry.appendDecoder(
                GifFrameResourceDecoder(bitmapPool),
                GifDecoder::class.java,
                Bitmap::class.java,
                "Bitmap"
            )
            // The Uri-to-Bitmap decoder below wraps this same Drawable decoder instance.
            registry.appendDecoder(contentUriDrawableDecoder, Uri::class.java, Drawable::class.java, "legacy_append")
            registry.appendDecoder(
                DelegatingBitmapDecoder(1, contentUriDrawableDecoder, bitmapPool),
                Uri::class.java,
                Bitmap::class.java,
                "legacy_append"
            )
            registry.registerRewinder(RewinderFactory(2))
            registry.appendModelLoader(File::class.java, ByteBuffer::class.java, SimpleModelLoaderFactory(2))
            registry.appendModelLoader(File::class.java, InputStream::class.java, FileLoaderFactory(1))
            registry.appendDecoder(UnitResourceDecoder(2), File::class.java, File::class.java, "legacy_append")
            registry.appendModelLoader(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(0))
            registry.appendModelLoader(File::class.java, File::class.java, unitLoaderFactory)
            // The InputStream rewinder draws its buffers from the shared arrayPool.
            registry.registerRewinder(InputStreamRewinderFactory(arrayPool))
            if ("robolectric" != fingerprint) {
                registry.registerRewinder(RewinderFactory(1))
            }

            // --- Resources ID/URI Loaders ---
            val streamFactory = ContextModelLoaderFactory(context, 2)
            val fileDescriptorFactory = ContextModelLoaderFactory(context, 0)
            val drawableFactory = ContextModelLoaderFactory(context, 1)

            // Each loader is registered for both the primitive int class and the boxed Integer
            // class, so a resource id matches whichever class the model reports.
            registry.appendModelLoader(Integer.TYPE, InputStream::class.java, streamFactory)
            registry.appendModelLoader(Integer::class.java, InputStream::class.java, streamFactory)
            registry.appendModelLoader(Integer.TYPE, AssetFileDescriptor::class.java, fileDescriptorFactory)
            registry.appendModelLoader(Integer::class.java, AssetFileDescriptor::class.java, fileDescriptorFactory)
            registry.appendModelLoader(Integer.TYPE, Drawable::class.java, drawableFactory)
            registry.appendModelLoader(Integer::class.java, Drawable::class.java, drawableFactory)
            registry.appendModelLoader(Uri::class.java, InputStream::class.java, ContextModelLoaderFactory(context, 5))
            registry.appendModelLoader(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                ContextModelLoaderFactory(context, 4)
            )

            val resourceUriLoaderFactory = ResourceLoaderFactory(resources, 2)
            val resourceUriLoaderFactory2 = ResourceLoaderFactory(resources, 0)
            val resourceUriLoaderFactory3 = ResourceLoaderFactory(resources, 1)

            registry.appendModelLoader(Integer::class.java, Uri::class.java, resourceUriLoaderFactory)
            registry.appendModelLoader(Integer.TYPE, Uri::class.java, resourceUriLoaderFactory)
            registry.appendModelLoader(Integer::class.java, AssetFileDescriptor::class.java, resourceUriLoaderFactory2)
            registry.appendModelLoader(Integer.TYPE, AssetFileDescriptor::class.java, resourceUriLoaderFactory2)
            registry.appendModelLoader(Integer::class.java, InputStream::class.java, resourceUriLoaderFactory3)
            registry.appendModelLoader(Integer.TYPE, InputStream::class.java, resourceUriLoaderFactory3)

            // --- Strings URI Models ---
            registry.appendModelLoader(String::class.java, InputStream::class.java, UrlLoaderFactory(0))
            // Several loaders share the Uri-to-InputStream pair. All of them stay registered and
            // are consulted in the order appended here.
            registry.appendModelLoader(Uri::class.java, InputStream::class.java, UrlLoaderFactory(0))
            registry.appendModelLoader(String::class.java, InputStream::class.java, SimpleModelLoaderFactory(5))
            registry.appendModelLoader(
                String::class.java,
                ParcelFileDescriptor::class.java,
                SimpleModelLoaderFactory(4)
            )
            registry.appendModelLoader(
                String::class.java,
                AssetFileDescriptor::class.java,
                SimpleModelLoaderFactory(3)
            )

            // --- Assets ---
            registry.appendModelLoader(
                Uri::class.java,
                InputStream::class.java,
                AssetUriLoaderFactory(context.assets, 1)
            )
            registry.appendModelLoader(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                AssetUriLoaderFactory(context.assets, 0)
            )
            registry.appendModelLoader(Uri::class.java, InputStream::class.java, ContextModelLoaderFactory(context, 6))
            registry.appendModelLoader(Uri::class.java, InputStream::class.java, ContextModelLoaderFactory(context, 7))

            // --- Android Q media store loaders ---
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                registry.appendModelLoader(
                    Uri::class.java,
                    InputStream::class.java,
                    MediaStoreLoaderFactory(context, 1)
                )
                registry.appendModelLoader(
                    Uri::class.java,
                    ParcelFileDescriptor::class.java,
                    MediaStoreLoaderFactory(context, 0)
                )
            }

            registry.appendModelLoader(Uri::class.java, InputStream::class.java, UriLoaderFactory(contentResolver, 2))
            registry.appendModelLoader(
                Uri::class.java,
                ParcelFileDescriptor::class.java,
                UriLoaderFactory(contentResolver, 1)
            )
            registry.appendModelLoader(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                UriLoaderFactory(contentResolver, 0)
            )
            registry.appendModelLoader(Uri::class.java, InputStream::class.java, SimpleModelLoaderFactory(6))
            registry.appendModelLoader(URL::class.java, InputStream::class.java, SimpleModelLoaderFactory(7))
            registry.appendModelLoader(Uri::class.java, File::class.java, ContextModelLoaderFactory(context, 3))
            registry.appendModelLoader(GlideUrl::class.java, InputStream::class.java, UrlLoaderFactory(1))

            // --- byte[] models ---
            registry.appendModelLoader(ByteArray::class.java, ByteBuffer::class.java, SimpleModelLoaderFactory(0))
            registry.appendModelLoader(ByteArray::class.java, InputStream::class.java, SimpleModelLoaderFactory(1))
            registry.appendModelLoader(Uri::class.java, Uri::class.java, unitLoaderFactory)
            registry.appendModelLoader(Drawable::class.java, Drawable::class.java, unitLoaderFactory)
            registry.appendDecoder(UnitResourceDecoder(1), Drawable::class.java, Drawable::class.java, "legacy_append")

            // --- Register Resource Transcoders ---
            registry.registerTranscoder(Bitmap::class.java, BitmapDrawable::class.java, ResourceComponent(resources))
            registry.registerTranscoder(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)
            registry.registerTranscoder(
                Drawable::class.java,
                ByteArray::class.java,
                CompositeTranscoder(12, bitmapPool, bitmapBytesTranscoder, gifDrawableBytesTranscoder)
            )
            registry.registerTranscoder(GifDrawable::class.java, ByteArray::class.java, gifDrawableBytesTranscoder)

            val byteBufferVideoDecoder = VideoDecoder(bitmapPool, MultiRoleComponent(18))
            registry.appendDecoder(byteBufferVideoDecoder, ByteBuffer::class.java, Bitmap::class.java, "legacy_append")
            registry.appendDecoder(
                DelegatingBitmapDecoder(resources, byteBufferVideoDecoder),
                ByteBuffer::class.java,
                BitmapDrawable::class.java,
                "legacy_append"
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
            // The annotation-generated module runs after all manifest modules, so its
            // registrations follow theirs.
            annotationGeneratedModule?.registerComponents(context, glide, registry)

            return registry
        }

        @JvmStatic
        fun Float.dpToPx(): Int {
            // Adding 0.5 rounds to the nearest pixel for non-negative values. For example, 10 dp
            // at density 2.75 gives 27.5 + 0.5, which is 28 px.
            return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }

        @JvmStatic
        fun indicatorOffset(indicatorOptions: IndicatorOptions, f: Float, i: Int): Float {
            // Each step is one gap plus one slider width, plus half of f. For example, gap 4,
            // width 8, i = 2 and f = 10 give 12 * 2 + 5 = 29.
            return (indicatorOptions.sliderGap + indicatorOptions.sliderWidth) * i + f / 2
        }

        @JvmStatic
        fun startModelZeroActivity(context: Context) {
            val intent = Intent(context, ModelActivity::class.java)
            val bundle = Bundle()
            // The "model" extra is the only thing that differs between the two launchers: 0 here,
            // 1 below.
            bundle.putInt("model", 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startModelOneActivity(context: Context) {
            val intent = Intent(context, ModelActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("model", 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseLayer(
            reader: JsonReader,
            composition: LottieComposition,
        ): AnimatableTransform {
            // The transform may arrive as its own object or as bare fields. In the second case the
            // keys are read from the object the caller already opened, and only a BEGIN_OBJECT is
            // consumed here.
            val currentToken = reader.peek()
            val isObject = currentToken == JsonToken.BEGIN_OBJECT
            if (isObject) {
                reader.beginObject()
            }
            var anchorPoint: ItemList? = null
            var scale: AnimatableKeyframeValue? = null
            var opacity: AnimatableKeyframeValue? = null
            var position: AnimatablePositionValue? = null
            var rotation: AnimatableFloatValue? = null
            var startOpacity: AnimatableFloatValue? = null
            var endOpacity: AnimatableFloatValue? = null
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "a" -> {
                        reader.beginObject()
                        while (reader.hasNext()) {
                            // Only "k" is read from the anchor object. Other keys are skipped so
                            // the reader stays aligned.
                            if (reader.nextName() == "k") {
                                anchorPoint = PathValueParser.parse(reader, composition)
                            } else {
                                reader.skipValue()
                            }
                        }
                        reader.endObject()
                    }
                    "o" -> {
                        opacity = AnimatableValueParser.parseInteger(reader, composition)
                    }
                    "p" -> {
                        position = PathValueParser.parseSplitPath(reader, composition)
                    }
                    "r" -> {
                        rotation = AnimatableValueParser.parseFloat(reader, composition, false)
                    }
                    "s" -> {
                        scale = AnimatableKeyframeValue(
                            KeyframesParser.parse(1.0f, reader, composition, ScaleXYParser.INSTANCE),
                            4
                        )
                    }
                    "eo" -> {
                        endOpacity = AnimatableValueParser.parseFloat(reader, composition, false)
                    }
                    "rz" -> {
                        // "rz" is read into the same field as "r". Whichever key comes later in
                        // the JSON wins.
                        composition.addWarning("Lottie doesn't support 3D layers.")
                        rotation = AnimatableValueParser.parseFloat(reader, composition, false)
                    }
                    "so" -> {
                        startOpacity = AnimatableValueParser.parseFloat(reader, composition, false)
                    }
                    else -> {
                        reader.skipValue()
                    }
                }
            }
            // This closes only the object opened above. The caller's enclosing object is left
            // open.
            if (isObject) {
                reader.endObject()
            }
            // A missing anchor logs a warning and falls back to an empty list instead of failing
            // the parse.
            if (anchorPoint == null) {
                Log.w(
                    "LOTTIE",
                    "Layer has no transform property. You may be using an unsupported layer type such as a camera."
                )
                anchorPoint = ItemList(0)
            }
            // Scale and opacity always get defaults; scale defaults to 1 on both axes. Position,
            // rotation and the start and end opacities may stay null.
            val finalScale = scale ?: AnimatableKeyframeValue(ScaleXY(1.0f, 1.0f))
            val finalOpacity = opacity ?: AnimatableKeyframeValue(2)
            return AnimatableTransform(
                anchorPoint,
                position,
                finalScale,
                rotation,
                finalOpacity,
                startOpacity,
                endOpacity,
            )
        }

        @JvmStatic
        fun adjustPopupForNavigationBar(popup: CenterConfirmPopup, context: BaseActivity) {
            val resources = context.resources
            // getIdentifier returns 0 when the platform has no such dimension, and that triggers
            // the fallback.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val height: Int = if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                // The fallback is 48 dp. For example, at density 3.0 it gives 144 px.
                val density: Float = resources.displayMetrics.density
                (48 * density).toInt()
            }
            // The cast throws ClassCastException if popupInfo is not a PopupInfo.
            val option = ComponentBuilder(context).popupInfo as PopupInfo
            // A negative offset moves the popup up by the navigation bar height.
            option.offsetY = -height
            popup.popupInfo = option
            popup.show()
        }

        // Runs the block on the caller's thread with the given context's thread-local state installed.
        @JvmStatic
        suspend fun withPreloadContext(
            context: CoroutineContext,
            value: Any?,
            overrideData: Any?,
            block: suspend (Any?) -> Any?,
        ): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldContext = ThreadContextSupport.updateThreadContext(context, overrideData)
            // The previous thread context is restored before returning, whether the block
            // completes, suspends or throws. It is therefore installed only while the block runs
            // synchronously on this thread.
            try {
                block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(continuation, context))
            } finally {
                ThreadContextSupport.restoreThreadContext(context, oldContext)
            }
        }

        @JvmStatic
        fun xorBuffers(current: ByteBuffer, self: ByteBuffer, other: ByteBuffer, length: Int) {
            // All bounds are checked before any byte is read or written. Invalid arguments
            // therefore leave every buffer position unchanged.
            if (length < 0 || self.remaining() < length || other.remaining() < length || current.remaining() < length) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            // Each buffer's position advances by length. A length of 0 does nothing. For example,
            // 0x0F xor 0xFF writes 0xF0.
            for (index in 0 until length) {
                current.put((self.get().toInt() xor other.get().toInt()).toByte())
            }
        }

        @JvmStatic
        fun Throwable.logStackTrace() {
            // Any failure while printing the trace is swallowed, so this never throws.
            try {
                val writer = StringWriter()
                this.printStackTrace(PrintWriter(writer))
                writer.toString()
            } catch (unused: Throwable) {
            }
        }

        @JvmStatic
        fun loadAutomationTestInfo() {
            // The path is built once. An earlier assignment to automationTestInfoPath takes
            // precedence.
            if (automationTestInfoPath == null) {
                automationTestInfoPath =
                    Environment.getExternalStorageDirectory().absolutePath + "/Android/data/" +
                        AppContextHolder.context.packageName + "/AutomationTestInfo.json"
            }
            // The parsed result is cached. JSON or IO failures cache an empty object, so the file
            // is not read again. Any other exception leaves automationTestInfo null, and the next
            // call retries.
            if (automationTestInfo == null) {
                try {
                    automationTestInfo = JSONObject(FileUtils.readFile(automationTestInfoPath))
                } catch (unused: JSONException) {
                    automationTestInfo = JSONObject()
                } catch (unused: IOException) {
                    automationTestInfo = JSONObject()
                }
            }
        }

        @JvmStatic
        fun formatTestLog(testType: String?, extraInfo: String?) {
            var extraInfo = extraInfo
            // A null extraInfo becomes the empty string before formatting.
            extraInfo = extraInfo ?: ""
            // Nothing is formatted unless ConfigManager reports enabled for a null key.
            if (!ConfigManager.getInstance().isEnabled(null)) {
                return
            }
            String.format("[%s][%s]", testType, extraInfo)
        }
    }
}
