/*
 * Returns wallet history entries as a required list, with status defaulting to false and the
 * message optional.
 */
package app.model

import java.util.ArrayList

data class WalletHistoryResponse(
    val data: ArrayList<WalletHistoryItemResponse>,
    val status:Boolean? = false,
    val message:String? = null
)
