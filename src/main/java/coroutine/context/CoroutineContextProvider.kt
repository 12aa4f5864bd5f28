package coroutine.context

import org.koin.core.Koin
import org.koin.mp.KoinPlatformTools

/**
 * Gives access to the instance held by the default global context.
 */
interface CoroutineContextProvider {

    /**
     * The getter runs on every access, so nothing is cached here.
     */
    val koin: Koin
        get() = KoinPlatformTools.defaultContext().get()
}
