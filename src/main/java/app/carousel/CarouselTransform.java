/*
 * Places a carousel item by rewriting one shared RectF on each getItemRect call and returning it,
 * so a caller must use the result before the next call. setItemSize, setScale and setOffset only
 * store values that getItemRect reads, and every position argument is ignored. Spacing and gap
 * come from the style's shape only when it is a SpacedShape, otherwise 0.
 */
package app.carousel;

import android.graphics.RectF;

import geometry.ItemSize;
import style.Shape;
import style.SpacedShape;
import style.StyleParams;

public final class CarouselTransform implements CarouselStrategy{

    public final StyleParams styleParams;

    public final RectF rect;
    public float itemSize;
    public float scale;
    public float offset;
    /**
     * 0 picks the sliding layout in getItemRect; any other value picks the sweep in which the two
     * edges move in turn.
     */
    public final int type;

    public CarouselTransform(StyleParams styles,int type){
        this.styleParams = styles;
        rect = new RectF();
        this.type=type;
    }

    @Override
    public void setItemSize(float size) {
        this.itemSize = size;
    }

    @Override
    public void setScale(int position,float v) {
         this.scale = v;
    }

    public float getItemSpacing(int position){
        Shape drawableParams = styleParams.shape;
        return drawableParams instanceof SpacedShape
                ? ((SpacedShape) drawableParams).spacing
                : 0;
    }

    @Override
    public int getGapSize(int position) {
        Shape drawableParams = styleParams.shape;
        return drawableParams instanceof SpacedShape
                ? ((SpacedShape) drawableParams).gapSize
                : 0;
    }

    @Override
    public int getPageHeight(int position) {
        return styleParams.shape.getPageHeight();
    }

    @Override
    public RectF getItemRect(float x, float y){
        switch (type){
            case 0:
                // An offset of 0 falls back to the active shape's width; half of this gap pads
                // each side of the rect.
                float gap = offset == 0 ? styleParams.activeShape.getSize().getWidth() : offset;
                // Both edges use scale * itemSize, clamped at 0 for the left and at itemSize for
                // the right, so for scale in 0..1 the rect stays one gap wide and slides from x to
                // x + itemSize; e.g. x 100, itemSize 20, scale 0.5, gap 10 gives left 105 and
                // right 115.
                float left = (scale * itemSize);
                if (left < 0) {
                    left = 0f;
                }

                rect.left = x + left - gap / 2;
                // Vertically the rect is centered on y with the active shape's height.
                rect.top = y - styleParams.activeShape.getSize().getHeight() / 2;
                float right = (scale * itemSize);
                if (right > itemSize) {
                    right = itemSize;
                }

                rect.right = x + right + gap / 2;
                rect.bottom = y + styleParams.activeShape.getSize().getHeight() / 2;

                return rect;

            default:{
                // the right edge grows over the first half of the scale, the left edge follows over the second half
                float gap1;
                gap1 = offset == 0 ? styleParams.activeShape.getSize().getWidth() : offset;

                rect.top = y - styleParams.activeShape.getSize().getHeight() / 2;
                // E.g. x 0, itemSize 20, gap 10: scale 0.25 gives right 15 and left -5, while
                // scale 0.75 gives right 25 and left 5.
                rect.right = x + ((scale * itemSize) * 2f > itemSize ? itemSize : (scale * itemSize) * 2f) + gap1 / 2;
                rect.bottom = y + styleParams.activeShape.getSize().getHeight() / 2;
                rect.left = x + (((scale - .5f) * itemSize) * 2f < 0 ? 0f : ((scale - .5f) * itemSize) * 2f) - gap1 / 2;
                return rect;
            }
        }
    }

    @Override
    public ItemSize getPageBackground(int position) {
        // Both branches return the shape's size, so type has no effect here.
        switch (type){
            case 0:
                return styleParams.shape.getSize();
            default:
                return styleParams.shape.getSize();
        }
    }

    @Override
    public void setOffset(float v) {
        this.offset=v;
    }

    @Override
    public void onPageScrolled(int position) {
    }

    @Override
    public void onPageChanged(int position) {

    }
}
