/*
 * Wraps BusinessCategory entries in cateogry with a nullable status and message.
 */
package app.model

data class BusinessCategoryResponse(val cateogry:ArrayList<BusinessCategory>, val status:Boolean? = false, val message:String? = null)
