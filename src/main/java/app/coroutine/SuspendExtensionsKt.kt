package app.coroutine

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun suspendAndThrow(exception: Exception) {
  return suspendCoroutineUninterceptedOrReturn {
    // Suspend first, then resume with the exception from a dispatched task.
    Dispatchers.Default.dispatch(it.context) {
        it.intercepted().resumeWithException(exception)
    }
    // Returning COROUTINE_SUSPENDED means the exception reaches the caller only when the
    // dispatched task resumes the continuation.
    COROUTINE_SUSPENDED
  }
}
