package coroutine.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Starts an undispatched coroutine. The coroutine executes directly in the invoker's thread,
 * with the thread context of [completion] installed while the block runs.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>,
) {
    // Every later resumption goes through probeCompletion, so the coroutine's start and end are
    // both reported to the probes.
    val probeCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            @Suppress("UNCHECKED_CAST")
            (this as (R, Continuation<T>) -> Any?).invoke(receiver, probeCompletion)
        } finally {
            // Restored in finally, so the caller's thread context comes back even when the block
            // throws.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension completes the coroutine with the failure instead of
        // reaching the caller.
        probeCompletion.resumeWith(Result.failure(e))
        return
    }
    // On COROUTINE_SUSPENDED the block resumes probeCompletion itself later, so resuming here
    // would complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        probeCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] with [receiver] directly as the body of this scope coroutine and returns its result,
 * or [COROUTINE_SUSPENDED] while the block or the coroutine's children have not completed.
 */
public fun <T, R> ScopeCoroutine<T>.undispatchedOrReturn(
    receiver: R,
    block: suspend R.() -> T
): Any? =
    try {
        @Suppress("UNCHECKED_CAST")
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
    } catch (e: Throwable) {
        // Wrapping the exception lets makeCompletingOnce handle a failure like any result, so
        // children are still awaited.
        CompletedExceptionally(e)
    }.let { result ->
        if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
        else {
            val state = makeCompletingOnce(result)
            // Children are still running, so the result arrives later through this scope's own
            // resumption.
            if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
            else if (state is CompletedExceptionally) throw state.cause
            else state.unboxState()
        }
    }
