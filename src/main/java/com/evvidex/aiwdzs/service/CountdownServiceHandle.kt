package com.evvidex.aiwdzs.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Binds CountdownService and publishes the bound instance (null while unbound). */
class CountdownServiceHandle(context: Context) {

    private val context = context.applicationContext
    private val _serviceFlow = MutableStateFlow<CountdownService?>(null)
    val serviceFlow: StateFlow<CountdownService?> = _serviceFlow
    val service: CountdownService? get() = _serviceFlow.value

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            _serviceFlow.value = (binder as? CountdownBinder)?.service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            _serviceFlow.value = null
        }
    }

    fun bindService() {
        context.bindService(Intent(context, CountdownService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    fun unbindService() {
        context.unbindService(connection)
        _serviceFlow.value = null
    }
}
