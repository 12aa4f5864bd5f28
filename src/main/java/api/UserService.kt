/*
 * Declares two suspending Retrofit endpoints that return the whole Response, so callers can read
 * the status code and error body.
 */
package api

import com.selsazo.ipa.util.network.model.BaseResponseModel
import dashboard.model.DashboardData
import dashboard.model.AddToGroupRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserService {

    @GET("dashboard")
    suspend fun fetchDashboard(): Response<BaseResponseModel<DashboardData>>

    @POST("user/add-to-group")
    suspend fun addUserToGroup(@Body request: AddToGroupRequest): Response<Any>
}
