/*
 * Wraps a PtzLandscapeView in a full-screen popup that opens with the bottom menu animation. The
 * view's close callback dismisses the popup, and updatePtz forwards preset settings to the same
 * view so the caller can refresh them.
 */
package com.velririo.hiveview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.common.http.bean.FavoriteSetting;
import com.velririo.hiveview.R;
import com.velririo.hiveview.inter.ez.VideGridInterface;

import java.util.List;

public class PtzControlMenu extends android.widget.PopupWindow {
    private final String TAG = "PtzControlMenu";
    private PtzLandscapeView view;


    public PtzControlMenu(Context context, VideGridInterface videoGridInterface) {
        super(context);
        view=new PtzLandscapeView(context,videoGridInterface);
        setContentView(view);
        view.setOnClickCloseListener(new PtzLandscapeView.PresetOnClickListener() {
            @Override
            public void onDismiss(View v) {
                Log.d(TAG,"onDismiss");
                PtzControlMenu.this.dismiss();
            }
        });

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.bottom_menu_anim_style);
        setView(view);
    }

    public PtzLandscapeView getView() {
        return view;
    }

    /**
     * Changes only the reference used by getView and updatePtz; the popup keeps showing the
     * content view set in the constructor.
     */
    public void setView(PtzLandscapeView view) {
        this.view = view;
    }

    public void updatePtz(List<FavoriteSetting> favoriteSettings){
        // Skips the update when the reference has been set to null through setView.
        if (view!=null){
            view.setPreset(favoriteSettings);
        }
    }

}
