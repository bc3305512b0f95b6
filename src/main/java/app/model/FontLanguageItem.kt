/*
 * Pairs a font name and type with a selection flag that can change, and implements Serializable.
 */
package app.model

import java.io.Serializable

data class FontLanguageItem(
    val fontName: String? = null,
    val type:String? =null,
    var is_selected: Boolean? =  false
): Serializable
