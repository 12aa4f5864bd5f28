/*
 * Retrofit endpoints for the pain assessment. The same path is read with GET and written with
 * POST. Both answers come wrapped in BaseResponseModel, and the POST answer carries only the
 * stored assessment's id.
 */
package app.assessment.api

import com.selsazo.ipa.painAssessment.model.response.PainAssessmentModel
import com.selsazo.ipa.painAssessment.model.response.PainIdModel
import com.selsazo.ipa.util.network.model.BaseResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AssessmentApi {
    @GET("assessment/pain")
    suspend fun getPainAssessment(): Response<BaseResponseModel<PainAssessmentModel>>

    @POST("assessment/pain")
    suspend fun submitPainAssessment(@Body assessment: PainAssessmentModel): Response<BaseResponseModel<PainIdModel>>
}
