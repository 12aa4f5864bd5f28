package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.ProfileRepository
import app.profile.model.CategoryModel
import app.profile.model.UserProfileModel
import app.store.UserProfileStore
import measurement.WeightConverter
import units.UnitSystem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import network.BaseResponse
import profile.viewmodel.SurveyViewModel

class ProfileViewModel(
    private val repository: ProfileRepository,
    private val datastore: UserProfileStore,
    private val survey: SurveyViewModel
) : ViewModel() {

    // Local, in-memory profile model; each change is saved through the repository
    var profile: UserProfileModel = datastore.readProfileBlocking()
    // The names the screens use for the profile above
    @JvmName("assignProfile") fun setProfile(p: UserProfileModel) { profile = p }
    val userProfile: UserProfileModel? get() = profile
    val userModel: UserProfileModel? get() = profile
    fun currentProfile(): UserProfileModel? = profile

    // LiveData for operation results (e.g., saving profile)
    private val result = MutableLiveData<BaseResponse>()
    val continueLiveData: LiveData<BaseResponse> get() = result

    /**
     * Streams the currently saved UserProfileModel from the datastore.
     * Collect this in UI (fragment/view) to get updates when the stored profile changes.
     */

    suspend fun profileFlow(): Flow<UserProfileModel?> {
        return datastore.observeProfile()
    }

    fun updateFirstName(name: String) {
        profile.name = name
        saveProfile()
    }

    fun updateLastName(surname: String) {
        profile.surname = surname
        saveProfile()
    }

    fun setBirthDate(s: String?) {
        profile.dateOfBirth = s
        saveProfile()
    }

    fun setWeight(weightInGram: String) {
        profile.weight = weightInGram
        saveProfile()
    }

    // The HeightConverter has already written the height into the profile.
    fun setHeight(height: Number?) = saveProfile()

    fun updateGender(sex: String) {
        profile.sex = sex
        saveProfile()
    }

    fun updateUnits(measureUnit: UnitSystem) {
        // Stored as the lowercased toString() of the enum, not the enum itself.
        profile.measureUnit = measureUnit.toString().lowercase()
        saveProfile()
    }

    fun updateDominantSide(dominantSide: String) {
        profile.dominantSide = dominantSide
        saveProfile()
    }

    fun updateWeight(weight: Int?) {
        // The picker's value, in the profile's unit; stored in grams
        WeightConverter(profile).value = weight
        saveProfile()
    }


    /**
     * Writes only to the local datastore; it does not replace the in-memory profile used by the
     * setters.
     */
    fun updateProfile(t: UserProfileModel?) {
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

    fun clearState() { result.value = null }

    // Medical history: SurveyViewModel's part, saving this view model's profile
    val categoriesResult get() = survey.getCategoriesLiveData()
    val profileResult get() = survey.getSaveLiveData()
    val categories get() = survey.categories
    fun loadData() = survey.loadMedicalHistory()
    fun setCategories(c: List<CategoryModel?>) { survey.categories = c; survey.syncCategorySelections() }
    fun hasCategories() = survey.categories.isNotEmpty()
    fun selectedCategoryIds(c: List<CategoryModel?>) = survey.selectedCategoryIds(c)
    fun saveSelectedCategories(c: List<CategoryModel?>) { survey.profile = profile; survey.saveCategories(c) }
}
