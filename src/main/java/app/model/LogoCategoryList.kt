/*
 * One logo category with a name, image, id and mutable selection flag.
 */
package app.model

data class LogoCategoryList(val name:String? = null,val image:String? = null,val id:Int? = 0, var is_selected:Boolean? = false)
