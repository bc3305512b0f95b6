/*
 * Wraps HowtoUseItem entries with an optional message and a status defaulting to false.
 */
package app.model

data class HowtoUseListResponse (
    val data: ArrayList<HowtoUseItem>,
    val message: String? = null,
    val status: Boolean? = false
)
