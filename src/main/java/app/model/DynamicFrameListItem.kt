/*
 * Holds one frame entry's settings as mutable, nullable properties, mostly strings plus
 * ComponentInfo and TextInfo lists, with a default on every parameter so an instance can be built
 * without arguments.
 */
package app.model

/**
 * Equality, hashCode and copy cover all these var properties, so mutating one can change the hash
 * of an instance already in a hash-based collection; copy shares the same list objects. Defaults
 * are false for flags, 1 for is_custom, 0 for id and value_of_last_order, null otherwise.
 */
data class DynamicFrameListItem(
    var frame_image: String? = null,
    var thumbnail_image: String? = null,
    var civ_height: String? = null,
    var civ_width: String? = null,
    var custom_he: String? = null,
    var custom_wi: String? = null,
    var custom_x: String? = null,
    var custom_y: String? = null,
    var frame_name: String? = null,
    var overlay_blur: String? = null,
    var overlay_name: String? = null,
    var overlay_opacity: String? = null,
    var profile_type: String? = null,
    var ration: String? = null,
    var saveImageHeight: String? = null,
    var saveImageWidth: String? = null,
    var seek_value: String? = null,
    var shap_name: String? = null,
    var template_id: String? = null,
    var tempcolor: String? = null,
    var temp_path: String? = null,
    var thumb_uri: String? = null,
    var type: String? = null,
    var componentInfoJsonArrayList: ArrayList<ComponentInfo>? = null,
    var textInfoJsonArrayList: ArrayList<TextInfo>? = null,
    var dynamic_images: String? = null,
    var is_selected: Boolean? = false,
    var type_frame: String? = null,
    var data_type: String? = null,
    var main_image_width: String? = null,
    var value_of_last_order: Int? = 0,
    var main_image_height: String? = null,
    var json_political: Boolean? = false,
    var is_custom: Int? = 1,
    var id: Int? = 0,
)
