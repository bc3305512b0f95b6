/*
 * Carries a single optional UPI id, null when none is given.
 */
package app.model

data class PaymentDetailsResponse (
    val upi_id :String?=null
)
