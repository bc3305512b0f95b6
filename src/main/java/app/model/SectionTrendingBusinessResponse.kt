/*
 * Serializable reply of trending-business items, so each element must also be Serializable for it
 * to serialize.
 */
package app.model

import java.io.Serializable

data class  SectionTrendingBusinessResponse  (
    val status: Boolean? = false,
    val messsage: String? = null,
    val data: ArrayList<SectionTrendingBusiness>? = null
) : Serializable
