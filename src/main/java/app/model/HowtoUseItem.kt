/*
 * Pairs an optional name with an optional url; both default to null.
 */
package app.model

data class HowtoUseItem(val name:String? = null, val url:String? = null)
