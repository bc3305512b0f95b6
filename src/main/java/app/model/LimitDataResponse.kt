/*
 * Holds two business limits and a type as nullable integers, each defaulting to zero.
 */
package app.model

import java.io.Serializable

data class LimitDataResponse(
    val normalBusinessLimit: Int? = 0,
    val politicalBusinessLimit: Int? = 0,
    val type: Int? = 0
) : Serializable
