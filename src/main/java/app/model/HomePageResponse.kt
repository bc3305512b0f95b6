/*
 * Holds the home screen data in one value: the slider, festival, category, greeting, video,
 * trending and section lists, plus business and political details, popups, account flags and
 * settings. The lists and referral_code have no defaults, so every caller must pass them. The
 * other fields fall back to null, false, zero or an empty string, but they can still be set to
 * null, so readers must handle null.
 */
package app.model

import app.category.response.SubCategoryResponse

/**
 * As a data class it gets equals, hashCode, toString and copy over all constructor fields. Its
 * ArrayLists are mutable, and copy shares them instead of duplicating them, so a change through
 * one instance shows in the other.
 */
data class HomePageResponse(

    val slider: ArrayList<AdvertItem>,

    val upcommingFestival: ArrayList<FestivalItem>,

    val cateogry: ArrayList<FestivalItem>,

    val frameList: ArrayList<Any>,

    val greetings:  ArrayList<GreetingListResponse>,

    val new_category: ArrayList<NewCategoryResponse>,

    val custom_video_data: ArrayList<SubCategoryResponse>,

    val testCategory: ArrayList<CustomGreetingListResponse>,

    // Business
    val currntbusiness_photos: CurrentBusinessCategory? = null,
    val business_category: ArrayList<Any>,
    val current_business: BusinessInfo? = null,

    // Political
    val currntpoliticalbusiness_photos: PoliticalBusinessPhotos? = null,
    val politicalCurrentBusinessDetails: PoliticalBusinessItem? = null,

    val premium: Boolean? = false,
    val free_limit: Int? = 0,
    val logout: Boolean? = false,

    val user_language: Boolean? = false,
    val read_api_url: String? = "",
    val user_language_ids: String? = "",
    val country_id: String? = "",
    val current_date: String? = null,
    val share_message: String? = null,
    val status: Boolean? = null,

    val isPoliticalPrimium: Boolean? = false,
    val message: String? = null,

    // Popups
    val popup: PopupItem? = null,
    val renewalPopup: RenewalItem? = null,

    val referral_code: String?,
    val subscriber_image: String? = "",
    val suvichar_banner: String? = "",
    val remaining_bg_credit: Int? = 0,
    val trandings: ArrayList<SearchTrending>,
    val sections: ArrayList<SectionList>,

    val isBusinessAudioGenerated: Boolean? = false,
    val isPoliticalAudioGenerated: Boolean? = false,
)
