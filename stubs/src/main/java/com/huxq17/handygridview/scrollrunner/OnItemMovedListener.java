// Replacement for HandyGridView's OnItemMovedListener: implemented by the grid's adapter, told when a
// dragged item moves from one slot to another; fixed slots cannot be moved into or out of.
package com.huxq17.handygridview.scrollrunner;

public interface OnItemMovedListener {
    void onItemMoved(int from, int to);

    boolean isFixed(int position);
}
