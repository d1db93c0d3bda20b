/*
 * Immutable float width and height; Shape keeps one as its item size, and the carousel test
 * expects that same instance back as the page background.
 */
package geometry;

/**
 * A width and a height.
 */
public final class ItemSize {
    private final float width;
    private final float height;

    public ItemSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
