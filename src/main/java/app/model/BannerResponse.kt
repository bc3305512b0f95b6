/*
 * Carries one nullable BannerItem, a status defaulting to false, and an optional message.
 */
package app.model

data class BannerResponse(val data:BannerItem?
                           ,val status:Boolean ? =false
                           ,val message:String ? =null )
