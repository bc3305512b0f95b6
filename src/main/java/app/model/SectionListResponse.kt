/*
 * Serializable section list response; all three fields have defaults, so it can be built with no
 * arguments.
 */
package app.model

import java.io.Serializable
import java.util.ArrayList

data class SectionListResponse(
    val status: Boolean? = false,
    val messsage: String? = null,
    val data: ArrayList<SectionListResponseData>? = null
) : Serializable
