/*
 * Pairs a folder name with a list of image path strings. The values can be set through the
 * two-argument constructor, the setters, or the public fields directly.
 */
package app.category.response;

import java.util.ArrayList;

public final class ImageFolder {

    public ArrayList<String> alImagepath;

    public ArrayList<String> getAlImagepath() {
        return alImagepath;
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, so later changes to that list
     * show here.
     */
    public void setAlImagepath(ArrayList<String> alImagepath) {
        this.alImagepath = alImagepath;
    }

    public String getStr_folder() {
        return str_folder;
    }

    public void setStr_folder(String str_folder) {
        this.str_folder = str_folder;
    }

    public String str_folder;

    /**
     * Both fields stay null until they are set.
     */
    public ImageFolder() {
    }

    public ImageFolder(String name, ArrayList<String> alImagepath) {
        this.str_folder = name;
        this.alImagepath = alImagepath;
    }
}
