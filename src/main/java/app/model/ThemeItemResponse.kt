/*
 * Carries an optional theme list along with an error flag and a message.
 */
package app.model

data class ThemeItemResponse(
    var themes: ArrayList<ThemeItem>? = null,
    var error: Boolean = false,
    var message: String? = null
)
