package factory;

import com.cyleren.preschool.model.Category;

import java.util.ArrayList;

/**
 * Adds grid entries to a list.
 */
public class CategoryFactory {

    public static void add(int id, String name, int picture, ArrayList<Category> list) {
        list.add(new Category(id, name, picture));
    }
}
