/*
 * Local Binder carrying the CountdownService object itself, for same-process clients.
 */
package com.evvidex.aiwdzs.service

import android.os.Binder

class CountdownBinder(@JvmField val service: CountdownService) : Binder()
