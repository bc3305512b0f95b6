/*
 * Carries festival items with a status and a message; unlike the other fields, data has no default
 * and cannot be null.
 */
package app.model

data class GetAllDailyPostCollection(
    val status: Boolean? = false,
    val message: String? = null,
    val data : ArrayList<FestivalItem>
)
