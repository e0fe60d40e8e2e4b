package com.welsalia.idcardcheck

import api.RequestApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import org.koin.java.KoinJavaComponent

/**
 * Asks the server whether [idNo] belongs to [name] and hands the answer to [onResult] on the main
 * thread; a call that fails counts as not verified.
 */
suspend fun requestIdCardCheck(name: String, idNo: String, onResult: (Boolean) -> Unit) {
    val verified = try {
        val result = KoinJavaComponent.get(RequestApi::class.java).checkIdCard(name, idNo)
        // Verified needs both a successful response and a result of exactly 1.
        result.success && result.data.result == 1
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.loge("id card check failed: $e")
        false
    }
    withContext(Dispatchers.Main) { onResult(verified) }
}
