/*
 * Exposes the profile API calls as suspend functions, each wrapped in networkCall, which is
 * inherited from BaseResponseParser. The repository holds only the api and no other state.
 */
package app.profile

import app.profile.api.ProfileApi
import app.profile.model.UserProfileModel
import network.BaseResponseParser

class ProfileRepository(private val api: ProfileApi) :
    BaseResponseParser() {

    suspend fun getUserProfile() = networkCall { api.getUserProfile() }

    suspend fun saveProfile(profile: UserProfileModel?) = networkCall { api.saveProfile(profile) }

    suspend fun getMedicalHistory() = networkCall { api.getMedicalHistory() }

    suspend fun deleteAccount() = networkCall { api.deleteAccount() }
}
