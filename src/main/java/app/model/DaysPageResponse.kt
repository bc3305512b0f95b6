/*
 * Festival list response; festival is required, while status and message default to null.
 */
package app.model

import java.util.ArrayList

data class DaysPageResponse(
   val festival:ArrayList<FestivalItem>,
   val status: Boolean?=null,
   val message:String?= null
)
