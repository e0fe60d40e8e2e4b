/*
 * Wraps a typed lambda as a LiveData Observer that forwards every value.
 */
package com.galvovia.theaifittingroom.module.ootd

import androidx.lifecycle.Observer

class OnChangedListener<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        callback.invoke(value)
    }
}
