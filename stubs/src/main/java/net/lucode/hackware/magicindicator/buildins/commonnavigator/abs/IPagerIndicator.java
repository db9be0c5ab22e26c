// Replacement for MagicIndicator's IPagerIndicator: the mark drawn under the tabs; it gets each
// title's bounds (outer and content) and follows the pager's position.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.RectF;

import java.util.List;

public interface IPagerIndicator {
    void onPositionDataProvide(List<RectF> outerRects, List<RectF> contentRects);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
