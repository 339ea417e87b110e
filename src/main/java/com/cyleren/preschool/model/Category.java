package com.cyleren.preschool.model;

/**
 * One grid entry: an id that the click handlers match, a name and a picture. A multiplication
 * table is carried as a Category whose details hold its rows.
 */
public class Category {
    public int id;
    public String name;
    public int picture;
    public String details;

    public Category(int id, String name, int picture) {
        this.id = id;
        this.name = name;
        this.picture = picture;
    }

    public Category(int id, String name, String details) {
        this.id = id;
        this.name = name;
        this.details = details;
    }
}
