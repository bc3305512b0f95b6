/*
 * Maps a JSON object with six social-network keys onto lists through Gson's SerializedName
 * annotations.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Each list holds untyped Any entries, and the snake_case JSON keys map onto camelCase properties.
 */
data class SpSocialType(
    @SerializedName("twitter")         var twitter: ArrayList<Any>,
    @SerializedName("linkedin")        var linkedin: ArrayList<Any>,
    @SerializedName("facebook")        var facebook: ArrayList<Any>,
    @SerializedName("instagram")       var instagram: ArrayList<Any>,
    @SerializedName("linkedin_page")   var linkedinPage: ArrayList<Any>,
    @SerializedName("facebook_page")   var facebookPage: ArrayList<Any>
)
