package com.welsalia.base.arch

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    val context: Context get() = getApplication()

    /** The text of the loading shown above the page; null while none is shown */
    val aboveLoading = MutableLiveData<String?>()

    /** The page's arguments, handed over before its view is created */
    open fun parseArguments(arguments: Bundle?) {
    }

    fun showAboveLoading(message: String?) {
        // A null message still shows the loading as empty text; only dismissAboveLoading hides it.
        aboveLoading.value = message ?: ""
    }

    fun dismissAboveLoading() {
        aboveLoading.value = null
    }

    /**
     * Runs [block] off the main thread; its result or its error reaches the callbacks of the
     * returned job on the main thread.
     */
    fun <T> launch(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(viewModelScope, block)

    class Coroutine<T>(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) {
        private var success: ((T) -> Unit)? = null
        private var error: ((Throwable) -> Unit)? = null

        // Dispatched on Main, so the onSuccess and onError set right after launch are in place
        // before the block ends.
        val job: Job = scope.launch(Dispatchers.Main) {
            val result = try {
                withContext(Dispatchers.IO, block)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation, as when the view model is cleared, is not
                // reported as an error.
                throw e
            } catch (e: Throwable) {
                // Without onError, the error is dropped and onSuccess is not called.
                error?.invoke(e)
                return@launch
            }
            success?.invoke(result)
        }

        fun onSuccess(block: (T) -> Unit) = apply { success = block }

        fun onError(block: (Throwable) -> Unit) = apply { error = block }
    }
}
