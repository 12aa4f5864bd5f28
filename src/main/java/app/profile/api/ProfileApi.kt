/*
 * Retrofit endpoints for the signed-in user. The profile path is read, replaced with PUT and
 * deleted to remove the account. The medical history arrives as a list of categories.
 */
package app.profile.api

import app.profile.model.CategoryModel
import app.profile.model.UserProfileModel
import com.selsazo.ipa.util.network.model.BaseResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT

interface ProfileApi {
    @GET("profile")
    suspend fun getUserProfile(): Response<BaseResponseModel<UserProfileModel>>

    @PUT("profile")
    suspend fun saveProfile(@Body profile: UserProfileModel?): Response<BaseResponseModel<UserProfileModel>>

    @GET("medical-history")
    suspend fun getMedicalHistory(): Response<BaseResponseModel<List<CategoryModel>>>

    @DELETE("profile")
    suspend fun deleteAccount(): Response<Any>
}
