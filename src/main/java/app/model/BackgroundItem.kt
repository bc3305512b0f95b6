/*
 * One background entry with nullable ids and image strings; only is_selected can change.
 */
package app.model

data class BackgroundItem(val id: Int? = 0,
                          val category_id: Int? = 0,
                          val image: String? = null,
                          val thumbnail_image: String? = null,
                          var is_selected: Boolean? = false)
