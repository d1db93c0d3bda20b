/*
 * Immutable value for one category: the title and subtitle texts, a drawable resource, and the id
 * that Main2Activity matches against cat_id to select the category's phrases.
 */
package app.phrases;

/**
 * A row of the cats table as the home screen shows it.
 */
public final class Category {
    public final String title;
    public final int imageRes;
    public final int id;
    public final String subtitle;

    public Category(String title, int imageRes, int id, String subtitle) {
        this.title = title;
        this.imageRes = imageRes;
        this.id = id;
        this.subtitle = subtitle;
    }
}
