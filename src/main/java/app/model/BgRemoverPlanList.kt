/*
 * Holds a plan list with remaining credit, a status and a message; every field is nullable and has
 * a default.
 */
package app.model

data class BgRemoverPlanList(
    val data: ArrayList<BgRemoverPlanResponse>? = null,
    val remaining_bg_credit: Int? = 0,
    val status: Boolean? = false,
    val message: String? = null
) {
    override fun toString(): String {
        return "BgRemoverPlanList(data=$data, remaining_bg_credit=$remaining_bg_credit, status=$status, message=$message)"
    }
}
