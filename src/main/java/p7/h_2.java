package p7;

import geometry.ItemSize;

/**
 * A carousel shape: its item size (x0) and its page height (q0).
 */
public class h_2 {
    private final ItemSize size;
    private final int pageHeight;

    public h_2(ItemSize size, int pageHeight) {
        this.size = size;
        this.pageHeight = pageHeight;
    }

    public ItemSize x0() {
        return size;
    }

    public int q0() {
        return pageHeight;
    }
}
