/*
 * Holds one business record as plain values: every property is nullable and has a default, so the
 * class can be built with no arguments or only some of them, and it is `Serializable` using only
 * String, Int and Boolean fields.
 */
package app.model

import java.io.Serializable

/**
 * As a data class, `equals`, `hashCode` and `copy` cover every property, including the mutable
 * ones such as `is_selected` and `status`. Changing those fields after the object is used as a
 * hash key changes its hash. No `serialVersionUID` is declared, so the JVM derives one from the
 * class shape.
 */
data class PoliticalBusinessItem(

	val pb_id: String? = null,
	val user_id: String? = null,
	val pb_name: String? = null,
	val pb_designation: String? = null,
	val pb_mobile: String? = null,
	val pb_mobile_second: String? = null,
	val pb_pc_id: String? = null,
	var is_distributor_business: Int? = 0,
	var is_premium : Int? = 0,
	val pb_watermark: String? = null,
	val pb_watermark_dark: String? = null,
	val pb_party_logo: String? = null,
	val pb_party_logo_dark: String? = null,
	val pb_left_image: String? = null,
	val pb_right_image: String? = null,
	val pb_is_approved: Int? = 0,
	val busi_delete: Int? = 0,
	val plan_name: String? = null,
	val pc_name: String? = null,
	val pb_facebook: String? = null,
	val pb_twitter: String? = null,
	val pb_instagram:String? = null,
	val pb_linkedin: String? = null,
	val pb_youtube: String? = null,
	val purc_start_date: String? = null,
	val purc_end_date: String? = null,
	val remaining_days: String? = null,
	val need_to_upgrade: String? = null,
	val plan_id: String? = null,
	var plan_type: Int? = 0,
	var is_Default: String? = null,
	var is_selected: Boolean? = false,
	var purc_is_expire: Int? = 0,
	val favourite_frames: String? = "",
	val business_name_female_audio: String? = "",
	var status: String? = null

): Serializable
