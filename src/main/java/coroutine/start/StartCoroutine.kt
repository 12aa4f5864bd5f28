package coroutine.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes [continuation] with [thrown] as a failure and then rethrows it.
 */
private fun completeWithFailure(continuation: Continuation<*>, thrown: Throwable) {
    // The completion is resumed before rethrowing, so whoever awaits it sees the failure even
    // though the caller also gets the exception.
    continuation.resumeWith(Result.failure(thrown))
    throw thrown
}

/**
 * Intercepts [continuation] and resumes it cancellably with [Unit].
 * If that fails, [completion] is resumed with the failure and the exception is rethrown.
 */
fun startCoroutine(
    continuation: Continuation<Unit>,
    completion: Continuation<*>
) {
    try {
        continuation.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completeWithFailure(completion, e)
    }
}

/**
 * Starts the given suspending block of code in a cancellable way: the coroutine is created,
 * intercepted and resumed cancellably with [Unit].
 * If starting fails, [completion] is resumed with the failure and the exception is rethrown.
 *
 * @param receiver the receiver of the coroutine.
 * @param completion the continuation that receives the result of the coroutine.
 * @param onCancellation handler passed on to the cancellable resumption.
 */
public fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // Creation, interception and resumption all sit inside the try, so a failure in any step
        // reaches completion instead of being lost.
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completeWithFailure(completion, e)
    }
}
