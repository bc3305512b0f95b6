/*
 * Wraps PoliticalBusinessItem entries in business_list with a nullable status and message.
 */
package app.model

data class PoliticalBusinessItemResponse(val business_list:ArrayList<PoliticalBusinessItem>, val status:Boolean? = false, val message:String? = null)
