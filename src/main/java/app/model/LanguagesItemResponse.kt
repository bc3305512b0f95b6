/*
 * Language list response; data is required and non-null, and status defaults to false.
 */
package app.model

import java.util.ArrayList

data class LanguagesItemResponse(
    val data: ArrayList<LanguagesItem>,
    val status: Boolean? = false,
    val message: String? = null

)
