/*
 * Marks every new value as pending. Each dispatch goes through a new ActivityClickHandler, which
 * is given this LiveData, and so the shared flag, along with the real observer.
 */
package com.dream.baselib.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** LiveData whose each value reaches its observer once (ActivityClickHandler selector 1). */
class SingleLiveData : MutableLiveData<Any?>() {

    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        super.observe(owner) { ActivityClickHandler(1, this, observer).invoke(it) }
    }

    override fun setValue(value: Any?) {
        // Set before dispatch, since setValue delivers to active observers synchronously;
        // postValue also ends here on the main thread.
        pending.set(true)
        super.setValue(value)
    }
}
