/*
 * Pending withdrawal record whose missing fields default to zero or an empty status.
 */
package app.model

data class PendingWithdrawResponse(
	val user_id: Int? = 0,
	val id: Int? = 0,
	val amount: Int? = 0,
	val status: String? = ""
) {

}
