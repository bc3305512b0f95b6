/*
 * Serializable country list wrapper where status defaults to false and data defaults to null.
 */
package app.model

import java.io.Serializable

data class CountryListResponse(
    val status: Boolean? = false,
    val messsage: String? = null,
    val data: ArrayList<CountryListData>? = null
): Serializable
