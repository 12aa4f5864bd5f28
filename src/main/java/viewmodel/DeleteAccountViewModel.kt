/*
 * Deletes the account through the repository on an IO coroutine and exposes the response as
 * read-only LiveData.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.BaseResponse

class DeleteAccountViewModel(
    private val repository: ProfileRepository
) : ViewModel() {

    private val result = MutableLiveData<BaseResponse>()

    fun deleteAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            // Posted with postValue because this runs off the main thread; observers of state then
            // receive it.
            result.postValue(repository.deleteAccount())
        }
    }

    val state: LiveData<BaseResponse> get() = result
}
