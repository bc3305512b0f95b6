/*
 * Wraps a PurchaseBgRemoverPlan payload with a status flag and a message; all fields are nullable.
 */
package app.model

data class PurchaseBgRemoverPlanResponse(
	val data: PurchaseBgRemoverPlan? = null,
	val status: Boolean? = false,
	val message: String? = null
)
