package data;

import com.cyleren.preschool.model.Category;

import java.util.ArrayList;

/**
 * Adds one multiplication table to a list: its heading as the name and its rows as the details.
 */
public class TableDataBuilder {

    public static void addTable(String heading, String rows, ArrayList<Category> list) {
        list.add(new Category(list.size(), heading, rows));
    }
}
