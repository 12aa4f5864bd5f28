/*
 * Retrofit endpoints for posture analysis. A capture is sent as a multipart upload, and the image
 * id it returns goes into createHealthAnalysis. The analysis id returned from that call is then
 * used to read, rename, recategorise or delete the analysis. Scores arrive one page at a time.
 */
package app.posture.api

import app.health.model.CreateHealthAnalysisModel
import app.health.model.ImageModel
import app.health.model.PostureScoreResponseModel
import app.posture.model.AnalysisCategory
import app.posture.request.AnalysisRequest
import app.posture.request.CategoryNameRequest
import com.selsazo.ipa.posture.model.response.results.AnalysisCategoryModel
import com.selsazo.ipa.posture.model.response.results.HealthAnalysisModel
import com.selsazo.ipa.util.network.model.BaseResponseModel
import com.selsazo.ipa.util.network.model.BaseResponsePaginationModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface PostureApi {

    /**
     * fileName travels as its own text part beside the file part, which carries its own name and
     * headers.
     */
    @Multipart
    @POST("posture/images")
    suspend fun uploadImage(
        @Part("fileName") fileName: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<BaseResponseModel<ImageModel>>

    @POST("posture/analyses")
    suspend fun createHealthAnalysis(@Body body: AnalysisRequest?): Response<BaseResponseModel<CreateHealthAnalysisModel>>

    /**
     * Retrofit rejects a null path id before any request is sent; the same holds for the PUT and
     * the DELETE.
     */
    @GET("posture/analyses/{id}")
    suspend fun getHealthAnalysisData(@Path("id") id: Int?): Response<BaseResponseModel<HealthAnalysisModel>>

    @PUT("posture/analyses/{id}")
    suspend fun updateCategoryAndName(
        @Path("id") id: Int?,
        @Body body: CategoryNameRequest
    ): Response<BaseResponseModel<HealthAnalysisModel>>

    /**
     * Only the status matters here; the body is read as Unit.
     */
    @DELETE("posture/analyses/{id}")
    suspend fun deleteAnalysis(@Path("id") id: Int?): Response<Unit>

    /**
     * Adding a category answers with a list of categories rather than a single one.
     */
    @POST("posture/categories")
    suspend fun addHealthAnalysisCategory(@Body body: AnalysisCategory): Response<BaseResponseModel<List<AnalysisCategoryModel>>>

    @GET("posture/scores")
    suspend fun getPostureScores(@Query("page") page: Int): Response<BaseResponsePaginationModel<PostureScoreResponseModel>>
}
