/*
 * Describes one selectable social entry: an Int imgName, two names and a mutable is_selected flag
 * starting false, and is Serializable so it can be passed whole.
 */
package app.model

import java.io.Serializable

data class SocialItem(val imgName     : Int?           = 0
                       , val socialName  : String?        = null
                       , val typeName    : String?        = null
                       , var is_selected : Boolean?       = false) : Serializable
