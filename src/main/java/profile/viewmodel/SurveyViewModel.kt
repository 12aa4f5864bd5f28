/*
 * Holds the medical-history survey state: it fetches categories from the repository, marks the
 * stored profile's diseases as selected in the in-memory category list, and saves the selected
 * disease ids in the profile. Callers set categories first, then call syncCategorySelections.
 * saveCategories copies the selections into profile.userMedicalHistoryIds before saving. Network
 * results are posted from IO coroutines to LiveData exposed by the getters.
 */
package profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.ProfileRepository
import app.profile.model.CategoryModel
import app.profile.model.DiseaseModel
import app.profile.model.UserProfileModel
import app.store.UserProfileStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.BaseResponse

class SurveyViewModel(
    private val repository: ProfileRepository,
    private val datastore: UserProfileStore
) : ViewModel() {

    // profile read from storage; saved through the repository
    var profile: UserProfileModel? = datastore.readProfileBlocking()


    private val categoriesResult = MutableLiveData<BaseResponse>() // categories fetch
    private val saveResult = MutableLiveData<BaseResponse>()


    /**
     * True from the start of a fetch until two seconds after its response is posted;
     * loadMedicalHistory returns without fetching while it is set.
     */
    private var medicalHistoryRequested = false

    var categories: List<CategoryModel?> = emptyList()

    fun selectedCategoryIds(categoryList: List<CategoryModel?>): ArrayList<Int> {

        // Only diseases with selected == true count, and null categories, lists, diseases and ids
        // are skipped. Example: diseases 3 (selected) and 4 (not) give [3].
        val result = ArrayList<Int>()
        categoryList.forEach { category ->
            category?.diseases?.forEach { disease ->
                if (disease != null && disease.selected == true) {

                    disease.id?.let { id ->
                        result.add(id.toInt())
                    }

                }
            }

        }

        return result
    }

    fun loadMedicalHistory() {
        if (medicalHistoryRequested) return

        medicalHistoryRequested = true

        viewModelScope.launch(Dispatchers.IO) {
            categoriesResult.postValue(repository.getMedicalHistory())

            // Reset after some time so we can refetch if needed
            delay(2000)
            medicalHistoryRequested = false
        }
    }


    fun syncCategorySelections() : Boolean{

        val selectedIds = ArrayList<Int>()

        // Every disease in the stored profile's history counts as selected here, without checking
        // its flag.
        val userCategories = datastore.readProfileBlocking().medicalHistory

       userCategories?.forEach { category ->

           if(category.diseases?.isEmpty() == true){
               // A category with no diseases becomes one disease carrying the category's own name
               // and id, so it can still be matched by id.
               val id = category.id
               val diseaseName = category.category
               category.diseases = listOf(DiseaseModel(diseaseName,id))


           }


            category.diseases?.forEach { disease ->
            disease?.id?.let { id ->
                selectedIds.add(id.toInt())
            }
        }

        }


        categories.forEach { category ->

            if(category != null && category.diseases?.isEmpty() == true){
                val id = category.id
                val diseaseName = category.category
                category.diseases = listOf(DiseaseModel(diseaseName,id))

            }


            // Null entries and null diseases lists are skipped.
            category?.diseases?.forEach { disease ->

            selectedIds.forEach { id ->

                if (disease != null && disease.id?.toInt() == id) {
                    // Flags are only set, never cleared. Example: stored ids [3, 7] against
                    // diseases 3 and 5 set 3 and leave 5 as it was.
                    disease.selected = true
                }

            }

        }

        }




        return true
    }



    fun saveCategories(categoryList: List<CategoryModel?>) {

            // If profile is null, no ids are stored and saveProfile still runs with null.
            profile?.userMedicalHistoryIds = selectedCategoryIds(categoryList)
            saveProfile( profile)



    }




    private fun saveProfile(userProfile : UserProfileModel?) {
        viewModelScope.launch(Dispatchers.IO) {
            saveResult.postValue(repository.saveProfile(userProfile))
        }
    }

    fun cancelCoroutines() = viewModelScope.cancel()

    // getters
    fun getCategoriesLiveData(): LiveData<BaseResponse> = categoriesResult
    fun getSaveLiveData(): LiveData<BaseResponse> = saveResult
    fun updateProfileModel(t: UserProfileModel?) {

        viewModelScope.launch {

            // Writes only to the local store, on viewModelScope's main dispatcher; nothing is sent
            // to the repository.
            datastore.saveUserProfile(t)

        }

    }
}
