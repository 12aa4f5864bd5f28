@file:JvmName("IntrinsicsKt")
@file:JvmMultifileClass

package kotlin.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Creates a coroutine that has not started and is not intercepted; resuming it with Unit runs the
 * body.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(receiver: R, completion: Continuation<T>): Continuation<Unit> =
    probeCoroutineCreated(completion).let {
        // A compiled suspend lambda builds its own state machine through create.
        if (this is BaseContinuationImpl)
            create(receiver, it)
        else {
            // A suspend function that is not a compiled suspend lambda is wrapped in a continuation
            // which calls it on the first resume and returns its result on the second one
            val context = it.context
            // RestrictedContinuationImpl accepts only an empty context, so any other context needs
            // ContinuationImpl.
            if (context === EmptyCoroutineContext)
                object : RestrictedContinuationImpl(it as Continuation<Any?>) {
                    private var label = 0

                    override fun invokeSuspend(result: Result<Any?>): Any? =
                        when (label) {
                            0 -> {
                                label = 1
                                // A failure passed to the first resume is rethrown before the body
                                // runs.
                                result.getOrThrow()
                                (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                            }
                            1 -> {
                                label = 2
                                // After the body suspended, the second resume carries its result,
                                // and returning that result completes the coroutine.
                                result.getOrThrow()
                            }
                            else -> error("This coroutine had already completed")
                        }
                }
            else
                object : ContinuationImpl(it as Continuation<Any?>, context) {
                    private var label = 0

                    override fun invokeSuspend(result: Result<Any?>): Any? =
                        when (label) {
                            0 -> {
                                label = 1
                                result.getOrThrow()
                                (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                            }
                            1 -> {
                                label = 2
                                result.getOrThrow()
                            }
                            else -> error("This coroutine had already completed")
                        }
                }
        }
    }

/**
 * Only a ContinuationImpl can be intercepted; any other continuation is returned unchanged.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this
