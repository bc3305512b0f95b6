package template;

/** One image of a video template: its file in the template's folder and its size in the template. */
public final class ReplaceImage {
    private int width;
    private int height;
    private String path;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
