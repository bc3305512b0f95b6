/*
 * Wraps a single credit count, which defaults to zero when none is given.
 */
package app.model

data class PurchaseBgRemoverPlan(
    val new_credit : Int? = 0,
)
