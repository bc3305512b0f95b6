package assets;

/**
 * The names of the pictures the video editor's picture list offers, looked up as drawables of the
 * app (EditorItemClickListener). Placeholders: the app's own pictures were not in the first commit.
 */
public final class PicAssets {

    public static final String[] drawableNames = {"bg_frame_selected", "bg_gradient_square_green", "bg_gradient_square_yellow"};

    private PicAssets() {
    }
}
