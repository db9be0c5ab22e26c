/*
 * Replacement for the XPopup library (com.lxj.xpopup), which no registry here serves: only the
 * members the app calls, on Android's own Dialog and widgets.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A popup with a spinner and the given text.
         */
        public LoadingPopupView asLoading(CharSequence title) {
            return new LoadingPopupView(context, title);
        }
    }
}
