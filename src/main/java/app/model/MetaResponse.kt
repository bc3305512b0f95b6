/*
 * Serializable holder of an offset, a limit, a record count and a next flag, each defaulting to
 * zero or false.
 */
package app.model

import java.io.Serializable

data class MetaResponse(
    val offset: Int?= 0,
    val next: Boolean?=false,
    val limit: Int?=0,
    val record: Int? = 0,
) : Serializable {
    override fun toString(): String {
        return "MetaResponse(offset=$offset, next=$next, limit=$limit, record=$record)"
    }
}
