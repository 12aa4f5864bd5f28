/*
 * Runs two independent operations for joining a group: the join request and a profile save. Each
 * publishes its repository response to its own LiveData. The model does not order them; a caller
 * that needs the save after the join has to wait for addToGroupResult first.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.ProfileRepository
import app.profile.model.UserProfileModel
import dashboard.DashboardRepository
import dashboard.model.AddToGroupRequest
import kotlinx.coroutines.launch
import network.BaseResponse

class JoinGroupViewModel(
    private val repository: DashboardRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {
    private val _addToGroupResult = MutableLiveData<BaseResponse?>()
    val addToGroupResult: LiveData<BaseResponse?> get() = _addToGroupResult

    private val _updateProfileResult = MutableLiveData<BaseResponse?>()
    val updateProfileResult: LiveData<BaseResponse?> get() = _updateProfileResult

    fun addToGroup(request: AddToGroupRequest) {
        viewModelScope.launch { _addToGroupResult.value = repository.joinTheGroup(request) }
    }

    fun updateProfile(profile: UserProfileModel) {
        // Posts the response whether the save succeeded or failed; callers tell the two apart by
        // its BaseResponse type.
        viewModelScope.launch { _updateProfileResult.value = profileRepository.saveProfile(profile) }
    }
}
