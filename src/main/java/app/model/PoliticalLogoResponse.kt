/*
 * Wraps a nullable list of PoliticalLogoItem with a status flag and message, and data has no
 * default.
 */
package app.model

data class PoliticalLogoResponse(
    val data: ArrayList<PoliticalLogoItem>?,
    val status: Boolean? = false,
    val message: String? = null
)
