/*
 * An Application base that adds nothing to the platform class.
 */
package com.dream.baselib.base

import android.app.Application

open class BaseApplication : Application()
