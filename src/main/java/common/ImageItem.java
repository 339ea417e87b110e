package common;

/**
 * One picture (or, in the wallpaper grid, one category shown by its first picture): path is
 * relative to assets.
 */
public class ImageItem {
    public int id;
    public String path;
    public String folder;
    public String name;

    public ImageItem(int id, String path, String folder, String name) {
        this.id = id;
        this.path = path;
        this.folder = folder;
        this.name = name;
    }
}
