package style;

/**
 * The shape of a carousel's pages and the shape of its active item.
 */
public final class StyleParams {
    public final p7.h_2 shape;
    public final p7.h_2 activeShape;

    public StyleParams(p7.h_2 shape, p7.h_2 activeShape) {
        this.shape = shape;
        this.activeShape = activeShape;
    }
}
