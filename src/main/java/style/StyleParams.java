/*
 * Immutable pair handed to CarouselTransform's constructor; either shape may be a SpacedShape.
 */
package style;

/**
 * The shape of a carousel's pages and the shape of its active item.
 */
public final class StyleParams {
    public final Shape shape;
    public final Shape activeShape;

    public StyleParams(Shape shape, Shape activeShape) {
        this.shape = shape;
        this.activeShape = activeShape;
    }
}
