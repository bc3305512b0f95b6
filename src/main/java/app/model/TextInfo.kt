/*
 * Holds the settings of one text element as a mutable record: its ids and owning frame and
 * template, font and colour styling, shadow, background, position, size, rotation and curve
 * values, plus timestamps. Nearly every value is a nullable string, so numeric ones such as pos_x
 * or font_size must be parsed by callers; only the ids and is_bg are ints.
 */
package app.model

/**
 * Every property is a var in the primary constructor, so the generated equals, hashCode and copy
 * cover all of them, and changing a field alters equality and the hash. Defaults: id, frame_id and
 * is_bg start at 0, isClicked false, frame_type and name empty, the rest null.
 */
data class TextInfo(
    var id: Int? = 0,
    var frame_id: Int? = 0,
    var template_id: String? = null,
    var type: String? = null,
    var font_name: String? = null,
    var text_color: String? = null,
    var text: String? = null,
    var text_alpha: String? = null,
    var shadow_color: String? = null,
    var shadow_prog: String? = null,
    var bg_drawable: String? = null,
    var bg_color: String? = null,
    var bg_alpha: String? = null,
    var pos_x: String? = null,
    var pos_y: String? = null,
    var pos_yMain: String? = null,
    var pos_2048x: String? = null,
    var pos_xMain: String? = null,
    var pos_2048y: String? = null,
    var width: String? = null,
    var widthMain: String? = null,
    var height: String? = null,
    var heightMain: String? = null,
    var rotation: String? = null,
    var xrotateprog: String? = null,
    var yrotateprog: String? = null,
    var zrotateprog: String? = null,
    var curveprog: String? = null,
    var field_one: String? = null,
    var field_two: String? = null,
    var field_three: String? = null,
    var field_four: String? = null,
    var text_for: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var order: String? = null,
    var font_size: String? = null,
    var screen_width: String? = null,
    var screen_height: String? = null,
    var custom_type: String? = null,
    var isClicked: Boolean? = false,
    var is_bg: Int? = 0,
    var frame_type: String? = "",
    var name: String? = "",
)
{
    // Replaces the generated text form with one labelled TextInfoArrayList rather than the class
    // name. It lists every property in declaration order as name=value, and unset values print as
    // null.
    override fun toString(): String {
        return "TextInfoArrayList(id=$id, frame_id=$frame_id, template_id=$template_id, type=$type, font_name=$font_name, text_color=$text_color, text=$text, text_alpha=$text_alpha, shadow_color=$shadow_color, shadow_prog=$shadow_prog, bg_drawable=$bg_drawable, bg_color=$bg_color, bg_alpha=$bg_alpha, pos_x=$pos_x, pos_y=$pos_y, pos_yMain=$pos_yMain, pos_2048x=$pos_2048x, pos_xMain=$pos_xMain, pos_2048y=$pos_2048y, width=$width, widthMain=$widthMain, height=$height, heightMain=$heightMain, rotation=$rotation, xrotateprog=$xrotateprog, yrotateprog=$yrotateprog, zrotateprog=$zrotateprog, curveprog=$curveprog, field_one=$field_one, field_two=$field_two, field_three=$field_three, field_four=$field_four, text_for=$text_for, created_at=$created_at, updated_at=$updated_at, order=$order, font_size=$font_size, screen_width=$screen_width, screen_height=$screen_height, custom_type=$custom_type, isClicked=$isClicked, is_bg=$is_bg, frame_type=$frame_type, name=$name)"
    }
}
