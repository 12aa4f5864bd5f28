/*
 * Reads the translations and the session from Preferences on every call. Nothing is cached here,
 * so a newly saved value shows up on the next read.
 */
package app.store

import app.strings.LocalizedStrings
import oauth.OauthResponseModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * What every screen reads: the stored translations (defaults until the server's arrive) and the session.
 */
object AppContainer : KoinComponent {
    /**
     * Looked up from Koin on each access, so Koin must already be started when any member is first
     * used.
     */
    private val prefs: Preferences get() = get()

    val instance get() = this

    fun localizedStrings(): LocalizedStrings = prefs.getTranslateModel() ?: LocalizedStrings()

    fun strings() = localizedStrings()

    val noConnectionMessage get() = localizedStrings().noNetwork

    fun getOauthResponse(): OauthResponseModel = prefs.getOAuthResponse()
}
