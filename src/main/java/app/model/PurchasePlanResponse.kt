/*
 * Carries only a message and a status flag, which default to null and false.
 */
package app.model

data class PurchasePlanResponse(
    val message: String? = null,
    val status: Boolean? = false
)
