package retrofit2

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [a] with the response body when the response is successful. Otherwise it resumes
 * with an [HttpException], or with the failure that happened while the call was executed.
 */
class t_2(
    @JvmField val a: CancellableContinuation<Any?>,
) : d<Any?> {
    override fun a(call: b<Any?>, response: f0_2<Any?>) {
        // Unsuccessful responses arrive here too, not through onFailure, so they must be turned
        // into an exception.
        if (response.a.isSuccessful) {
            a.resume(response.b)
        } else {
            val e = HttpException(response)
            a.resumeWithException(e)
        }
    }

    override fun onFailure(e: Throwable) {
        a.resumeWithException(e)
    }
}
