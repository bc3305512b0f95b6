package app.images;

import java.util.ArrayList;

/**
 * The photos picked for a multi-photo post (the video maker and its rearrange grid), shared by the
 * screens of that flow: the picker fills paths, the grid edits or removes entries.
 */
public final class SelectedImages {
    public static ArrayList<String> paths = new ArrayList<>();
    /** The grid entry whose photo is open in the image editor. */
    public static int editIndex;
    public static String editPath;
    public static boolean isActive;
}
