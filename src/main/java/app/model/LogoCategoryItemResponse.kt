/*
 * Wraps a required list of LogoCategoryItem entries with optional status, message and meta values.
 */
package app.model

import java.util.ArrayList

data class LogoCategoryItemResponse(
    val data: ArrayList<LogoCategoryItem>,
    val status: Boolean? = false,
    val message: String? = null,
    val meta: MetaResponse? = null
)
