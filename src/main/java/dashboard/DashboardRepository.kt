/*
 * Routes the dashboard fetch and the add-to-group request through the inherited networkCall
 * wrapper, so both share its handling.
 */
package dashboard

import api.UserService
import dashboard.model.AddToGroupRequest
import network.BaseResponseParser

class DashboardRepository(
    private val api: UserService
) : BaseResponseParser() {
    suspend fun getDashboardData() =
        networkCall { api.fetchDashboard() }

    suspend fun joinTheGroup(t: AddToGroupRequest) =
        networkCall {
            api.addUserToGroup(t)
        }
}
