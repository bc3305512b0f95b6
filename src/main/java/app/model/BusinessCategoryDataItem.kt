/*
 * Wraps required category data with optional status and message, both defaulting to null.
 */
package app.model

data class BusinessCategoryDataItem(
    val status: Boolean? = null,
    val message: String? = null,
    val data: BusinessCategoryData,
)
