/*
 * Wraps a plan list; data has no default and must be supplied.
 */
package app.model

data class PlanListResponse(
    val data: ArrayList<PlanListItem>,
    val message: String? = null,
    val status: Boolean? = false
)
