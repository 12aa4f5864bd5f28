/*
 * Runs the camera screen's network work: uploading an image file, and requesting a health analysis
 * for an uploaded image id. Each request is launched on the IO dispatcher inside viewModelScope.
 * Its response is posted to a private MutableLiveData and exposed read-only, so observers receive
 * it on the main thread. cancelRequests cancels the whole scope, and once cancelled the scope
 * starts no further work.
 */
package posture.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.posture.request.AnalysisRequest
import app.posture.repository.PostureRepository
import app.store.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.BaseResponse
import java.io.File

class CameraViewModel(
  private val repository: PostureRepository,
  private val prefs: Preferences
) : ViewModel() {

  private val mutableImageResult = MutableLiveData<BaseResponse?>()
  val imageResult: LiveData<BaseResponse?>
    get() = mutableImageResult
  private val mutableHealthAnalysisResult = MutableLiveData<BaseResponse?>()
  val healthAnalysisResult: LiveData<BaseResponse?>
    get() = mutableHealthAnalysisResult

  fun cancelRequests() {
    viewModelScope.cancel()
  }

  fun createHealthAnalysis(id: Int?) {
    viewModelScope.launch(Dispatchers.IO) {
      // The user id is read from preferences at request time, and a null image id is passed
      // through unchanged.
      val request = AnalysisRequest(
        imageId = id,
        userId = prefs.getUserId()
      )
      mutableHealthAnalysisResult.postValue(repository.createHealthAnalysis(request))
    }
  }

  fun uploadImage(imageFile: File) {
    viewModelScope.launch(Dispatchers.IO) {
      mutableImageResult.postValue(repository.saveImage(imageFile))
    }
  }
}
