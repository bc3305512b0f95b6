/*
 * Serializable frame entry with the same fields and accessors as FrameItem. Its dynamic-image
 * constructor takes type as a primitive int, which is boxed, so that form never stores a null
 * type.
 */
package app.model;

import com.obbelio.app.R;

import java.io.Serializable;

public final class FrameItemAlt implements Serializable {

    private String dynamic_images;
    private Integer images;
    private boolean isIs_selected;
    /**
     * Overwritten by both constructors, since each takes a layout id.
     */
    private int layout_id = R.layout.custom_frame_dynamic;
    private Integer type = 0;

    public FrameItemAlt(int layout_id, String dynamic_images, int type) {
        this.layout_id = layout_id;
        this.type = type;
        this.dynamic_images = dynamic_images;
    }

    /**
     * The image-id form leaves dynamic_images null and type at its default of 0.
     */
    public FrameItemAlt(int layout_id, Integer images) {
        this.layout_id = layout_id;
        this.images = images;
    }

    public final int getLayout_id() {
        return this.layout_id;
    }

    public final Integer getType() {
        return this.type;
    }

    public final boolean isIs_selected() {
        return this.isIs_selected;
    }

    public final void setIs_selected(boolean isIs_selected) {
        this.isIs_selected = isIs_selected;
    }

    /**
     * Sets the same flag as setIs_selected.
     */
    public final void setIs_selected$app_release(boolean isIs_selected) {
        this.isIs_selected = isIs_selected;
    }

    public final void setLayout_id(int layout_id) {
        this.layout_id = layout_id;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final String getDynamic_images() {
        return this.dynamic_images;
    }

    public final Integer getImages() {
        return this.images;
    }

    public final void setDynamic_images(String dynamic_images) {
        this.dynamic_images = dynamic_images;
    }

    public final void setImages(Integer images) {
        this.images = images;
    }
}
