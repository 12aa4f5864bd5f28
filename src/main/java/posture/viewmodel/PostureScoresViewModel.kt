/*
 * Supplies paged posture scores and handles deleting an analysis. pagingData builds a Pager whose
 * paging source is given this view model, so pages can be fetched through loadPage. loadPage asks
 * the repository for a page and remembers the response in currentPage. Delete responses are posted
 * to pageState, and clearPageState resets it to null on the main thread.
 */
package posture.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.health.model.PostureScoreResponseModel
import app.posture.repository.PostureRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import network.BaseResponse
import posture.PostureDataSource

class PostureScoresViewModel(
  private val repository: PostureRepository
) : ViewModel() {

  private val mutablePageState =
    MutableLiveData<BaseResponse?>(null)
  val pageState: LiveData<BaseResponse?>
    get() = mutablePageState

  // Last page loaded by loadPage
  var currentPage: BaseResponse? = null
    private set

  suspend fun loadPage(page: Int): BaseResponse? {
    currentPage = repository.getPostureScores(page)
    return currentPage
  }

  val pagingData: Flow<PagingData<PostureScoreResponseModel>> get() {
    // Each read builds a new Pager with its own cache, so reuse one returned flow.
    return Pager(
      config = PagingConfig(pageSize = 1),
      pagingSourceFactory = { PostureDataSource(this) }
    ).flow
      .cachedIn(viewModelScope)
  }

  fun cancelRequests() {
    viewModelScope.cancel()
  }

  fun deleteAnalysis(id: Int?) {
    viewModelScope.launch(Dispatchers.IO) {
      // The delete response stays in pageState until clearPageState is called, so observers should
      // clear it after handling it.
      mutablePageState.postValue(repository.deleteAnalysis(id))
    }
  }

  fun clearPageState() {
    mutablePageState.value = null
  }
}
