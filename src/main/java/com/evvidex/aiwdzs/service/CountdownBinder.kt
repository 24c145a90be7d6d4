package com.evvidex.aiwdzs.service

import android.os.Binder

class CountdownBinder(val service: CountdownService) : Binder()
