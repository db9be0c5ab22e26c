/*
 * A full-screen popup that lets the user pick a share target for a list of strings and reports the
 * choice through PopupWindowOnClickLister. The constructor inflates the layout, makes the window
 * fill the screen, hides the text field and OK button, and then wires the click handlers.
 * selectNum records which row was picked last, and the OK handler reads it to decide which
 * callback fires.
 */
package com.velririo.hiveview.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velririo.hiveview.R;

import java.util.List;

public class ShareSelectPopupWindow extends PopupWindow {
    private View contentView;
    private LinearLayout tx_wx, tv_photo_or_email;
    private TextView tv_ok;
    private EditText edit_text;
    private FrameLayout fl_go_back;
    /**
     * 0 means no row has been picked, 1 the wx row and 2 the photo-or-email row. OK sends nothing
     * while the value is 0.
     */
    private int selectNum = 0;
    private List<String> shareList;

    private PopupWindowOnClickLister popupWindowOnClickLister;

    /**
     * shareList is kept as given and is handed to every callback.
     */
    public ShareSelectPopupWindow(Context mContext, List<String> shareList) {
        super(mContext);
        this.shareList = shareList;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        contentView = inflater.inflate(R.layout.popupwindow_video_share, null);

        tv_ok = contentView.findViewById(R.id.tv_ok);
        tx_wx = contentView.findViewById(R.id.ll_wx);
        fl_go_back = contentView.findViewById(R.id.fl_go_back);
        tv_photo_or_email = contentView.findViewById(R.id.ll_photo_or_email);
        edit_text = contentView.findViewById(R.id.edit_text);

        this.setContentView(contentView);
// 设置弹出窗体的宽
        this.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
// 设置弹出窗体的高
        this.setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
// 设置弹出窗体可获取焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // Both stay hidden until the photo-or-email row is picked.
        edit_text.setVisibility(View.INVISIBLE);
        tv_ok.setVisibility(View.INVISIBLE);

        //点击事件
        setOnClickLister();
    }

    public void setPopupWindowOnClickLister(PopupWindowOnClickLister popupWindowOnClickLister) {
        this.popupWindowOnClickLister = popupWindowOnClickLister;
    }

    /**
     * The constructor calls this once. Calling it again replaces every listener with a new one.
     * Each handler below does nothing when no listener has been set.
     */
    public void setOnClickLister() {
        if (contentView != null) {
            //点击其他地方消失
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        tx_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking wx fires its callback at once, with no need for OK. It hides the text
                // field but leaves OK visible if OK was already shown, so a later OK press fires
                // the wx callback again.
                selectNum = 1;
                edit_text.setVisibility(View.INVISIBLE);

                //调取微信分享
                if (null!=popupWindowOnClickLister){
                    popupWindowOnClickLister.wxOnClickLister(shareList);
                }
            }
        });
        tv_photo_or_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This row sends nothing by itself. The typed text is sent only when OK is
                // pressed.
                selectNum = 2;
                edit_text.setVisibility(View.VISIBLE);
                tv_ok.setVisibility(View.VISIBLE);
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectNum == 1) {
                    if (null != popupWindowOnClickLister) {
                        popupWindowOnClickLister.wxOnClickLister(shareList);
                    }
                } else if (selectNum == 2) {
                    String tex = edit_text.getText().toString().trim();
                    // Surrounding spaces are trimmed, and blank input is dropped without any
                    // message.
                    if (null != popupWindowOnClickLister && !tex.isEmpty()) {
                        popupWindowOnClickLister.photoOrEmailOnClickLister(shareList, tex);
                    }
                }

            }
        });

        fl_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回
                if (null!=popupWindowOnClickLister){
                    popupWindowOnClickLister.goBackOnClickLister();
                }
            }
        });

    }

    public interface PopupWindowOnClickLister {
        void wxOnClickLister(List<String> list);

        void photoOrEmailOnClickLister(List<String> list, String tex);

        void goBackOnClickLister();
    }

}
