/*
 * Pairs an item size with an integer page height. The class is left open so SpacedShape can add
 * spacing and a gap, and StyleParams holds two of them.
 */
package style;

import geometry.ItemSize;

/**
 * A carousel shape: its item size and its page height.
 */
public class Shape {
    private final ItemSize size;
    private final int pageHeight;

    public Shape(ItemSize size, int pageHeight) {
        this.size = size;
        this.pageHeight = pageHeight;
    }

    public ItemSize getSize() {
        return size;
    }

    public int getPageHeight() {
        return pageHeight;
    }
}
