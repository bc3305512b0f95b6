/*
 * Serializable limit result; remaining_suvichar_limit defaults to null, which keeps an absent
 * value apart from zero.
 */
package app.model

import java.io.Serializable

data class RemainingLimit(
    val message: String? = null, var status: Boolean? = false, var remaining_suvichar_limit: Int? = null
) : Serializable
