/*
 * One wallet history entry, with an amount that defaults to zero and an optional status.
 */
package app.model

data class WalletHistoryItemResponse(
	val amount: Int? = 0,
	val status: String? = null
) {

}
