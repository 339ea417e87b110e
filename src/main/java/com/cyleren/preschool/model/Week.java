/*
 * Immutable holder for one day or month page: all four values come from the constructor and are
 * only read back. WeekAdapter hands colorCode to Color.parseColor, so it needs a form that method
 * accepts, such as "#RRGGBB".
 */
package com.cyleren.preschool.model;

/**
 * One day or month page: its name, picture, sound and colour.
 */
public class Week {
    private String name;
    private int image;
    private int sound;
    private String colorCode;

    public Week(String name, int image, int sound, String colorCode) {
        this.name = name;
        this.image = image;
        this.sound = sound;
        this.colorCode = colorCode;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getSound() {
        return sound;
    }

    public String getColorCode() {
        return colorCode;
    }
}
