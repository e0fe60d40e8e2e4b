package retrofit2

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] with the response body when the response is successful. Otherwise it resumes
 * with an [HttpException], or with the failure that happened while the call was executed.
 */
class ContinuationCallback(
    @JvmField val continuation: CancellableContinuation<Any?>,
) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Unsuccessful responses arrive here too, not through onFailure, so they must be turned
        // into an exception.
        if (response.isSuccessful) {
            // body() may be null, for example on a 204 answer; the continuation then resumes with
            // null.
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any?>, e: Throwable) {
        // Network errors, a failed body conversion and a cancelled call all arrive here.
        continuation.resumeWithException(e)
    }
}
