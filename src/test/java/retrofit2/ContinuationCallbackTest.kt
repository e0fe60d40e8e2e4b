/*
 * Exercises ContinuationCallback, which ends a suspended coroutine from a retrofit callback. A
 * successful response resumes it with the body. An error response makes it throw an HttpException
 * carrying the status code. A failure rethrows the failure's exception.
 */
package retrofit2

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException
import java.lang.reflect.Proxy

class ContinuationCallbackTest {

    /** ContinuationCallback never looks at the call */
    @Suppress("UNCHECKED_CAST")
    private val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null }
        as Call<Any?>

    /**
     * Blocks until deliver invokes the callback built on the continuation. The resumed value is
     * returned, or the resumed exception is thrown from runBlocking.
     */
    private fun await(deliver: (ContinuationCallback) -> Unit): Any? = runBlocking {
        suspendCancellableCoroutine<Any?> { deliver(ContinuationCallback(it)) }
    }

    @Test
    fun resumesWithTheBodyOrTheErrorOfTheCall() {
        assertEquals("closet", await { it.onResponse(call, Response.success("closet")) })

        val http = runCatching {
            // A 404 response is not successful, so the coroutine throws HttpException rather than
            // returning the error body.
            await { it.onResponse(call, Response.error(404, ResponseBody.create(null, "missing"))) }
        }.exceptionOrNull()
        assertEquals(404, (http as HttpException).code())

        // Coroutines may hand back a copy of the exception, made for its stack trace
        val failure = runCatching { await { it.onFailure(call, IOException("offline")) } }.exceptionOrNull()
        // Checked by type and message rather than by identity.
        assertEquals("offline", (failure as IOException).message)
    }
}
