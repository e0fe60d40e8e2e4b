/*
 * Untyped counterpart of OnChangedListener; as an Observer<Any?> its callback receives uncast
 * values and must check types itself.
 */
package com.galvovia.theaifittingroom.module.ootd

import androidx.lifecycle.Observer

/**
 * LiveData 观察者封装：监听数据变化
 *
 * 当 LiveData 发生变化时将值转发给回调。
 */
class OnChangedObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }
}
