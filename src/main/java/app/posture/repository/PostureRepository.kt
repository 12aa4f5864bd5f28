/*
 * Wraps PostureApi calls in networkCall, inherited from BaseResponseParser, so every posture and
 * health-analysis operation here returns a BaseResponse rather than the raw Retrofit result.
 * saveImage turns a file into multipart parts and updateCategoryAndName packs two fields into a
 * CategoryNameRequest; the other methods pass their arguments through unchanged.
 */
package app.posture.repository

import app.posture.api.PostureApi
import app.posture.model.AnalysisCategory

import app.posture.request.AnalysisRequest
import app.posture.request.CategoryNameRequest
import app.health.model.CreateHealthAnalysisModel
import app.health.model.ImageModel
import app.health.model.PostureScoreResponseModel
import com.selsazo.ipa.util.network.model.BaseResponseModel
import com.selsazo.ipa.util.network.model.BaseResponsePaginationModel
import network.BaseResponse
import network.BaseResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class PostureRepository(private val api: PostureApi) : BaseResponseParser() {
	suspend fun saveImage(imageFile: File): BaseResponse {
		val requestFile = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
		val multipartBody =
			MultipartBody.Part.createFormData("file", imageFile.name, requestFile)
		return networkCall { api.uploadImage(imageFile.name.toRequestBody("text/plain".toMediaTypeOrNull()), multipartBody) }
	}

	suspend fun updateCategoryAndName(
		id: Int?,
		categoryId: Int?,
		name: String?
	): BaseResponse {
		// Null id, categoryId and name are passed to the API unchanged.
		return networkCall { api.updateCategoryAndName(id, CategoryNameRequest(categoryId, name)) }
	}

	suspend fun deleteAnalysis(
		id: Int?
	): BaseResponse {
		return networkCall { api.deleteAnalysis(id) }
	}

	suspend fun addHealthAnalysisCategory(category: AnalysisCategory): BaseResponse {
		return networkCall { api.addHealthAnalysisCategory(category) }
	}

	suspend fun getHealthAnalysisData(id: Int?): BaseResponse {
		return networkCall { api.getHealthAnalysisData(id) }
	}

	suspend fun createHealthAnalysis(analysisRequest: AnalysisRequest?): BaseResponse {
		return networkCall { api.createHealthAnalysis(analysisRequest) }
	}

	/**
	 * page goes to the API unchecked, with no bounds applied here.
	 */
	suspend fun getPostureScores(page: Int): BaseResponse {
		return networkCall { api.getPostureScores(page) }
	}
}
