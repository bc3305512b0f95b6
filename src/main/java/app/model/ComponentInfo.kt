/*
 * Holds one component's settings as a mutable value object. Every property is nullable and has a
 * default, so an instance can be built with no arguments and then filled in field by field.
 * Position, size, rotation and opacity values are kept as strings, so any arithmetic on them needs
 * parsing first.
 */
package app.model

/**
 * As a data class, its equality, hashCode, copy and componentN functions all come from these
 * constructor properties. Because the properties are var, changing one after the object is stored
 * in a hash set or used as a map key changes its hash.
 */
data class ComponentInfo(

    var id: Int? = 0,
    var frame_id: Int? = 0,
    var template_id: String? = null,
    var type: String? = null,
    var pos_x: String? = null,
    var pos_xMain: String? = null,
    var pos_y: String? = null,
    var pos_yMain: String? = null,
    var width: String? = null,
    var widthMain: String? = null,
    var height: String? = null,
    var heightMain: String? = null,
    var rotation: String? = null,
    var y_rotation: String? = null,
    var res_id: String? = null,
    var stc_color: String? = null,
    var stc_opacity: String? = null,
    var xrotateprog: String? = null,
    var yrotateprog: String? = null,
    var zrotateprog: String? = null,
    var stc_scale: String? = null,
    var stkr_path: String? = null,
    var colortype: String? = null,
    var stc_hue: String? = null,
    var field_one: String? = null,
    var field_two: String? = null,
    var field_three: String? = null,
    var image_for: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var order: String? = null,
    var scale_prog: String? = null,
    var field_four: String? = null,
    var screen_width: String? = null,
    var screen_height: String? = null,
    var is_bg: Int? = 0,
    var class_type: String? = null,
    var frame_type: String? = null,
    var custom_type: String? = null,
    var thumb_path: String? = null,
    var pos_2048x: String? = null,
    var pos_2048y: String? = null,
    var name: String? = ""
)

{

    /**
     * Replaces the generated toString with a hand-written one that prints every property in
     * declaration order under the label ComponentInfoArrayList. A property added to the
     * constructor will not appear here unless it is also added to this string.
     */
    override fun toString(): String {
        return "ComponentInfoArrayList(id=$id, frame_id=$frame_id, template_id=$template_id, type=$type, pos_x=$pos_x, pos_xMain=$pos_xMain, pos_y=$pos_y, pos_yMain=$pos_yMain, width=$width, widthMain=$widthMain, height=$height, heightMain=$heightMain, rotation=$rotation, y_rotation=$y_rotation, res_id=$res_id, stc_color=$stc_color, stc_opacity=$stc_opacity, xrotateprog=$xrotateprog, yrotateprog=$yrotateprog, zrotateprog=$zrotateprog, stc_scale=$stc_scale, stkr_path=$stkr_path, colortype=$colortype, stc_hue=$stc_hue, field_one=$field_one, field_two=$field_two, field_three=$field_three, image_for=$image_for, created_at=$created_at, updated_at=$updated_at, order=$order, scale_prog=$scale_prog, field_four=$field_four, screen_width=$screen_width, screen_height=$screen_height, is_bg=$is_bg, class_type=$class_type, frame_type=$frame_type, custom_type=$custom_type, thumb_path=$thumb_path, pos_2048x=$pos_2048x, pos_2048y=$pos_2048y, name=$name)"
    }

}
