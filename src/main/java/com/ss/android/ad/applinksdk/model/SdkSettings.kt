/*
 * Holds switches and a timeout as plain mutable fields with fixed starting values. Setters store
 * whatever they get, with no checks and no dependency between fields.
 */
package com.ss.android.ad.applinksdk.model

class SdkSettings {

    private var enabled: Boolean = false
    private var autoAllowed: Boolean = false
    private var showDialog: Boolean = false
    /**
     * No member of this class changes blocked, so isBlocked returns false.
     */
    private var blocked: Boolean = false
    /**
     * Starts at 500; setTimeoutMillis accepts any Long, including zero or negative values.
     */
    private var timeoutMillis: Long = 500L
    private var alwaysAsk: Boolean = false
    /**
     * The only flag that starts as true.
     */
    private var fallbackEnabled: Boolean = true
    private var skipConfirm: Boolean = false

    fun setEnabled(enable: Boolean) {
        enabled = enable
    }

    fun setAutoAllowed(autoAllowed: Boolean) {
        this.autoAllowed = autoAllowed
    }

    fun setShowDialog(showDialog: Boolean) {
        this.showDialog = showDialog
    }

    fun setTimeoutMillis(timeoutMillis: Long) {
        this.timeoutMillis = timeoutMillis
    }

    fun setAlwaysAsk(alwaysAsk: Boolean) {
        this.alwaysAsk = alwaysAsk
    }

    fun isEnabled(): Boolean {
        return this.enabled
    }

    fun isAutoAllowed(): Boolean {
        return this.autoAllowed
    }

    fun isShowDialog(): Boolean {
        return this.showDialog
    }

    fun isBlocked(): Boolean {
        return this.blocked
    }

    fun getTimeoutMillis(): Long {
        return this.timeoutMillis
    }

    fun isAlwaysAsk(): Boolean {
        return this.alwaysAsk
    }

    fun setFallbackEnabled(fallbackEnabled: Boolean) {
        this.fallbackEnabled = fallbackEnabled
    }

    fun isFallbackEnabled(): Boolean {
        return this.fallbackEnabled
    }

    fun setSkipConfirm(skip: Boolean) {
        this.skipConfirm = skip
    }

    fun isSkipConfirm(): Boolean {
        return skipConfirm
    }
}
