/*
 * A Timber tree that sends only error-priority logs carrying a throwable to Crashlytics as
 * recorded exceptions; all other messages are dropped.
 */
package logging

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

class LogTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.ERROR && t != null) {
            Firebase.crashlytics.recordException(t)
        }
    }
}
