/*
 * Appends one ImageItem per call, keyed by the given id, with its path fixed to "1.jpg" inside the
 * folder.
 */
package data;

import java.util.ArrayList;

import common.ImageItem;

/**
 * Fills the wallpaper category list.
 */
public class WallpaperLoader {

    public static void add(int id, String name, String folder, String type, ArrayList<ImageItem> list) {
        list.add(new ImageItem(id, folder + "/1.jpg", folder, name));
    }
}
