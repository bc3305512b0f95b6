/*
 * Serializable holder of an image and, for normal and political business, remaining days and a
 * flag.
 */
package app.model

import java.io.Serializable

data class RenewalItem(
    val image: String? = null,
    val remainingDaysForNormalBusiness: Int? = 0,
    val remainingDaysForPoliticalBusiness: Int? = 0,
    val normalBusiness: Boolean? = false,
    val politocalBusiness: Boolean? = false
) : Serializable
