/*
 * The PUT body that sets an analysis's category id and name.
 */
package app.posture.request

import com.google.gson.annotations.SerializedName

data class CategoryNameRequest(
    @SerializedName("categoryId") val categoryId: Int? = null,
    @SerializedName("name") val name: String? = null
)
