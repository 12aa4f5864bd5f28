/*
 * Holds the dashboard's data and the user profile for its screens. Dashboard loads post their
 * BaseResponse into dashboardData. The profile is held in memory through setUserProfile and
 * persisted separately through UserProfileStore, whose flow is what observers receive. refresh
 * ties the two together: it reloads the dashboard and, after a successful profile fetch, saves the
 * fetched profile so the flow emits it.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.ProfileRepository
import app.profile.model.UserProfileModel
import app.store.UserProfileStore
import com.selsazo.ipa.util.network.model.BaseResponseModel
import dashboard.DashboardRepository
import kotlinx.coroutines.launch
import network.BaseResponse

/**
 * Activity-scoped: the dashboard and its group dialogs share it.
 */
class DashboardViewModel(
    private val repository: DashboardRepository,
    private val profileRepository: ProfileRepository,
    private val userProfileStore: UserProfileStore
) : ViewModel() {
    private val _dashboardData = MutableLiveData<BaseResponse?>()
    val dashboardData: LiveData<BaseResponse?> get() = _dashboardData

    /**
     * Starts as an empty model until setUserProfile replaces it; saving through updateUserProfile
     * leaves it unchanged.
     */
    private var profile = UserProfileModel()

    /**
     * The profile last handed to setUserProfile.
     */
    @get:JvmName("userProfileValue")
    val userProfile get() = profile

    fun getUserProfile() = profile

    fun setUserProfile(userProfile: UserProfileModel) {
        profile = userProfile
    }

    /**
     * The stored profile; emits again whenever it is saved.
     */
    suspend fun userProfileFlow() = userProfileStore.observeProfile()

    /**
     * Stores the profile, so the dashboard's profile flow emits it.
     */
    fun updateUserProfile(userProfile: UserProfileModel) {
        viewModelScope.launch { userProfileStore.saveUserProfile(userProfile) }
    }

    fun loadDashboard() {
        // Assigns value directly because viewModelScope runs on the main thread.
        viewModelScope.launch { _dashboardData.value = repository.getDashboardData() }
    }

    /**
     * Reloads the dashboard and the profile, which joining a group has changed on the server.
     */
    fun refresh() {
        loadDashboard()
        viewModelScope.launch {
            val result = profileRepository.getUserProfile()
            // A failed fetch or an empty payload leaves the stored profile as it was.
            if (result is BaseResponse.Success) {
                (result.data as BaseResponseModel<*>).data?.let { updateUserProfile(it as UserProfileModel) }
            }
        }
    }
}
