/*
 * Wraps search results with optional status and message; data has no default, so it is required.
 */
package app.model

data class SearchResponse(
    val status: Boolean? = null,
    val message: String? = null,
    val data: SearchResponseData,
)
