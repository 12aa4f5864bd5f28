/*
 * Runs account, login and profile requests for the UI. Each request method launches a coroutine in
 * viewModelScope on Dispatchers.IO, calls a repository, and posts the BaseResponse into its own
 * MutableLiveData, which observers read through a read-only LiveData getter. Account creation,
 * profile fetch, Google login and plain login each have their own result stream, so an observer of
 * one never sees another's result. Saving the OAuth response calls Preferences directly, while
 * saving the profile is launched in viewModelScope. After cancelScope, later launches in the scope
 * never run their bodies.
 */
package auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.repository.AuthRepository
import app.profile.ProfileRepository
import app.profile.model.UserProfileModel
import app.store.Preferences
import app.store.UserProfileStore
import auth.CreateAccountPostModel
import auth.LoginPostModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.BaseResponse
import oauth.OauthResponseModel

class AuthViewModel(
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val prefs: Preferences,
    private val datastore: UserProfileStore,
) :
    ViewModel() {

    private val createAccountResult = MutableLiveData<BaseResponse>()

    val createAccountLiveData: LiveData<BaseResponse>
        get() = createAccountResult

    /**
     * Though marked suspend, it only launches the request and returns at once. The result arrives
     * later through createAccountLiveData.
     */
    suspend fun createAccount(createAccountPostModel: CreateAccountPostModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread. If several posts land
            // before the main thread runs, observers get only the latest.
            createAccountResult.postValue(authRepository.createAccount(createAccountPostModel))
        }
    }

    private val profileResult = MutableLiveData<BaseResponse>()

    val profileLiveData: LiveData<BaseResponse>
        get() = profileResult

    fun fetchUserProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            profileResult.postValue(profileRepository.getUserProfile())
        }
    }

    private val googleLoginResult = MutableLiveData<BaseResponse>()

    val googleLoginLiveData: LiveData<BaseResponse>
        get() = googleLoginResult

    fun googleLogin(postModel: LoginPostModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // The same userLogin request as login, but posted to its own LiveData so the two
            // flows are observed separately.
            googleLoginResult.postValue(authRepository.userLogin(postModel))
        }
    }

    /**
     * Unlike the other result holders this one is public, so code outside can also post to it.
     */
    val userLoginResult = MutableLiveData<BaseResponse>()

    val userLoginLiveData: LiveData<BaseResponse>
        get() = userLoginResult

    fun saveOAuthResponse(oauthResponseModel: OauthResponseModel) {
        prefs.saveOAuthResponse(oauthResponseModel)
    }

    fun saveUserProfileModel(userProfileModel: UserProfileModel?) {
        // No dispatcher is given, so this starts on viewModelScope's main dispatcher rather than
        // IO.
        viewModelScope.launch {
            datastore.saveUserProfile(userProfileModel)
        }
    }

    fun login(loginPostModel: LoginPostModel) {
        viewModelScope.launch(Dispatchers.IO) {
            userLoginResult.postValue(authRepository.userLogin(loginPostModel))
        }
    }

    /**
     * Cancelling stops in-flight requests before they post. The ViewModel keeps the same cancelled
     * scope afterwards.
     */
    fun cancelScope() {
        viewModelScope.cancel()
    }
}
