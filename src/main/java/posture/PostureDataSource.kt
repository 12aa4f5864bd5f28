/*
 * Feeds posture scores to the Paging library one numbered page at a time, fetching each page
 * through the view model. Each load maps the view model's BaseResponse onto a Paging result.
 * Errors become LoadResult.Error. Successes unwrap the pagination envelope, whose links decide
 * whether another page follows. Anything else ends the list. getRefreshKey lets a refresh restart
 * from the page around the current scroll position.
 */
package posture

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.health.model.PostureScoreResponseModel
import com.selsazo.ipa.util.network.model.BaseResponsePaginationModel
import network.BaseResponse
import posture.viewmodel.PostureScoresViewModel

class PostureDataSource(private val viewModel: PostureScoresViewModel) : PagingSource<Int, PostureScoreResponseModel>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PostureScoreResponseModel> {
        // Pages are 1-based; a null key means the initial load.
        val currentPage = params.key ?: 1
        // Suspends until the view model returns this page's response.
        val data = viewModel.loadPage(currentPage)
        return when (data) {
            is BaseResponse.Error -> {
                // A null error message gives a Throwable with a null message.
                LoadResult.Error(Throwable(data.error?.message))
            }
            is BaseResponse.Success -> {
                // Inside with, data and links refer to the envelope's own fields.
                with(data.value as BaseResponsePaginationModel<*>) {
                    // Paging runs forward only: prevKey is always null, and a next page follows
                    // only while links.next is set.
                    LoadResult.Page(
                        data = this.data as List<PostureScoreResponseModel>,
                        prevKey = null,
                        nextKey = if (this.links.next != null) currentPage + 1 else null
                    )
                }
            }
            else -> {
                // Any other response ends paging with an empty page, not an error.
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PostureScoreResponseModel>): Int? {
        return state.anchorPosition?.let {
            // The anchor's own page: e.g. a page with nextKey 3 (and no prevKey) gives refresh key 2.
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }
}
