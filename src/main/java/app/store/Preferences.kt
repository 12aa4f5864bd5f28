/*
 * Stores the session and the translations as Gson JSON strings and two flags as booleans, read
 * back through blocking getters. Setters put each value in the pending map and queue its edit on a
 * one-thread scope. Getters look in that map first and only then block on the DataStore. clear()
 * drops pending values before it queues a wipe.
 */
package app.store

import android.content.Context
import androidx.datastore.preferences.core.Preferences as StoredPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.strings.LocalizedStrings
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import oauth.OauthResponseModel
import oauth.hasSession
import java.util.concurrent.ConcurrentHashMap

/**
 * The session, the translations and the camera-instructions flag, kept in the same DataStore as the
 * profile, so that UserProfileStore.logoutUser clears them all.
 */
class Preferences(private val context: Context, private val gson: Gson) {
    private val store get() = DataStoreHolder.dataStoreOf(context)

    /**
     * Writes go to the DataStore in order, off the caller's thread: blocking the main thread on a
     * write would deadlock with an edit whose transform waits for the main thread. Until a write
     * lands, reads see its value here.
     */
    private val writes = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))
    /**
     * Holds values that are written but not yet committed. An entry leaves only when its own edit
     * lands. Example: A then B is written to one key; A's edit finishes, but remove(key, A) finds
     * B and keeps it, so reads see B until B's edit completes.
     */
    private val pending = ConcurrentHashMap<StoredPreferences.Key<*>, Any>()

    /**
     * The DataStore puts a new file in place by deleting the old one first, so a read that meets a
     * write in between finds no file and answers empty preferences: such a read is tried again.
     */
    private fun stored(): StoredPreferences = runBlocking {
        // runBlocking holds the calling thread until the DataStore answers. With the two retries,
        // a store that is really empty is read three times before empty preferences are returned.
        var data = store.data.first()
        repeat(2) { if (data.asMap().isEmpty()) data = store.data.first() }
        data
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(key: StoredPreferences.Key<T>): T? = pending[key] as T? ?: stored()[key]

    private fun <T : Any> write(key: StoredPreferences.Key<T>, value: T) {
        pending[key] = value
        writes.launch {
            store.edit { it[key] = value }
            pending.remove(key, value)
        }
    }

    private fun read(key: String): String? = read(stringPreferencesKey(key))

    private fun write(key: String, value: String) = write(stringPreferencesKey(key), value)

    fun saveOAuthResponse(response: OauthResponseModel) {
        // expiresIn counts seconds. Saved with 3600 at 1,000,000 ms, expiresAt becomes 4,600,000
        // ms. A missing expiresIn makes expiresAt equal to now. The caller's own object is changed
        // as well.
        response.expiresAt = System.currentTimeMillis() + (response.expiresIn ?: 0L) * 1000
        write(KEY_OAUTH, gson.toJson(response))
    }

    /**
     * Gson returns null for a missing string, so without a saved session an empty model comes back
     * instead of null.
     */
    fun getOAuthResponse(): OauthResponseModel =
        gson.fromJson(read(KEY_OAUTH), OauthResponseModel::class.java) ?: OauthResponseModel()

    fun isLoggedIn(): Boolean = getOAuthResponse().hasSession()

    fun getExpiry(): Long = getOAuthResponse().expiresAt ?: 0L

    fun saveTranslateModel(strings: LocalizedStrings) = write(KEY_STRINGS, gson.toJson(strings))

    fun getTranslateModel(): LocalizedStrings? =
        gson.fromJson(read(KEY_STRINGS), LocalizedStrings::class.java)

    fun isEnabled(): Boolean = read(booleanPreferencesKey(KEY_INSTRUCTIONS)) ?: false

    fun setEnabled(enabled: Boolean) = write(booleanPreferencesKey(KEY_INSTRUCTIONS), enabled)

    /** The signed-in user, as the stored profile names them (the email). */
    fun getUserId(): String? = UserProfileStore(context, gson).readProfileBlocking().email

    fun clear() {
        pending.clear()
        // The wipe is queued behind writes already launched, so those land first and are then
        // erased.
        writes.launch { store.edit { it.clear() } }
    }

    fun isReviewRequested(): Boolean = read(booleanPreferencesKey(KEY_REVIEW)) ?: false

    fun setReviewRequested() = write(booleanPreferencesKey(KEY_REVIEW), true)

    private companion object {
        const val KEY_OAUTH = "oauthResponse"
        const val KEY_STRINGS = "localizedStrings"
        const val KEY_INSTRUCTIONS = "cameraInstructionsEnabled"
        const val KEY_REVIEW = "reviewRequested"
    }
}
