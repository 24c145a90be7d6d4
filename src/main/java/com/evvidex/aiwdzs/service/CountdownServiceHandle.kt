/*
 * Binds CountdownService through an OpenIdServiceConnection and exposes the bound instance both as
 * a StateFlow for collectors and as service for one-off reads. bindService and unbindService must
 * be paired, and unbinding clears the flow itself.
 */
package com.evvidex.aiwdzs.service

import android.content.Context
import android.content.Intent
import SelraNex.OpenIdServiceConnection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Binds CountdownService and publishes the bound instance (null while unbound). */
class CountdownServiceHandle(context: Context) {

    /**
     * Application context, so the binding keeps no Activity alive and can outlive the caller's
     * screen.
     */
    private val context = context.applicationContext
    private val _serviceFlow = MutableStateFlow<CountdownService?>(null)
    val serviceFlow: StateFlow<CountdownService?> = _serviceFlow
    /**
     * Reads the flow's current value, so it matches what collectors of serviceFlow last received.
     */
    val service: CountdownService? get() = _serviceFlow.value

    /** The bound service (null while unbound) and whether it is bound; OpenIdServiceConnection type 1 sets both. */
    @JvmField
    var cachedHashBytes: CountdownService? = null

    @JvmField
    var cachedKeyBytes = false

    /** Publishes the bound service to serviceFlow. */
    inner class ServicePublisher {
        fun setService(service: CountdownService?) {
            _serviceFlow.value = service
        }
    }

    @JvmField
    val statClass = ServicePublisher()

    /**
     * The same connection object must be passed to unbindService, which is why it is kept as a
     * field.
     */
    private val connection = OpenIdServiceConnection(this, 1)

    fun bindService() {
        context.bindService(Intent(context, CountdownService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    fun unbindService() {
        // Android calls no onServiceDisconnected after an explicit unbind, hence the manual reset;
        // unbinding without an earlier bind throws IllegalArgumentException.
        context.unbindService(connection)
        _serviceFlow.value = null
    }
}
