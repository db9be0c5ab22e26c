// Replacement for MagicIndicator's IPagerTitleView: a tab title that reacts to selection and to the
// pager scrolling towards (enter) or away from (leave) its page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent);

    void onLeave(int index, int totalCount, float leavePercent);
}
