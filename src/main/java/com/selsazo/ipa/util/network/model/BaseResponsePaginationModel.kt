/*
 * The envelope for paged lists. When the server omits links, links starts as an all-null
 * PaginationLinks, so the page addresses can be read without first checking links itself.
 */
package com.selsazo.ipa.util.network.model

import com.google.gson.annotations.SerializedName

/** A page of a list: its rows and the links to the other pages (next is null on the last page). */
data class BaseResponsePaginationModel<T>(
    @SerializedName("data") val data: List<T>? = null,
    @SerializedName("links") val links: PaginationLinks = PaginationLinks()
)

/**
 * The four page addresses as strings; any of them may be null.
 */
data class PaginationLinks(
    @SerializedName("first") val first: String? = null,
    @SerializedName("last") val last: String? = null,
    @SerializedName("prev") val prev: String? = null,
    @SerializedName("next") val next: String? = null
)
