/*
 * Describes one plan; price and validity stay strings, and order_no defaults to zero.
 */
package app.model

import com.obbelio.app.R

/**
 * image_drawble defaults to the card1 drawable resource.
 */
data class PlanListItem(
    val id: String? = null,
    val plan_name: String? = null,
    val price: String? = null,
    val plan_validity: String? = null,
    val plan_validity_type: String? = null,
    val plan_type: String? = null,
    val order_no: Int? = 0,
    val image: String? = null,
    val image_drawble: Int? = R.drawable.card1
)
