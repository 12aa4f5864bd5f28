/*
 * Drives the main fragment's network calls for translations, the user profile and a login request.
 * Each call runs on the IO dispatcher in viewModelScope. Each result is posted to its own private
 * MutableLiveData, which the fragment observes through read-only getters. Results are handed to
 * Preferences or UserProfileStore only when the fragment calls the matching save method. The
 * translation fetch is throttled by a shared flag.
 */
package app.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.repository.AuthRepository
import app.profile.ProfileRepository
import app.profile.model.UserProfileModel
import app.store.Preferences
import app.store.UserProfileStore
import app.strings.LocalizedStrings
import auth.LoginPostModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.BaseResponse
import oauth.OauthResponseModel as OAuthResponseModel

class MainFragmentViewModel(
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val prefs: Preferences,
    private val datastore: UserProfileStore
) : ViewModel() {

    /**
     * Set on the calling thread before the coroutine starts, so a second call made right away is
     * dropped rather than queued.
     */
    private var fetching = false
    private val translateLiveData = MutableLiveData<BaseResponse>()
    private val tokenLiveData = MutableLiveData<BaseResponse>()
    private val userProfileLiveData = MutableLiveData<BaseResponse>()

    fun fetchTranslateData() {
        if (!fetching) {
            fetching = true
            viewModelScope.launch(Dispatchers.IO) {
                // The response is posted first and the flag is cleared only after the delay. For
                // example, a fetch ending at time t rejects calls until t plus 2000 ms.
                translateLiveData.postValue(authRepository.getTranslateData())
                // Block another fetch for two seconds after this one finishes
                delay(2000L)
                fetching = false
            }
        }
    }

    /**
     * Cancels the whole scope. Every later launch in this ViewModel is cancelled at once, and a
     * fetch cancelled mid-delay leaves fetching true.
     */
    fun cancelRequests() = viewModelScope.cancel()
    fun saveOAuthResponse(oauthResponseModel: OAuthResponseModel) {
        prefs.saveOAuthResponse(oauthResponseModel)
    }
    fun saveTranslateModel(translateModel: LocalizedStrings) {
        prefs.saveTranslateModel(translateModel)
    }
    fun saveUserProfileModel(userProfileModel: UserProfileModel?) {
        viewModelScope.launch { datastore.saveUserProfile(userProfileModel) }
    }

    fun getTranslateLiveData(): LiveData<BaseResponse> = translateLiveData
    fun getTokenLiveData(): LiveData<BaseResponse> = tokenLiveData

    fun fetchUserProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            userProfileLiveData.postValue(profileRepository.getUserProfile())
        }
    }
    fun getUserProfileLiveData(): LiveData<BaseResponse> = userProfileLiveData
    /**
     * Sends the given post model to userLogin and posts whatever response comes back to
     * tokenLiveData.
     */
    fun refreshToken(postModel: LoginPostModel) {
        viewModelScope.launch(Dispatchers.IO) {
            tokenLiveData.postValue(authRepository.userLogin(postModel))
        }
    }

}
