/*
 * An empty ViewModel base, the type that BaseActivity's view-model hooks return.
 */
package com.dream.baselib.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
