/*
 * Mutable holder for a piece of text with its view, position and color. The partial constructors
 * each set one field and leave the rest at Java defaults: null view and text, position 0, color 0.
 */
package app.model;

import android.view.View;

public final class TextItem {

    private int color;
    private int position;
    private String text;
    private View view;

    /**
     * No argument is validated, so view and text may be null.
     */
    public TextItem(View view, String text, int position, int color) {
        this.view = view;
        this.text = text;
        this.position = position;
        this.color = color;
    }

    public TextItem(String text) {
        this.text = text;
    }

    public TextItem(int color) {
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getText() {
        return this.text;
    }

    public final View getView() {
        return this.view;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setView(View view) {
        this.view = view;
    }

    public TextItem() {
    }
}
