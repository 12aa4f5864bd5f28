/*
 * Sends a forgotten-password request for the UI. The request runs in viewModelScope on
 * Dispatchers.IO, and its BaseResponse is posted to resetResult, which observers read as
 * resetResultLiveData.
 */
package auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.repository.AuthRepository
import auth.ForgottenPasswordPostModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.BaseResponse

class ResetPasswordViewModel(
    private val repository: AuthRepository
) : ViewModel() {
    private val resetResult = MutableLiveData<BaseResponse>()

    val resetResultLiveData: LiveData<BaseResponse>
        get() = resetResult

    /**
     * Returns as soon as the coroutine is launched, despite being suspend.
     */
    suspend fun sendForgottenPassword(postModel: ForgottenPasswordPostModel) {
        this.viewModelScope.launch(Dispatchers.IO) {
            resetResult.postValue(repository.forgottenPassword(postModel))
        }
    }

    /**
     * Any request still running is cancelled and never posts its result.
     */
    fun cancelScope() {
        this.viewModelScope.cancel()
    }
}
