/*
 * Base class for Robolectric tests that run the whole app against a local StubServer. Each test
 * starts a fresh server on a free port and points apiBaseUrl at it; launch then builds
 * MainActivity. waitFor and screen advance the main looper until navigation and views reach the
 * wanted state. stopAll tears down in a fixed order: the activity, pending looper and background
 * work, the DataStore writes, the server and Koin, and finally the DataStore holder, so each test
 * starts as a new process would.
 */
package com.selsazo.ipa

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.store.DataStoreHolder
import app.store.Preferences
import app.di.apiBaseUrl
import com.selsazo.ipa.main.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import java.security.Permission
import java.time.Duration

/**
 * Base of the app's tests: the REST server stand-in on this machine, the app started as a person
 * starts it (MainApplication, then MainActivity and its navigation), and waits that let both the
 * app's background calls and its main-thread delays run.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer
    var controller: ActivityController<MainActivity>? = null
    val activity get() = controller!!.get()

    companion object {
        /**
         * Firebase's own background work fails under Robolectric (no bound services); set before the
         * first app starts, this handler is the one Crashlytics hands uncaught errors to, instead of
         * ending the JVM.
         */
        @JvmStatic
        @BeforeClass
        fun keepJvmOnBackgroundErrors() =
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in $t: $e") }
    }

    /** Ends an unexpected exit of the app's process (MainApplication.restart) as this test's error, not the JVM. */
    private val noExit = object : SecurityManager() {
        // All other permission checks pass, so only exit is blocked.
        override fun checkPermission(perm: Permission) {}
        override fun checkPermission(perm: Permission, context: Any?) {}
        override fun checkExit(status: Int) = throw SecurityException("exit($status)")
    }

    @Before
    fun startServer() {
        // Installed before anything starts, so an exit during launch is caught too.
        System.setSecurityManager(noExit)
        // Port 0 lets the system pick a free port, so tests never collide on a fixed one.
        server = StubServer.start(0)
        apiBaseUrl = server.baseUrl()
    }

    @After
    fun stopAll() {
        // The activity ends with its test, so that nothing of it (e.g. a logout collector) acts in the next.
        runCatching { controller?.pause()?.stop()?.destroy() }
        // Its background calls in flight finish against its own server and store.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(60) }
        // Its last writes land in its own DataStore, not in the next start's.
        val writes = Preferences::class.java.getDeclaredField("writes").apply { isAccessible = true }
        // Read by reflection; if Koin or the field is missing, getOrNull skips the wait, which
        // otherwise ends once the scope's job has no children left.
        runCatching { writes.get(GlobalContext.get().get<Preferences>()) as CoroutineScope }.getOrNull()
            ?.let { waitFor("the app's writes") { it.coroutineContext.job.children.none() } }
        server.stop()
        stopKoin()
        // The next test is a fresh start of the app's process: a new DataStore in its own files.
        val holder = DataStoreHolder::class.java.getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        // Both fields are looked up by name, so renaming either in the app makes this step throw
        // NoSuchFieldException.
        holder.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(holder, null)
        // Removed only if it is still this test's manager, leaving any other manager in place.
        if (System.getSecurityManager() === noExit) System.setSecurityManager(null)
    }

    fun launch(): MainActivity {
        // Kept before setup, which an early exit (see noExit) can interrupt.
        controller = Robolectric.buildActivity(MainActivity::class.java)
        controller!!.setup()
        return activity
    }

    /** Runs the main looper (and its clock) until [condition] holds, or fails after [seconds]. */
    fun waitFor(what: String, seconds: Long = 20, condition: () -> Boolean) {
        // The deadline uses wall time, so 20 seconds means 20 real seconds however far the looper
        // clock moves.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Each round advances the looper clock by 100 ms to run due tasks, then sleeps 20 ms
            // so background threads can deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

    fun currentDestination(): Int? = navHost.navController.currentDestination?.id

    /** The dashboard, once the profile has come and its cards answer taps. */
    fun dashboardScreen(): Fragment = screen(R.id.dashboardFragment).also { dashboard ->
        val card = dashboard.requireView().findViewById<View>(R.id.join_group).findViewById<TextView>(R.id.title_tv)
        waitFor("the dashboard's cards") { card.text.isNotEmpty() }
    }

    /** The fragment on screen, once navigation reached [destination]. */
    fun screen(destination: Int): Fragment {
        waitFor("destination ${activity.resources.getResourceEntryName(destination)}") {
            val shown = navHost.childFragmentManager.primaryNavigationFragment
            // All three must hold, so a fragment that is still leaving is never returned.
            currentDestination() == destination && shown?.view != null &&
                (navHost.navController.currentDestination as? FragmentNavigator.Destination)?.className == shown.javaClass.name
        }
        return navHost.childFragmentManager.primaryNavigationFragment!!
    }
}
