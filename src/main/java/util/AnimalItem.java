package util;

/**
 * One animal of the sounds grid: its picture and the raw sound played on tap.
 */
public class AnimalItem {
    public int id;
    public String name;
    public int picture;
    public int soundResId;

    public AnimalItem(int id, String name, int picture, int soundResId) {
        this.id = id;
        this.name = name;
        this.picture = picture;
        this.soundResId = soundResId;
    }
}
