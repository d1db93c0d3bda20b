/*
 * Contract for placing carousel items: callers push item size, offset and scale, then read
 * spacing, gap, page height, background size and an item rectangle.
 */
package app.carousel;

import android.graphics.RectF;

import geometry.ItemSize;

public interface CarouselStrategy {
    void setItemSize(float size);
    void setOffset(float offset);

    void setScale(int position,float scale);

    float getItemSpacing(int position);
    int getGapSize(int position);
    int getPageHeight(int position);

    ItemSize getPageBackground(int position);

    void onPageScrolled(int position);
    void onPageChanged(int position);

    RectF getItemRect(float offset,float height);
}
