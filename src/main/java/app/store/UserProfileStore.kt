/*
 * Persists the user profile as one Gson JSON string under a single DataStore key. Saving first
 * normalizes the medical history, marking diseases selected and gathering their ids into
 * userMedicalHistoryIds. Reads come either as a Flow that follows every store change or as one
 * blocking snapshot.
 */
package app.store

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.profile.model.DiseaseModel
import app.profile.model.CategoryModel as MedicalHistoryModel
import app.profile.model.UserProfileModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class UserProfileStore(private val context: Context, private val gson: Gson) {
    // Marks every disease as selected and collects their ids; a history entry
    // without diseases gets a single disease built from the entry itself.
    private fun normalizeModel(
        model: UserProfileModel?
    ): UserProfileModel? {
        // The id list is rebuilt on every save, replacing any earlier one; a null model skips
        // everything and null is returned.
        val userMedicalHistoryIds = arrayListOf<Int>()
        val medicalHistory: List<MedicalHistoryModel>? = model?.medicalHistory
        if (medicalHistory != null) {
            for (medicalHistoryModel in medicalHistory) {
                val diseases: List<DiseaseModel?>? = medicalHistoryModel.diseases
                // Only an empty list gets the synthetic disease, which carries the entry's own id;
                // a null list stays null and adds no ids.
                if (diseases != null && diseases.isEmpty()) {
                    medicalHistoryModel.diseases = listOf(
                        DiseaseModel(
                            medicalHistoryModel.category,
                            medicalHistoryModel.id
                        )
                    )
                }
                val currentDiseases: List<DiseaseModel?>? = medicalHistoryModel.diseases
                if (currentDiseases != null) {
                    for (diseaseModel in currentDiseases) {
                        if (diseaseModel != null) {
                            // A disease with a null id is still marked selected but adds no id;
                            // repeated ids are kept.
                            diseaseModel.id?.let { userMedicalHistoryIds.add(it) }
                            diseaseModel.isSelected = true
                        }
                    }
                }
            }
        }
        // This mutates the profile passed to saveUserProfile rather than a copy.
        model?.userMedicalHistoryIds = userMedicalHistoryIds
        return model
    }

    /**
     * Emits again on every store change; when the key is absent, Gson parses null to null, so the
     * Flow emits null.
     */
    suspend fun observeProfile(): Flow<UserProfileModel?> {
        return DataStoreHolder.dataStoreOf(
            context
        ).data.map { prefs ->
            gson.fromJson(
                prefs[profileKey],
                UserProfileModel::class.java
            )
        }
    }

    /**
     * Blocks the calling thread until the first snapshot arrives; a missing or null profile
     * becomes an empty UserProfileModel instead of null.
     */
    fun readProfileBlocking(): UserProfileModel {
        val prefs =
            runBlocking {
                DataStoreHolder.dataStoreOf(context).data.first()
            }
        val json = prefs[profileKey]
        return gson.fromJson(json, UserProfileModel::class.java) ?: UserProfileModel()
    }

    /**
     * A null profile is written as the JSON literal null, which reads back as null.
     */
    suspend fun saveUserProfile(profile: UserProfileModel?) {
        val u: UserProfileModel? = normalizeModel(profile)
        DataStoreHolder.dataStoreOf(context).edit { prefs ->
            prefs[profileKey] = gson.toJson(u)
        }
    }

    /**
     * Clears every key in the shared store, not only the profile.
     */
    suspend fun logoutUser() {
        DataStoreHolder.dataStoreOf(context).edit { prefs ->
            prefs.clear()
        }
    }

    companion object {
        private val profileKey =
            stringPreferencesKey("userProfileModel")
    }
}
