package profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.ProfileRepository
import app.profile.model.UserProfileModel
import app.store.UserProfileStore
import app.units.UnitSystem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import network.BaseResponse

class ProfileViewModel(
    private val repository: ProfileRepository,
    private val datastore: UserProfileStore
) : ViewModel() {

    // Local, in-memory profile model; each change is saved through the repository
    var profile: UserProfileModel = datastore.readProfileBlocking()

    // LiveData for operation results (e.g., saving profile)
    private val result = MutableLiveData<BaseResponse>()
    val resultLiveData: LiveData<BaseResponse> get() = result

    /**
     * Streams the currently saved UserProfileModel from the datastore.
     * Collect this in UI (fragment/view) to get updates when the stored profile changes.
     */

    suspend fun observeProfile(): Flow<UserProfileModel> {
        return datastore.observeProfile()
    }

    fun setName(name: String) {
        profile.name = name
        saveProfile()
    }

    fun setSurname(surname: String) {
        profile.surname = surname
        saveProfile()
    }

    fun setBirthDate(s: String?) {
        profile.dateOfBirth = s
        saveProfile()
    }

    fun setWeight(weightInGram: String) {
        saveProfile()
    }

    fun setSex(sex: String) {
        profile.sex = sex
        saveProfile()
    }

    fun setMeasureUnit(measureUnit: UnitSystem) {
        // Stored as the lowercased toString() of the enum, not the enum itself.
        profile.measureUnit = measureUnit.toString().lowercase()
        saveProfile()
    }

    fun setDominantSide(dominantSide: String) {
        profile.dominantSide = dominantSide
        saveProfile()
    }

    fun onWeightChanged(weight: Double) {
        saveProfile()
    }


    /**
     * Writes only to the local datastore; it does not replace the in-memory profile used by the
     * setters.
     */
    fun updateProfileModel(t: UserProfileModel?) {
        viewModelScope.launch {
            datastore.saveUserProfile(t)
        }
    }

    private fun saveProfile() {
        // Each setter starts its own save, so saves can finish out of order and the result shows
        // whichever posted last.
        viewModelScope.launch(Dispatchers.IO) {
            // postValue only keeps the latest value when several posts arrive before the main
            // thread runs, so observers can miss results.
            result.postValue(repository.saveProfile(profile))
        }
    }

    /**
     * Once the scope is cancelled, later launches in it never run, so setters stop saving.
     */
    fun cancelCoroutines() = viewModelScope.cancel()
}
