/*
 * Sends a join-group request through the dashboard repository and exposes the response as
 * LiveData. Each call overwrites the previous result, and null means nothing has been posted yet.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dashboard.DashboardRepository
import dashboard.model.AddToGroupRequest
import kotlinx.coroutines.launch
import network.BaseResponse

class EnterGroupIdViewModel(private val repository: DashboardRepository) : ViewModel() {
    private val _addToGroupResult = MutableLiveData<BaseResponse?>()
    val addToGroupResult: LiveData<BaseResponse?> get() = _addToGroupResult

    fun addToGroup(request: AddToGroupRequest) {
        viewModelScope.launch { _addToGroupResult.value = repository.joinTheGroup(request) }
    }
}
