/*
 * Adds a float spacing and an integer gap to a Shape; the carousel test expects these back as item
 * spacing and gap size, and 0 for both from a plain Shape.
 */
package style;

import geometry.ItemSize;

/**
 * A shape with the spacing and the gap between carousel items.
 */
public final class SpacedShape extends Shape {
    public final float spacing;
    public final int gapSize;

    public SpacedShape(ItemSize size, int pageHeight, float spacing, int gapSize) {
        super(size, pageHeight);
        this.spacing = spacing;
        this.gapSize = gapSize;
    }
}
