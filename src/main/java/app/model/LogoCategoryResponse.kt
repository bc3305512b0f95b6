/*
 * Pairs a required, non-null category list with an optional status and message.
 */
package app.model

data class LogoCategoryResponse(
   val data: ArrayList<LogoCategoryList>,
  val status: Boolean? = false,
   val message: String? = null,
)
