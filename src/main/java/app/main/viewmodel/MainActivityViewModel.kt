/*
 * Connects the main screen to stored login state and the user profile. Saving the profile and
 * logging out run as coroutines in viewModelScope, while reading the stored profile blocks the
 * caller. Profile updates go through the repository on the IO dispatcher, and the response is
 * posted to a LiveData that getUserProfile exposes read-only.
 */
package app.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.ProfileRepository
import app.profile.model.UserProfileModel
import app.store.Preferences
import app.store.UserProfileStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.BaseResponse

class MainActivityViewModel(
    private val prefs: Preferences,
    private val datastore: UserProfileStore,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    private val userProfileLiveData = MutableLiveData<BaseResponse>()

    fun logoutUser(): Boolean {
        viewModelScope.launch { datastore.logoutUser() }
        // Returns the login flag read right after launching the logout, without waiting for that
        // coroutine to run.
        return prefs.isLoggedIn()
    }
    fun getUserProfileModel() = datastore.readProfileBlocking()
    fun getUserProfile(): LiveData<BaseResponse> = userProfileLiveData
    fun saveUserProfileModel(userProfileModel: UserProfileModel?) {
        viewModelScope.launch { datastore.saveUserProfile(userProfileModel) }
    }

    fun updateUserProfileModel(postModel: UserProfileModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread; observers receive the
            // response on the main thread, and only the latest of several quick posts may reach
            // them.
            userProfileLiveData.postValue(profileRepository.saveProfile(postModel))
        }
    }

}
