/*
 * Provides a landscape pan-tilt-zoom control panel that is inflated into this RelativeLayout.
 * Press-and-hold buttons for direction, zoom, focus and iris send a start command to
 * videGridInterface on press and a STOP on release. A preset area lets the user add, recall,
 * delete and cruise through numbered presets shown in a three-column grid. The preset list reaches
 * one lazily created PresetAdapter through setPreset or presetSet. The seek bar step is passed on
 * through changePresetStep. A separate group of start and stop methods loops images in two hidden
 * animation zones, gated by mEnableAnimation. videGridInterface is assigned only by the
 * two-argument constructor, and every call into it is skipped while it is null.
 */
package com.velririo.hiveview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum;
import com.blankj.utilcode.util.ToastUtils;
import com.common.http.bean.FavoriteSetting;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.ItemOnClickListener;
import com.velririo.hiveview.adapter.PresetAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.inter.ez.VideGridInterface;
import com.velririo.hiveview.inter.view.PtzLandscapeViewInterface;
import com.velririo.hiveview.utils.ptz.PTZUtil;
import com.velririo.hiveview.view.VerticalSeekBar;

import java.util.List;
import java.util.concurrent.ScheduledFuture;

public class PtzLandscapeView extends RelativeLayout implements View.OnClickListener, PtzLandscapeViewInterface {

    private final String TAG = PtzLandscapeView.class.getSimpleName();

    static final int PTZ_ACTION_PERIOD = 200;
    public static final int PTZ_ALL_STOP = 0;
    // 动画时长
    static final int ANIMATION_DURATION = 3000;
    // 预置点操作
    private EditText et_preset_num;
    private TextView menu_ptz_pre_point, menu_ptz_pre_point_get, menu_ptz_pre_point_del;
    private ImageView iv_cruise, iv_delete;
    /**
     * Vertical seek bar whose position on release becomes speedNum through the ceiling-of-tenths
     * rule in its listener.
     */
    private VerticalSeekBar vpb_inner_temper;
    private TextView tv_title, tv_seekbar_max, tv_seekbar_min;
    // 预置点列表数据
    private RecyclerView rv_refresh;

    /**
     * Layout-inflation constructor; videGridInterface is never assigned on this path, so
     * initPresetRefresh loads nothing and the touch and preset handlers send nothing.
     */
    public PtzLandscapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mContext has to be set before initView, because initPreset reads resources through it to
        // colour the text views.
        this.mContext = context;
        initView(context);
    }

    public PtzLandscapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context);
    }

    // 动画效果开关
    boolean mEnableAnimation = true;
    View mMenuPtzLeft, mMenuPtzRight, mMenuPtzUp, mMenuPtzDown, mPtzClose;
    View mMenuPtzZoomIn, mMenuPtzZoomOut, mMenuFocusMinus, mMenuFocusAdd, mMenuIrisMinus, mMenuIrisAdd;
    ImageView mPtzImage0, mPtzImage1, mPtzBackgroundImage;
    View mPtzAnimationZone0, mPtzAnimationZone1, mPtzZoomText, mPtzFocusText, mPtzIrisText;
    // 用于执行视频云台操作的定时器
    ScheduledFuture<?> mPtzActionFuture = null;
    int mPtzAction;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.mPtzActionFuture != null) {
            // cancel(false) stops later runs but lets a run already in progress finish, since it
            // does not interrupt the thread.
            this.mPtzActionFuture.cancel(false);
            this.mPtzActionFuture = null;
        }
    }

    private VideGridInterface videGridInterface;
    private Context mContext;

    /**
     * The constructor that wires the panel to a live controller; the interface is stored before
     * initView so that initPresetRefresh can pull device info and presets during inflation.
     */
    public PtzLandscapeView(Context mContext, VideGridInterface videGridInterface) {
        super(mContext);
        this.mContext = mContext;
        this.videGridInterface = videGridInterface;
        initView(mContext);
    }

    /**
     * Inflates the layout with this view as the root so the children attach directly to it, then
     * wires each control group and the close button.
     */
    void initView(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.widget_ptz_control_landscape, this);

        // The zones must be wired after inflation, because initZone1 also looks up views through
        // this view's own findViewById.
        initZone0(view);
        initZone1(view);
        initAnimationZone(view);
        initPreset(view);

        mPtzClose = view.findViewById(R.id.menu_ptz_close);
        mPtzClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "mPtzClose");
                // The close listener is optional; without one a tap on close only logs.
                if (PtzLandscapeView.this.mOnClickCloseListener != null) {
                    PtzLandscapeView.this.mOnClickCloseListener.onDismiss(v);
                }
            }
        });
    }

    /**
     * 预置点操作
     */
    private void initPreset(View view) {
        et_preset_num = view.findViewById(R.id.et_preset_num);
        menu_ptz_pre_point = view.findViewById(R.id.menu_ptz_pre_point);
        menu_ptz_pre_point_get = view.findViewById(R.id.menu_ptz_pre_point_get);
        menu_ptz_pre_point_del = view.findViewById(R.id.menu_ptz_pre_point_del);
        iv_cruise = view.findViewById(R.id.iv_cruise);
        iv_delete = view.findViewById(R.id.iv_delete);
        rv_refresh = view.findViewById(R.id.rv_refresh);


        vpb_inner_temper = view.findViewById(R.id.vpb_inner_temper);
        tv_title = view.findViewById(R.id.tv_title);
        tv_seekbar_max = view.findViewById(R.id.tv_seekbar_max);
        tv_seekbar_min = view.findViewById(R.id.tv_seekbar_min);


        // Starting at 50 lines up with speedNum's initial value of 5, because 50 / 10 = 5 under
        // the release rule.
        vpb_inner_temper.setProgress(50);
        // 适配器
        initPresetRefresh();

        menu_ptz_pre_point.setOnClickListener(this);
        menu_ptz_pre_point_get.setOnClickListener(this);
        menu_ptz_pre_point_del.setOnClickListener(this);
        iv_cruise.setOnClickListener(this);
        iv_delete.setOnClickListener(this);


        et_preset_num.setHintTextColor(mContext.getResources().getColor(R.color.white));
        et_preset_num.setTextColor(mContext.getResources().getColor(R.color.white));
        tv_title.setTextColor(mContext.getResources().getColor(R.color.white));
        tv_seekbar_max.setTextColor(mContext.getResources().getColor(R.color.white));
        tv_seekbar_min.setTextColor(mContext.getResources().getColor(R.color.white));

        vpb_inner_temper.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Maps progress to a step of ceil(progress / 10): 45 gives 4.5, which rounds up to
                // 5, and 1 to 10 all give 1. Progress 0 gives 0, which the next line raises to 1.
                int i = (int) Math.ceil(seekBar.getProgress() / 10.0);
                speedNum = i > 0 ? i : 1;
                if (videGridInterface != null) {
                    // The step is sent only when the finger lifts, not on every change during a
                    // drag.
                    videGridInterface.changePresetStep(speedNum);
                }
            }
        });
    }

    /**
     * Needs videGridInterface, whose preview aisle data must supply a non-null DeviceInfoBean,
     * since setDeviceInfoBean dereferences it.
     */
    private void initPresetRefresh() {
        if (videGridInterface != null) {
            setDeviceInfoBean(videGridInterface.getPreviewAisleData().getDeviceInfoBean());
            setPreset(videGridInterface.getPresetData());
        }

    }

    // 仅设备所有者显示巡航、删除和添加预置点按钮
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        // Non-owners lose the delete and cruise buttons as INVISIBLE, so they keep their space,
        // while the add button becomes GONE and frees its space in the layout.
        iv_delete.setVisibility(deviceInfoBean.getOwned() == 1 ? VISIBLE : INVISIBLE);
        iv_cruise.setVisibility(deviceInfoBean.getOwned() == 1 ? VISIBLE : INVISIBLE);
        menu_ptz_pre_point.setVisibility(deviceInfoBean.getOwned() == 1 ? VISIBLE : GONE);
    }

    /**
     * Stays null until the first setPreset call; until then presetSet, presetCruise and
     * presetDeleteSpeedy do nothing, and presetDelete passes no saved entry.
     */
    private PresetAdapter recyclerAdapter;

    /**
     * The first call builds a three-column grid with a new adapter that holds the given list.
     * Later calls reuse that adapter and only swap its list through setList.
     */
    public void setPreset(List<FavoriteSetting> presetData) {
        if (recyclerAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            recyclerAdapter = new PresetAdapter(presetData, mContext, new ItemOnClickListener() {
                @Override
                public void addOnClick(int position) {
                    Log.d(TAG, "addOnClick:" + position);
                    if (null != videGridInterface) {
                        // Grid positions are zero-based while preset numbers start at 1, so
                        // tapping add at position 2 requests preset 3.
                        videGridInterface.operatePreset(videGridInterface.getPreviewAisleData().getDeviceInfoBean(), position + 1, ActionTypeEnum.ADD_PRE, null);
                    }
                }

                @Override
                public void itemOnClick(FavoriteSetting data) {
                    Log.d(TAG, "FavoriteSetting:" + data);
                    Log.d(TAG, "FavoriteSetting:" + data.getFavIndex());
                    if (null != videGridInterface) {
                        // Recalls the preset by its favIndex and passes the tapped entry along
                        // with the request.
                        videGridInterface.operatePreset(videGridInterface.getPreviewAisleData().getDeviceInfoBean(), data.getFavIndex(), ActionTypeEnum.GET_PRE, data);
                    }
                    // Every entry whose favIndex equals the tapped one gets select_type 1 and the
                    // rest get 0. presetDeleteSpeedy deletes exactly the entries marked this way.
                    List<FavoriteSetting> presetList = recyclerAdapter.getPresetList();
                    for (FavoriteSetting setting : presetList) {
                        if (data.getFavIndex() == setting.getFavIndex()) {
                            setting.setSelect_type(1);
                        } else {
                            setting.setSelect_type(0);
                        }

                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            }, 2);

            rv_refresh.setLayoutManager(gridLayoutManager);
            rv_refresh.setAdapter(recyclerAdapter);
        } else {
            recyclerAdapter.setList(presetData);
        }


    }

    /**
     * Wires the four direction buttons to allOnTouch, each with its own action type.
     */
    void initZone0(final View view) {
        mMenuPtzLeft = view.findViewById(R.id.menu_ptz_left);
        mMenuPtzLeft.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                allOnTouch(event, ActionTypeEnum.LEFT);
                // Returning true claims the whole gesture, which is what lets the later ACTION_UP
                // or ACTION_CANCEL reach this listener and send STOP.
                return true;
            }
        });
        mMenuPtzRight = view.findViewById(R.id.menu_ptz_right);
        mMenuPtzRight.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                allOnTouch(event, ActionTypeEnum.RIGHT);
                return true;
            }
        });

        mMenuPtzUp = view.findViewById(R.id.menu_ptz_up);
        mMenuPtzUp.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Log.d(TAG, "上");
                allOnTouch(event, ActionTypeEnum.UP);
                return true;
            }
        });

        mMenuPtzDown = view.findViewById(R.id.menu_ptz_down);
        mMenuPtzDown.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                allOnTouch(event, ActionTypeEnum.DOWN);
                return true;
            }
        });
    }

    /**
     * Wires the zoom, focus and iris buttons the same way as the direction buttons, then keeps
     * their three text labels at a common width.
     */
    void initZone1(final View view) {
        mMenuPtzZoomOut = view.findViewById(R.id.menu_ptz_zoom_out);
        mMenuPtzZoomOut.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                allOnTouch(event, ActionTypeEnum.ZOOM_OUT);
                return true;
            }
        });
        mMenuPtzZoomIn = view.findViewById(R.id.menu_ptz_zoom_in);
        mMenuPtzZoomIn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                allOnTouch(event, ActionTypeEnum.ZOOM_IN);
                return true;
            }
        });

        mMenuFocusMinus = view.findViewById(R.id.menu_ptz_focus_minus);
        mMenuFocusMinus.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                allOnTouch(event, ActionTypeEnum.FOCUS_MINUS);
                return true;
            }
        });

        mMenuFocusAdd = view.findViewById(R.id.menu_ptz_focus_add);
        mMenuFocusAdd.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                allOnTouch(event, ActionTypeEnum.FOCUS_ADD);
                return true;
            }
        });

        mMenuIrisMinus = view.findViewById(R.id.menu_ptz_iris_minus);
        mMenuIrisMinus.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                allOnTouch(event, ActionTypeEnum.IRIS_MINUS);
                return true;
            }
        });

        mMenuIrisAdd = view.findViewById(R.id.menu_ptz_iris_add);
        mMenuIrisAdd.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                allOnTouch(event, ActionTypeEnum.IRIS_ADD);
                return true;
            }
        });

        // Looked up through this view rather than the inflated one; both lead to the same tree
        // because the layout was inflated into this view.
        mPtzZoomText = findViewById(R.id.ptz_zoom_text);
        mPtzFocusText = findViewById(R.id.ptz_focus_text);
        mPtzIrisText = findViewById(R.id.ptz_iris_text);

        // After each layout pass every label is set to the widest measured label. For measured
        // widths of 40, 56 and 48, all three become 56.
        view.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final int width = Math.max(Math.max(mPtzZoomText.getMeasuredWidth(), mPtzFocusText.getMeasuredWidth()), mPtzIrisText.getMeasuredWidth());
                ViewGroup.LayoutParams params;

                params = mPtzZoomText.getLayoutParams();
                // The inequality check means setLayoutParams runs only when the width actually
                // changes, so the layout settles instead of requesting itself again on every pass.
                if (params != null && params.width != width) {
                    params.width = width;
                    mPtzZoomText.setLayoutParams(params);
                }

                params = mPtzFocusText.getLayoutParams();
                if (params != null && params.width != width) {
                    params.width = width;
                    mPtzFocusText.setLayoutParams(params);
                }

                params = mPtzIrisText.getLayoutParams();
                if (params != null && params.width != width) {
                    params.width = width;
                    mPtzIrisText.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * A press sends the action once and a release or cancel sends STOP. Other actions such as
     * ACTION_MOVE are ignored, so holding a button does not repeat the start. The start goes with
     * 0 and STOP with 1.
     */
    private void allOnTouch(MotionEvent event, ActionTypeEnum actionType) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("DeviceDetailBoer", "长按了");
                if (null != videGridInterface) {
                    videGridInterface.ptzActionControl(actionType, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (null != videGridInterface) {
                    // STOP carries no direction, so releasing any of the ten buttons halts
                    // whatever motion is running.
                    videGridInterface.ptzActionControl(ActionTypeEnum.STOP, 1);
                }
                break;
        }
    }

    /**
     * Both animation zones start hidden; each start method reveals its zone and the matching stop
     * method hides it again.
     */
    void initAnimationZone(View view) {
        mPtzAnimationZone0 = view.findViewById(R.id.ptz_animation_zone_0);
        mPtzAnimationZone0.setVisibility(View.INVISIBLE);
        mPtzImage0 = view.findViewById(R.id.ptz_image_0);

        mPtzAnimationZone1 = view.findViewById(R.id.ptz_animation_zone_1);
        mPtzAnimationZone1.setVisibility(View.INVISIBLE);
        mPtzBackgroundImage = view.findViewById(R.id.ptz_background_image);
        mPtzImage1 = view.findViewById(R.id.ptz_image_1);
    }

    public void showTipText() {
        Context context = getContext();
        Toast.makeText(context, R.string.ptz_tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only controls that are not yet visible are shown and faded in, so a repeated call leaves
     * visible controls alone and does not replay their fade.
     */
    void showMenus() {
        final Context context = getContext();

        if (mMenuPtzUp.getVisibility() != View.VISIBLE) {
            mMenuPtzUp.setVisibility(View.VISIBLE);
            mMenuPtzUp.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        }

        if (mMenuPtzDown.getVisibility() != View.VISIBLE) {
            mMenuPtzDown.setVisibility(View.VISIBLE);
            mMenuPtzDown.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        }

        if (mMenuPtzLeft.getVisibility() != View.VISIBLE) {
            mMenuPtzLeft.setVisibility(View.VISIBLE);
            mMenuPtzLeft.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        }

        if (mMenuPtzRight.getVisibility() != View.VISIBLE) {
            mMenuPtzRight.setVisibility(View.VISIBLE);
            mMenuPtzRight.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        }

        if (mMenuPtzZoomOut.getVisibility() != View.VISIBLE) {
            mMenuPtzZoomOut.setVisibility(View.VISIBLE);
            mMenuPtzZoomOut.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        }
        if (mMenuPtzZoomIn.getVisibility() != View.VISIBLE) {
            mMenuPtzZoomIn.setVisibility(View.VISIBLE);
            mMenuPtzZoomIn.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        }

        if (mMenuFocusMinus.getVisibility() != View.VISIBLE) {
            mMenuFocusMinus.setVisibility(View.VISIBLE);
            mMenuFocusMinus.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        }

        if (mMenuFocusAdd.getVisibility() != View.VISIBLE) {
            mMenuFocusAdd.setVisibility(View.VISIBLE);
            mMenuFocusAdd.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        }

        if (mMenuIrisMinus.getVisibility() != View.VISIBLE) {
            mMenuIrisMinus.setVisibility(View.VISIBLE);
            mMenuIrisMinus.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        }

        if (mMenuIrisAdd.getVisibility() != View.VISIBLE) {
            mMenuIrisAdd.setVisibility(View.VISIBLE);
            mMenuIrisAdd.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        }

        if (mPtzZoomText.getVisibility() != View.VISIBLE) {
            mPtzZoomText.setVisibility(View.VISIBLE);
            mPtzZoomText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        }

        if (mPtzFocusText.getVisibility() != View.VISIBLE) {
            mPtzFocusText.setVisibility(View.VISIBLE);
            mPtzFocusText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        }

        if (mPtzIrisText.getVisibility() != View.VISIBLE) {
            mPtzIrisText.setVisibility(View.VISIBLE);
            mPtzIrisText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        }
        if (mPtzClose.getVisibility() != View.VISIBLE) {
            mPtzClose.setVisibility(View.VISIBLE);
            mPtzClose.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        }
    }

    /**
     * Slides image 0 leftwards across zone 0, fading it from 1.0 to 0.6, and loops until
     * stopLeftAnimation runs. The offsets are relative to the image's own position, so they depend
     * on laid-out sizes.
     */
    void startLeftAnimation() {
        if (!mEnableAnimation) {
            return;
        }

        // The path runs from the zone's right edge to just past its left edge. With a 300 px zone
        // and a 50 px image at x 100, it goes from +200 to -150, so the image's left side moves
        // from 300 to -50.
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                mPtzAnimationZone0.getWidth() - mPtzImage0.getX(),
                0 - mPtzImage0.getX() - mPtzImage0.getWidth(),
                0,
                0
        );
        translateAnimation.setDuration(ANIMATION_DURATION);
        // A repeat count of Animation.INFINITE loops until the matching stop method clears
        // the animation.
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.RESTART);

        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.6f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);

        // Passing true makes the children share the set's interpolator, so the single
        // AccelerateInterpolator set below drives both the slide and the fade.
        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setInterpolator(new AccelerateInterpolator());

        // The zone must be made visible here, since initAnimationZone and every stop method leave
        // it INVISIBLE.
        mPtzAnimationZone0.setVisibility(View.VISIBLE);
        mPtzImage0.setImageResource(R.drawable.ptz_left_animatiomn);
        mPtzImage0.startAnimation(animationSet);
    }

    /**
     * Clearing the animation is the only thing that ends the infinite repeat; hiding the zone
     * alone would leave it looping.
     */
    void stopLeftAnimation() {
        mPtzImage0.clearAnimation();
        mPtzAnimationZone0.setVisibility(View.INVISIBLE);
    }

    /**
     * Mirror of the left animation: the same two offsets are swapped so the image travels from
     * beyond the left edge out past the right edge, in zone 0.
     */
    void startRightAnimation() {
        if (!mEnableAnimation) {
            return;
        }

        final TranslateAnimation translateAnimation = new TranslateAnimation(
                0 - mPtzImage0.getX() - mPtzImage0.getWidth(),
                mPtzAnimationZone0.getWidth() - mPtzImage0.getX(),
                0,
                0
        );
        translateAnimation.setDuration(ANIMATION_DURATION);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.RESTART);

        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.6f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);

        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new AccelerateInterpolator());

        mPtzAnimationZone0.setVisibility(View.VISIBLE);
        mPtzImage0.setImageResource(R.drawable.ptz_right_animatiomn);
        mPtzImage0.startAnimation(animationSet);
    }

    void stopRightAnimation() {
        mPtzImage0.clearAnimation();
        mPtzAnimationZone0.setVisibility(View.INVISIBLE);
    }

    /**
     * Vertical form of the slide: it starts at the zone's bottom edge and ends with the image
     * fully above the top. It uses heights and Y positions in place of widths and X.
     */
    void startUpAnimation() {
        if (!mEnableAnimation) {
            return;
        }

        final TranslateAnimation translateAnimation = new TranslateAnimation(
                0,
                0,
                mPtzAnimationZone0.getHeight() - mPtzImage0.getY(),
                0 - mPtzImage0.getY() - mPtzImage0.getHeight()
        );
        translateAnimation.setDuration(ANIMATION_DURATION);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.RESTART);

        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.6f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);

        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new AccelerateInterpolator());

        mPtzAnimationZone0.setVisibility(View.VISIBLE);
        mPtzImage0.setImageResource(R.drawable.ptz_up_animatiomn);
        mPtzImage0.startAnimation(animationSet);
    }

    void stopUpAnimation() {
        mPtzImage0.clearAnimation();
        mPtzAnimationZone0.setVisibility(View.INVISIBLE);
    }

    /**
     * Reverses the up path, moving from above the top edge to the zone's bottom edge while fading
     * 1.0 to 0.6.
     */
    void startDownAnimation() {
        if (!mEnableAnimation) {
            return;
        }

        final TranslateAnimation translateAnimation = new TranslateAnimation(
                0,
                0,
                0 - mPtzImage0.getY() - mPtzImage0.getHeight(),
                mPtzAnimationZone0.getHeight() - mPtzImage0.getY()
        );
        translateAnimation.setDuration(ANIMATION_DURATION);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.RESTART);

        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.6f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);

        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new AccelerateInterpolator());

        mPtzAnimationZone0.setVisibility(View.VISIBLE);
        mPtzImage0.setImageResource(R.drawable.ptz_down_animatiomn);
        mPtzImage0.startAnimation(animationSet);
    }

    void stopDownAnimation() {
        mPtzImage0.clearAnimation();
        mPtzAnimationZone0.setVisibility(View.INVISIBLE);
    }

    /**
     * Shrinks image 1 from full size to 20% about its centre while fading 1.0 to 0.6, with the
     * background image hidden; this accelerating set is the reverse of the zoom-in set.
     */
    void startZoomOutAnimation() {
        if (!mEnableAnimation) {
            return;
        }

        final ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.2f, 1.0f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(ANIMATION_DURATION);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.RESTART);

        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.6f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);

        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new AccelerateInterpolator());

        mPtzAnimationZone1.setVisibility(View.VISIBLE);
        mPtzBackgroundImage.setVisibility(View.INVISIBLE);
        mPtzImage1.setImageResource(R.drawable.ptz_zoom_animation_portrait);
        mPtzImage1.startAnimation(animationSet);
    }

    void stopZoomOutAnimation() {
        mPtzImage1.clearAnimation();
        mPtzAnimationZone1.setVisibility(View.INVISIBLE);
    }

    /**
     * Grows image 1 from 20% to full size about its centre while brightening 0.6 to 1.0, using a
     * decelerating curve.
     */
    void startZoomInAnimation() {
        if (!mEnableAnimation) {
            return;
        }

        final ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(ANIMATION_DURATION);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.RESTART);

        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 1.0f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);

        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());

        mPtzAnimationZone1.setVisibility(View.VISIBLE);
        mPtzBackgroundImage.setVisibility(View.INVISIBLE);
        mPtzImage1.setImageResource(R.drawable.ptz_zoom_animation_portrait);
        mPtzImage1.startAnimation(animationSet);
    }

    void stopZoomInAnimation() {
        mPtzImage1.clearAnimation();
        mPtzAnimationZone1.setVisibility(View.INVISIBLE);
    }

    /**
     * The focus animations scale only between 0.6515 and 1.0, and unlike zoom and iris they show
     * the background image behind image 1.
     */
    void startFocusAddAnimation() {
        if (!mEnableAnimation) {
            return;
        }

        final ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.6515f, 1.0f, 0.6515f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(ANIMATION_DURATION);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.RESTART);

        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 1.0f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);

        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());

        mPtzAnimationZone1.setVisibility(View.VISIBLE);
        mPtzBackgroundImage.setVisibility(View.VISIBLE);
        mPtzImage1.setImageResource(R.drawable.ptz_focus_animation_portrait_1);
        mPtzImage1.startAnimation(animationSet);
    }

    void stopFocusAddAnimation() {
        mPtzImage1.clearAnimation();
        mPtzAnimationZone1.setVisibility(View.INVISIBLE);
    }


    /**
     * Reverse of the focus-add animation: it scales 1.0 down to 0.6515 and fades 1.0 to 0.6 on an
     * accelerating curve.
     */
    void startFocusMinusAnimation() {
        if (!mEnableAnimation) {
            return;
        }

        final ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.6515f, 1.0f, 0.6515f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(ANIMATION_DURATION);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.RESTART);

        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.6f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);

        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new AccelerateInterpolator());

        mPtzAnimationZone1.setVisibility(View.VISIBLE);
        mPtzBackgroundImage.setVisibility(View.VISIBLE);
        mPtzImage1.setImageResource(R.drawable.ptz_focus_animation_portrait_1);
        mPtzImage1.startAnimation(animationSet);
    }

    void stopFocusMinusAnimation() {
        mPtzImage1.clearAnimation();
        mPtzAnimationZone1.setVisibility(View.INVISIBLE);
    }


    /**
     * Adds a full turn to the zoom-in style growth. Android rotates positive degrees clockwise, so
     * 0 to 360 spins clockwise about the image centre each cycle.
     */
    void startIrisAddAnimation() {
        if (!mEnableAnimation) {
            return;
        }

        final ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(ANIMATION_DURATION);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.RESTART);

        final RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(ANIMATION_DURATION);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);

        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 1.0f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);

        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());

        mPtzAnimationZone1.setVisibility(View.VISIBLE);
        mPtzBackgroundImage.setVisibility(View.INVISIBLE);
        mPtzImage1.setImageResource(R.drawable.ptz_iris_animation_portrait);
        mPtzImage1.startAnimation(animationSet);
    }

    void stopIrisAddAnimation() {
        mPtzImage1.clearAnimation();
        mPtzAnimationZone1.setVisibility(View.INVISIBLE);
    }

    /**
     * Shrinks while turning from 360 back to 0, which spins anticlockwise, and fades toward 0.6.
     */
    void startIrisMinusAnimation() {
        if (!mEnableAnimation) {
            return;
        }

        final ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.2f, 1.0f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(ANIMATION_DURATION);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.RESTART);

        final RotateAnimation rotateAnimation = new RotateAnimation(
                360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(ANIMATION_DURATION);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);

        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.6f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);

        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new AccelerateInterpolator());

        mPtzAnimationZone1.setVisibility(View.VISIBLE);
        mPtzBackgroundImage.setVisibility(View.INVISIBLE);
        mPtzImage1.setImageResource(R.drawable.ptz_iris_animation_portrait);
        mPtzImage1.startAnimation(animationSet);
    }

    void stopIrisMinusAnimation() {
        mPtzImage1.clearAnimation();
        mPtzAnimationZone1.setVisibility(View.INVISIBLE);
    }

    /**
     * Affects only later start calls; an animation that is already looping keeps running until its
     * stop method clears it.
     */
    public void enableAnimation(boolean enableAnimation) {
        this.mEnableAnimation = enableAnimation;
    }

    /**
     * Callback for the close button, fired with the tapped close view.
     */
    public static interface PresetOnClickListener {
        public void onDismiss(View view);
    }

    PresetOnClickListener mOnClickCloseListener;

    public void setOnClickCloseListener(PresetOnClickListener l) {
        mOnClickCloseListener = l;
    }


    // 云台控制
    private int speedNum = 5;

    // 云台按钮点击事件
    @Override
    public void onClick(View v) {
        // Routes the five preset buttons registered in initPreset; any other view id falls through
        // and nothing happens.
        switch (v.getId()) {
            case R.id.menu_ptz_pre_point_get:
                // 获取预置点
                presetGet();
                break;
            case R.id.menu_ptz_pre_point:
                // 添加预置点
                presetAdd();
                break;
            case R.id.menu_ptz_pre_point_del:
                // 按编号删除预置点
                presetDelete();
                break;
            case R.id.iv_cruise:
                // 巡航
                presetCruise();
                break;
            case R.id.iv_delete:
                // 批量删除
                presetDeleteSpeedy();
                break;
        }

    }

    // 开启巡航
    private void presetCruise() {
        // Hands the current adapter list and the controller to the PTZUtil singleton for cruising;
        // nothing happens before the adapter exists.
        if (videGridInterface != null && recyclerAdapter != null)
            PTZUtil.getInstance().startCruise(mContext, videGridInterface.getPreviewAisleData(), 5, videGridInterface, recyclerAdapter.getPresetList());
    }

    // 删除快捷预置点
    private void presetDeleteSpeedy() {
        // Sends one delete per entry marked with select_type 1, passing that entry along. When
        // nothing is marked, no request is sent.
        Log.d(TAG, "presetDeleteSpeedy_删除快捷预置点");
        if (recyclerAdapter != null) {
            List<FavoriteSetting> presetList = recyclerAdapter.getPresetList();
            for (FavoriteSetting setting : presetList) {
                if (setting.getSelect_type() == 1) {
                    if (videGridInterface != null) {
                        videGridInterface.operatePreset(videGridInterface.getPreviewAisleData().getDeviceInfoBean(), setting.getFavIndex(), ActionTypeEnum.Delete_PRE, setting);
                    }
                }

            }
        }

    }

    // 添加预置点
    private void presetAdd() {
        // Empty input shows a toast and returns early, so the field is not cleared in that case.
        String numStr = et_preset_num.getText().toString().trim();

        if (numStr.isEmpty()) {
            ToastUtils.showLong("请输入预置点号");
            return;
        }

        int num = Integer.parseInt(numStr);
        Log.d(TAG, "num:" + num);
        // Accepts only 1 to 255: 0 or 256 show the range toast instead. The field is cleared
        // afterwards either way.
        if (num > 0 && num < 256) {
            // 设备预制点
            if (videGridInterface != null) {
                videGridInterface.operatePreset(videGridInterface.getPreviewAisleData().getDeviceInfoBean(), num, ActionTypeEnum.ADD_PRE, null);
            }
        } else {
            ToastUtils.showLong("预置点输入错误，请输入1-255范围内的数字");
        }
        et_preset_num.setText("");
    }

    // 按编号删除预置点
    private void presetDelete() {
        String numStr = et_preset_num.getText().toString().trim();
        if (numStr.isEmpty()) {
            ToastUtils.showLong("请输入预置点号");
            return;
        }
        int num = Integer.parseInt(numStr);
        if (num > 0 && num < 256) {
            // The preset saved under this number goes along, so that its record is deleted too.
            FavoriteSetting saved = null;
            if (recyclerAdapter != null) {
                for (FavoriteSetting preset : recyclerAdapter.getPresetList()) {
                    // The scan keeps running after a hit, so when several entries share the number
                    // the last one wins; with no match, null is passed as the entry.
                    if (preset.getFavIndex() == num) saved = preset;
                }
            }
            if (videGridInterface != null) {
                videGridInterface.operatePreset(videGridInterface.getPreviewAisleData().getDeviceInfoBean(), num, ActionTypeEnum.Delete_PRE, saved);
            }
        } else {
            ToastUtils.showLong("预置点输入错误，请输入1-255范围内的数字");
        }
        et_preset_num.setText("");
    }

    // 获取预置点
    private void presetGet() {
        // Recalls whatever number parses, without a range check. Empty input is ignored with no
        // toast, and the field is cleared only after a number was sent.
        String numStr = et_preset_num.getText().toString().trim();
        if (numStr.length() > 0) {
            int num = Integer.parseInt(numStr);
            // 获取预置点
            if (videGridInterface != null) {
                videGridInterface.operatePreset(videGridInterface.getPreviewAisleData().getDeviceInfoBean(), num, ActionTypeEnum.GET_PRE, null);
            }
            et_preset_num.setText("");
        }
    }

    /**
     * Refresh path for preset results arriving from outside; a list that arrives before setPreset
     * has created the adapter is dropped.
     */
    @Override
    public void presetSet(ActionTypeEnum actionType, List<FavoriteSetting> favoriteSetting) {

        if (recyclerAdapter != null)
            recyclerAdapter.setList(favoriteSetting);

    }
}
