/*
 * Gives every caller the same named Preferences DataStore, created lazily by the
 * preferencesDataStore delegate on Context and reached through dataStoreOf.
 */
package app.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

object DataStoreHolder {
    /**
     * The delegate builds the store on first access and returns that same instance afterwards,
     * which DataStore requires for a given file.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "com.example.app.DATASTORE")

    fun dataStoreOf(context: Context): DataStore<Preferences> {
        return context.dataStore
    }
}
