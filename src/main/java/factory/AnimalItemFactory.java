/*
 * Appends one AnimalItem per call, passing every value through unchanged; duplicate ids are not
 * checked.
 */
package factory;

import java.util.ArrayList;

import util.AnimalItem;

/**
 * Adds animals to a list.
 */
public class AnimalItemFactory {

    public static void add(int id, String name, int picture, int sound, ArrayList<AnimalItem> list) {
        list.add(new AnimalItem(id, name, picture, sound));
    }
}
