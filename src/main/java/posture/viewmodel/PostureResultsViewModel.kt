/*
 * Drives the posture results screen. It loads, renames and deletes a health analysis and adds
 * analysis categories, each through the repository on the IO dispatcher, with the response posted
 * to LiveData. Loaded data and rename responses share one stream. Category and delete results each
 * have their own stream, and a plain dialog id is kept beside them. Preference calls cover expiry,
 * the one-time review prompt and clearing stored data.
 */
package posture.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.posture.model.AnalysisCategory
import com.selsazo.ipa.posture.model.response.results.AnalysisCategoryModel
import com.selsazo.ipa.posture.model.response.results.HealthAnalysisModel
import app.posture.repository.PostureRepository
import app.store.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.BaseResponse

class PostureResultsViewModel(
  private val repository: PostureRepository,
  private val prefs: Preferences
) : ViewModel() {

  private val mutableAnalysisData = MutableLiveData<BaseResponse?>(null)
  val analysisResult: LiveData<BaseResponse?>
    get() = mutableAnalysisData
  private val mutableCategoryResult = MutableLiveData<BaseResponse?>(null)
  val categoryResult: LiveData<BaseResponse?>
    get() = mutableCategoryResult
  /**
   * Starts at 0, which is also the value reset restores.
   */
  private val mutableDialogResult = MutableLiveData(0)
  val dialogResult: LiveData<Int>
    get() = mutableDialogResult
  private val mutableDeleteResult = MutableLiveData<BaseResponse?>(null)
  val deleteResult: LiveData<BaseResponse?>
    get() = mutableDeleteResult

  /**
   * Set by the screen before editing; applyAnalysisSelection changes its category in place, so
   * apply the category before calling updateCategoryAndName, which reads both ids from it.
   */
  var selectedAnalysis: HealthAnalysisModel? = null

  /**
   * Uses setValue, so it must run on the main thread; the delete result is left untouched and is
   * cleared separately by clearDeleteResult.
   */
  fun reset() {
    mutableAnalysisData.value = null
    mutableCategoryResult.value = null
    mutableDialogResult.value = 0
  }

  fun cancelRequests() {
    viewModelScope.cancel()
  }

  // True when the stored expiry time has passed
  fun isExpired(): Boolean = prefs.getExpiry() <= System.currentTimeMillis()

  // The in-app review is asked for once
  fun shouldRequestReview(): Boolean = !prefs.isReviewRequested()

  fun markReviewRequested() = prefs.setReviewRequested()

  /**
   * With no selected analysis, both the id and the category id sent are null; the response lands
   * on the same stream as loaded analysis data.
   */
  fun updateCategoryAndName(newName: String) {

    viewModelScope.launch(Dispatchers.IO) {
      mutableAnalysisData.postValue(
        repository.updateCategoryAndName(
          id = selectedAnalysis?.id,
          categoryId = selectedAnalysis?.category?.id,
          name = newName
        )
      )
    }
  }

  fun addHealthAnalysisCategory(name: String?) {

    viewModelScope.launch(Dispatchers.IO) {
      // A new category has no id yet, so only its name is sent.
      mutableCategoryResult.postValue(
        repository.addHealthAnalysisCategory(AnalysisCategory(id = null, categoryName = name))
      )
    }
  }

  fun deleteAnalysis(id: Int) {
    viewModelScope.launch(Dispatchers.IO) {
      mutableDeleteResult.postValue(repository.deleteAnalysis(id))
    }
  }

  fun getHealthAnalysisData(id: Int?) {
    viewModelScope.launch(Dispatchers.IO) {
      mutableAnalysisData.postValue(repository.getHealthAnalysisData(id))
    }
  }

  fun setDialogResult(dialogId: Int) {
    mutableDialogResult.value = dialogId
  }

  fun clearDeleteResult() {
    mutableDeleteResult.value = null
  }

  fun clearPrefs() {
    prefs.clear()
  }

  // Apply updated category
  fun applyAnalysisSelection(analysis: AnalysisCategoryModel?) {

    selectedAnalysis?.let {

      // An id of -1 marks the default category, which is stored as no category. A null analysis
      // also gives no category.
      val isDefaultCategory = analysis?.id == -1

      it.category = if (isDefaultCategory.not()) {
        analysis
      } else {
        null
      }
    }
  }
}
