/*
 * Static helpers, exposed to Java through @JvmStatic, that build drawables and layout params, join
 * strings and numbers with StringBuilder, and pass the joined text to loggers or views. They also
 * compute a few small sums and hashes. No state is kept between calls. Several methods append to a
 * StringBuilder the caller passes in, so that builder still holds the added text after the call.
 */
package com.bytedance.msdk.core.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.msdk.k.i.q
import com.bytedance.sdk.component.adexpress.dynamic.q.yz
import com.bytedance.sdk.component.widget.recycler.RecyclerView
import com.bytedance.sdk.openadsdk.core.h.h
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo
import com.kwad.sdk.core.d.c
import com.ss.android.paidownloadlib.utils.o
import java.io.File
import kotlin.jvm.internal.Intrinsics

object UiUtils {

    @JvmStatic
    fun createGradientDrawable(shape: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = shape
        return gradientDrawable
    }

    @JvmStatic
    fun createLinearLayoutParams(view: TextView, id: Int, width: Int, height: Int): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(width, height)
        view.id = id
        return params
    }

    @JvmStatic
    fun createRelativeLayoutParams(width: Int, height: Int, verb: Int, anchor: Int): RelativeLayout.LayoutParams {
        val params = RelativeLayout.LayoutParams(width, height)
        params.addRule(verb, anchor)
        return params
    }

    @JvmStatic
    fun createSplashMonitorInfo(status: Int): SplashMonitorInfo {
        return SplashMonitorInfo().setStatus(status)
    }

    @JvmStatic
    fun getTrimmedText(editText: EditText, expression: String): CharSequence {
        val text = editText.text
        Intrinsics.checkNotNullExpressionValue(text, expression)
        return text.trim()
    }

    @JvmStatic
    fun concatStringInt(capacity: Int, prefix: String, number: Int): String {
        return StringBuilder(capacity).append(prefix).append(number).toString()
    }

    @JvmStatic
    fun concatStringString(capacity: Int, part1: String, part2: String): String {
        return StringBuilder(capacity).append(part1).append(part2).toString()
    }

    @JvmStatic
    fun concatThreeStrings(capacity: Int, s1: String, s2: String, s3: String): String {
        return StringBuilder(capacity).append(s1).append(s2).append(s3).toString()
    }

    @JvmStatic
    fun concatFourStrings(capacity: Int, s1: String, s2: String, s3: String, s4: String): String {
        return StringBuilder(capacity).append(s1).append(s2).append(s3).append(s4).toString()
    }

    @JvmStatic
    fun appendViewContent(view: RecyclerView, sb: StringBuilder): String {
        sb.append(view.k())
        return sb.toString()
    }

    @JvmStatic
    fun concatStringFileString(prefix: String, file: File, suffix: String): String {
        return StringBuilder(prefix).append(file).append(suffix).toString()
    }

    @JvmStatic
    fun newStringBuilder(capacity: Int, s1: String, s2: String, s3: String, s4: String): StringBuilder {
        return StringBuilder(capacity).append(s1).append(s2).append(s3).append(s4)
    }

    @JvmStatic
    fun logAppendedHex(hashCode: Int, sb: StringBuilder, tag: String) {
        sb.append(Integer.toHexString(hashCode))
        c.d(tag, sb.toString())
    }

    @JvmStatic
    fun putSparseArrayPair(value: Int, out: SparseArray<Int>, key: Int, keyValue: Int, valueKey: Int) {
        out.put(key, value)
        out.put(valueKey, keyValue)
    }

    @JvmStatic
    fun startActivityFor(activity: FragmentActivity, expression: String, packageContext: FragmentActivity, activityClass: Class<*>) {
        Intrinsics.checkNotNullExpressionValue(activity, expression)
        val intent = Intent(packageContext, activityClass)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun throwClassCastException(obj: Any?) {
        throw ClassCastException()
    }

    @JvmStatic
    fun sendLogEntry(prefix: String, number: Int, logger: o, tag: String, message: String) {
        val count = StringBuilder(prefix).append(number).toString()
        logger.a(tag, message, count)
    }

    @JvmStatic
    fun logConcatInt(prefix: String, number: Int, tag: String) {
        val concatenatedString = StringBuilder(prefix).append(number).toString()
        c.d(tag, concatenatedString)
    }

    @JvmStatic
    fun logConcatException(prefix: String, throwable: Exception, tag: String) {
        val sb = StringBuilder(prefix)
        sb.append(throwable)
        val message = sb.toString()
        Log.e(tag, message)
    }

    @JvmStatic
    fun setConcatenatedText(prefix: String, text: String?, textView: TextView) {
        val concatenatedString = StringBuilder(prefix).append(text).toString()
        textView.text = concatenatedString
    }

    @JvmStatic
    fun logConcatStrings(part1: String, part2: String, tag: String) {
        val finalString = StringBuilder(part1).append(part2).toString()
        c.d(tag, finalString)
    }

    @JvmStatic
    fun logConcatThrowable(prefix: String, throwable: Throwable, tag: String) {
        val sb = StringBuilder(prefix)
        sb.append(throwable)
        val message = sb.toString()
        Log.e(tag, message)
    }

    @JvmStatic
    fun appendAndLogString(sb: StringBuilder, appendText: String, tag: String) {
        sb.append(appendText)
        val message = sb.toString()
        q.k(tag, message)
    }

    @JvmStatic
    fun appendAndLogInt(sb: StringBuilder, appendNum: Int, tag: String) {
        sb.append(appendNum)
        val message = sb.toString()
        c.d(tag, message)
    }

    @JvmStatic
    fun logConcatBoolean(prefix: String, value: Boolean, tag: String) {
        val combinedMessage = StringBuilder(prefix).append(value).toString()
        c.d(tag, combinedMessage)
    }

    @JvmStatic
    fun isMimeTypeEqual(mediaItem: yz, contentType: String): Boolean {
        return TextUtils.equals(mediaItem.by().getType(), contentType)
    }

    @JvmStatic
    fun applyColorAndDp(colorString: String, gradientDrawable: GradientDrawable, context: Context, dpValue: Float): Int {
        gradientDrawable.setColor(Color.parseColor(colorString))
        return h.q(context, dpValue)
    }

    @JvmStatic
    fun stringLengthPlus(input: String?, offset: Int): Int {
        return offset + input.toString().length
    }

    @JvmStatic
    fun computeSizeSum(size1: Int, size2: Int, computedSize: Int, partialSize: Int): Int {
        return CodedOutputStream.computeUInt32SizeNoTag(size1) + size2 + computedSize + partialSize
    }

    @JvmStatic
    fun hashLongCombine(longValue: Long, baseConstant: Int, multiplierConstant: Int): Int {
        return (baseConstant + longValue.hashCode()) * multiplierConstant
    }
}
