// Replacement for selectorlibrary's DSelectorPopup: a bottom popup (PopupWindow) with an optional
// title, a single-choice list of the given texts (the offset is the item checked at first) and a
// confirm button that reports the checked item to the selector listener; the window behind is
// dimmed while it shows.
package com.bryant.selectorlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DSelectorPopup {
    public interface DSelectorListener {
        void onSelectorClick(int position, String text);
    }

    private final Activity mActivity;
    private final List<String> mItems;
    private String mTitle;
    private String mButtonText = "OK";
    private int mOffset;
    private DSelectorListener mListener;
    private PopupWindow mPopup;
    private ListView mList;

    public DSelectorPopup(Activity activity, List<String> items) {
        mActivity = activity;
        mItems = new ArrayList<>(items);
    }

    public void setTitleText(String title) {
        mTitle = title;
    }

    public void setButtonText(String text) {
        mButtonText = text;
    }

    /** The index of the item checked when the popup opens. */
    public void setOffset(int offset) {
        mOffset = offset;
    }

    public void setSelectorListener(DSelectorListener listener) {
        mListener = listener;
    }

    public void build() {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (mTitle != null) {
            TextView title = new TextView(mActivity);
            title.setText(mTitle);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(16);
            title.setPadding(0, 24, 0, 24);
            root.addView(title);
        }
        mList = new ListView(mActivity);
        mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mList.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_single_choice, mItems));
        if (mOffset >= 0 && mOffset < mItems.size()) {
            mList.setItemChecked(mOffset, true);
            mList.setSelection(mOffset);
        }
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button confirm = new Button(mActivity);
        confirm.setText(mButtonText);
        confirm.setOnClickListener(v -> confirm());
        root.addView(confirm);
        int height = mActivity.getResources().getDisplayMetrics().heightPixels * 2 / 5;
        mPopup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public boolean isShowing() {
        return mPopup != null && mPopup.isShowing();
    }

    /** Shows the popup at the bottom of the anchor's window and dims the window behind it. */
    public void popOutShadow(View anchor) {
        if (mPopup == null) {
            build();
        }
        setWindowAlpha(0.5f);
        mPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void confirm() {
        int position = mList.getCheckedItemPosition();
        mPopup.dismiss();
        if (mListener != null && position >= 0 && position < mItems.size()) {
            mListener.onSelectorClick(position, mItems.get(position));
        }
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
