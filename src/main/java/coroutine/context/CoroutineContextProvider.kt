package coroutine.context

import ae.a_2
import pe.b_2

/**
 * Gives access to the instance held by the default global context.
 */
interface CoroutineContextProvider {

    /**
     * The getter runs on every access, so nothing is cached here.
     */
    val coroutineScope: a_2
        get() = b_2.a().get()
}
