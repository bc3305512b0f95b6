/*
 * Holds a greeting category's image references plus its placement and size values, every field an
 * optional string.
 */
package app.model

data class GreetingCategoryItem(
        val image_one: String? = null,
        val image_url: String? = null,
        val position_x: String? = null,
        val position_y: String? = null,
        val img_position_x: String? = null,
        val img_position_y: String? = null,
        val img_height: String? = null,
        val img_width: String? = null
) {

}
