/*
 * Holds one sub-category record, where every field is nullable and defaults to null when absent.
 */
package app.model

data class BusinessSubCategory(
    var id: Int? = null,
    var name: String? = null,
    var image: String? = null,
    var business_category_id: Int? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var is_delete: Int? = null
)
