package app.store

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.strings.LocalizedStrings
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import oauth.OauthResponseModel
import oauth.hasSession

/**
 * The session, the translations and the camera-instructions flag, kept in the same DataStore as the
 * profile, so that UserProfileStore.logoutUser clears them all.
 */
class Preferences(private val context: Context, private val gson: Gson) {
    private val store get() = DataStoreHolder.dataStoreOf(context)

    private fun read(key: String): String? =
        runBlocking { store.data.first()[stringPreferencesKey(key)] }

    private fun write(key: String, value: String) {
        runBlocking { store.edit { it[stringPreferencesKey(key)] = value } }
    }

    fun saveOAuthResponse(response: OauthResponseModel) {
        response.expiresAt = System.currentTimeMillis() + (response.expiresIn ?: 0L) * 1000
        write(KEY_OAUTH, gson.toJson(response))
    }

    fun getOAuthResponse(): OauthResponseModel =
        gson.fromJson(read(KEY_OAUTH), OauthResponseModel::class.java) ?: OauthResponseModel()

    fun isLoggedIn(): Boolean = getOAuthResponse().hasSession()

    fun getExpiry(): Long = getOAuthResponse().expiresAt ?: 0L

    fun saveTranslateModel(strings: LocalizedStrings) = write(KEY_STRINGS, gson.toJson(strings))

    fun getTranslateModel(): LocalizedStrings? =
        gson.fromJson(read(KEY_STRINGS), LocalizedStrings::class.java)

    fun isEnabled(): Boolean =
        runBlocking { store.data.first()[booleanPreferencesKey(KEY_INSTRUCTIONS)] } ?: true

    fun setEnabled(enabled: Boolean) {
        runBlocking { store.edit { it[booleanPreferencesKey(KEY_INSTRUCTIONS)] = enabled } }
    }

    /** The signed-in user, as the stored profile names them (the email). */
    fun getUserId(): String? = UserProfileStore(context, gson).readProfileBlocking().email

    fun clear() {
        runBlocking { store.edit { it.clear() } }
    }

    fun isReviewRequested(): Boolean =
        runBlocking { store.data.first()[booleanPreferencesKey(KEY_REVIEW)] } ?: false

    fun setReviewRequested() {
        runBlocking { store.edit { it[booleanPreferencesKey(KEY_REVIEW)] = true } }
    }

    private companion object {
        const val KEY_OAUTH = "oauthResponse"
        const val KEY_STRINGS = "localizedStrings"
        const val KEY_INSTRUCTIONS = "cameraInstructionsEnabled"
        const val KEY_REVIEW = "reviewRequested"
    }
}
