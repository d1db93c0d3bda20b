/*
 * Checks CarouselTransform through its CarouselStrategy interface: which values come straight from
 * the page shape, and where getItemRect puts an item's edges. Every case uses item size 20 and the
 * point (100, 50).
 */
package app.carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.RectF;

import org.junit.Test;

import geometry.ItemSize;
import style.Shape;
import style.SpacedShape;
import style.StyleParams;

public class CarouselTransformTest {
    private static final ItemSize PAGE = new ItemSize(30, 40);
    private static final Shape ACTIVE = new Shape(new ItemSize(8, 10), 12);

    /**
     * The rect tests pass ACTIVE as the page shape too, so their expected height is ACTIVE's 10:
     * top 45 and bottom 55.
     */
    private static CarouselStrategy carousel(Shape shape, int type, float scale, float offset) {
        CarouselStrategy strategy = new CarouselTransform(new StyleParams(shape, ACTIVE), type);
        strategy.setItemSize(20);
        strategy.setScale(0, scale);
        strategy.setOffset(offset);
        return strategy;
    }

    private static void assertRect(RectF rect, float left, float top, float right, float bottom) {
        assertEquals(new RectF(left, top, right, bottom), rect);
    }

    @Test
    public void spacingGapHeightAndBackgroundComeFromTheShape() {
        CarouselStrategy spaced = carousel(new SpacedShape(PAGE, 50, 4.5f, 6), 0, 0, 0);
        assertEquals(4.5f, spaced.getItemSpacing(3), 0);
        assertEquals(6, spaced.getGapSize(3));
        assertEquals(50, spaced.getPageHeight(3));
        assertSame(PAGE, spaced.getPageBackground(3));

        CarouselStrategy plain = carousel(new Shape(PAGE, 50), 1, 0, 0);
        assertEquals(0f, plain.getItemSpacing(3), 0);
        assertEquals(0, plain.getGapSize(3));
        assertSame(PAGE, plain.getPageBackground(3));
    }

    @Test
    public void typeZeroMovesBothEdgesWithScale() {
        // scale 0.5 of 20: both edges at 10, an offset of 0 takes the active width 8 as the gap
        assertRect(carousel(ACTIVE, 0, 0.5f, 0).getItemRect(100, 50), 106, 45, 114, 55);
        // A nonzero offset takes the place of the width 8 as the gap: left 110 − 3 = 107, right
        // 110 + 3 = 113.
        assertRect(carousel(ACTIVE, 0, 0.5f, 6).getItemRect(100, 50), 107, 45, 113, 55);
        // left clamped to 0, right to itemSize
        assertRect(carousel(ACTIVE, 0, -1, 6).getItemRect(100, 50), 97, 45, 83, 55);
        assertRect(carousel(ACTIVE, 0, 2, 6).getItemRect(100, 50), 137, 45, 123, 55);
    }

    @Test
    public void otherTypesGrowTheRightEdgeThenTheLeft() {
        // Scale 0.25 moves the right edge 10 and the left 0 (114 − 4, 96 + 4); scale 0.75 moves
        // the right the full 20 and the left 10, with half of 6 on each side.
        assertRect(carousel(ACTIVE, 1, 0.25f, 0).getItemRect(100, 50), 96, 45, 114, 55);
        assertRect(carousel(ACTIVE, 1, 0.75f, 6).getItemRect(100, 50), 107, 45, 123, 55);
    }
}
