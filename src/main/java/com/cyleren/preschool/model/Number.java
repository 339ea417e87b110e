package com.cyleren.preschool.model;

/**
 * One number page: its word, the object spoken after it, the object picture and the sound. Digit
 * pages carry the digit's icon, Roman pages the numeral and its colour.
 */
public class Number {
    private String colorCode;
    private String name;
    private String roman;
    private int icon;
    private int image;
    private String soundName;
    private int sound;

    public Number(String colorCode, String name, String roman, int image, String soundName, int sound) {
        this.colorCode = colorCode;
        this.name = name;
        this.roman = roman;
        this.image = image;
        this.soundName = soundName;
        this.sound = sound;
    }

    public Number(String colorCode, String name, int icon, int image, String soundName, int sound) {
        this(colorCode, name, "", image, soundName, sound);
        this.icon = icon;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getName() {
        return name;
    }

    public String getRoman() {
        return roman;
    }

    public int getIcon() {
        return icon;
    }

    public int getImage() {
        return image;
    }

    public String getSoundName() {
        return soundName;
    }

    public int getSound() {
        return sound;
    }
}
