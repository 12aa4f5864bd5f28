/*
 * Gives view models the two pain assessment calls. Each call passes its Retrofit request into the
 * inherited networkCall, so both share BaseResponseParser's response handling.
 */
package app.assessment.repository

import app.assessment.api.AssessmentApi
import com.selsazo.ipa.painAssessment.model.response.PainAssessmentModel
import network.BaseResponseParser

class AssessmentRepository(private val api: AssessmentApi) : BaseResponseParser() {

    suspend fun loadPainAssessment() = networkCall { api.getPainAssessment() }

    suspend fun submitPainAssessment(assessment: PainAssessmentModel) =
        networkCall { api.submitPainAssessment(assessment) }
}
