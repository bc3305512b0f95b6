/*
 * One font entry, given by name, with a mutable selection flag.
 */
package app.model

data class FontTypeList(val name:String? = null,var is_selected:Boolean? = false)
