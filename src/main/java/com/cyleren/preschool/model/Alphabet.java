package com.cyleren.preschool.model;

/**
 * One letter (or typed number): its name, sound, colour and pictures. In the guessing rows the
 * colour code holds the right picture's slot ("1", "2" or "3") and the name the word spoken.
 */
public class Alphabet {
    private int id;
    private String name;
    private int sound;
    private String colorCode;
    private int alphaImgDetail;
    private int forImage;
    private int guessImage;

    public Alphabet(String name, String colorCode) {
        this.name = name;
        this.colorCode = colorCode;
    }

    public Alphabet(String name, int sound, String colorCode) {
        this(name, colorCode);
        this.sound = sound;
    }

    public Alphabet(int id, String name, int sound, String colorCode) {
        this(name, sound, colorCode);
        this.id = id;
    }

    public Alphabet(int id, String name, int sound, String colorCode, int alphaImgDetail, int forImage) {
        this(id, name, sound, colorCode);
        this.alphaImgDetail = alphaImgDetail;
        this.forImage = forImage;
    }

    /**
     * A guessing row: the letter's sound and picture, the three pictures for img1, img2 and img3,
     * the right slot and the word.
     */
    public Alphabet(int sound, int id, int guessImage, int alphaImgDetail, int forImage, String colorCode, String name) {
        this(id, name, sound, colorCode, alphaImgDetail, forImage);
        this.guessImage = guessImage;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSound() {
        return sound;
    }

    public String getColorCode() {
        return colorCode;
    }

    public int getAlphaImgDetail() {
        return alphaImgDetail;
    }

    public int getForImage() {
        return forImage;
    }

    public int getGuessImage() {
        return guessImage;
    }
}
