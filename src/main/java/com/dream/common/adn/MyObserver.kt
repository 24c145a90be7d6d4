/*
 * A fun interface over LiveData's Observer, so a lambda converts to it directly.
 */
package com.dream.common.adn

import androidx.lifecycle.Observer

fun interface MyObserver<T> : Observer<T>
