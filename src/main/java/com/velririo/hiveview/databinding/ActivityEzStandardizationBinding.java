/*
 * Holds direct references to the views of layout activity_ez_standardization, so callers can use
 * them without doing their own lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up 21 ids in alphabetical order of the field names and builds an
 * instance only when all of them are found. The root, cast to LinearLayout, is kept privately and
 * returned by getRoot.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * Implements ViewBinding. Every field is final and set once by the private constructor, so the
 * references never change after bind returns.
 */
public final class ActivityEzStandardizationBinding implements ViewBinding {
    /**
     * Each public field's type is the cast bind applies to the view found under its id. A class
     * change in the layout must be matched here, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    /**
     * Found under R.id.iv_interrupt, not an id spelled like the field. If it is missing, the error
     * message still says "ivInterrupt".
     */
    @NonNull
    public final AppCompatImageView ivInterrupt;
    /**
     * Typed and cast as ProgressBar, so the view with id loadingImageView must be a ProgressBar or
     * a subclass.
     */
    @NonNull
    public final ProgressBar loadingImageView;
    /**
     * The four menuPtz fields are found under R.id.menu_ptz_down, menu_ptz_left, menu_ptz_right
     * and menu_ptz_up.
     */
    @NonNull
    public final RelativeLayout menuPtzDown;
    @NonNull
    public final RelativeLayout menuPtzLeft;
    @NonNull
    public final RelativeLayout menuPtzRight;
    @NonNull
    public final RelativeLayout menuPtzUp;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CommonToolbar toolbar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    /**
     * view through view6 are kept as plain View. bind applies no cast to them, so any view class
     * in the layout is accepted for these seven ids.
     */
    @NonNull
    public final View view;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    @NonNull
    public final View view5;
    @NonNull
    public final View view6;
    /**
     * Both fields are cast to ZoomableTextureView, so the layout must use that class (or a
     * subclass) for zoomableTextureView1 and zoomableTextureView2.
     */
    @NonNull
    public final ZoomableTextureView zoomableTextureView1;
    @NonNull
    public final ZoomableTextureView zoomableTextureView2;

    /**
     * Private, so instances come only from bind after every view has been checked for null.
     * Several neighbouring parameters share a type (ImageView, RelativeLayout, View). Reordering
     * arguments in bind's call would still compile but bind the wrong views.
     */
    private ActivityEzStandardizationBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,

                                            @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull AppCompatImageView ivInterrupt,

                                            @NonNull ProgressBar loadingImageView, @NonNull RelativeLayout menuPtzDown,

                                            @NonNull RelativeLayout menuPtzLeft, @NonNull RelativeLayout menuPtzRight,

                                            @NonNull RelativeLayout menuPtzUp, @NonNull CommonToolbar toolbar, @NonNull TextView tv1,

                                            @NonNull TextView tv2, @NonNull View view, @NonNull View view1, @NonNull View view2,

                                            @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,

                                            @NonNull ZoomableTextureView zoomableTextureView1, @NonNull ZoomableTextureView zoomableTextureView2) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.ivInterrupt = ivInterrupt;
        this.loadingImageView = loadingImageView;
        this.menuPtzDown = menuPtzDown;
        this.menuPtzLeft = menuPtzLeft;
        this.menuPtzRight = menuPtzRight;
        this.menuPtzUp = menuPtzUp;
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.view = view;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.zoomableTextureView1 = zoomableTextureView1;
        this.zoomableTextureView2 = zoomableTextureView2;
    }

    /**
     * Returns the root as LinearLayout, narrower than ViewBinding's View, so no cast is needed for
     * LinearLayout methods.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and false. The root is inflated without parent layout params
     * and attached nowhere.
     */
    @NonNull
    public static ActivityEzStandardizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is then called
     * on it directly.
     */
    @NonNull
    public static ActivityEzStandardizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with false, so the returned view is the layout's own root, which bind
        // needs. LayoutInflater with true would return parent instead. A non-null parent still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_ez_standardization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after any addView. A missing view therefore throws while the root is already
        // attached to parent.
        return bind(root);
    }

    /**
     * Nested null checks run in alphabetical field order, from iv1 to zoomableTextureView2. The
     * first null stops the chain and records its field name. Only a fully successful chain returns
     * a binding.
     */
    @NonNull
    public static ActivityEzStandardizationBinding bind(@NonNull View rootView) {
        // Assigned once on each failing path and never read on the success path, which returns
        // first.
        String missingId;
        ImageView iv1 = (ImageView) rootView.findViewById(R.id.iv1);
        if (iv1 != null) {
            ImageView iv2 = (ImageView) rootView.findViewById(R.id.iv2);
            if (iv2 != null) {
                ImageView iv3 = (ImageView) rootView.findViewById(R.id.iv3);
                if (iv3 != null) {
                    AppCompatImageView ivInterrupt = (AppCompatImageView) rootView.findViewById(R.id.iv_interrupt);
                    if (ivInterrupt != null) {
                        ProgressBar loadingImageView = (ProgressBar) rootView.findViewById(R.id.loadingImageView);
                        if (loadingImageView != null) {
                            RelativeLayout menuPtzDown = (RelativeLayout) rootView.findViewById(R.id.menu_ptz_down);
                            if (menuPtzDown != null) {
                                RelativeLayout menuPtzLeft = (RelativeLayout) rootView.findViewById(R.id.menu_ptz_left);
                                if (menuPtzLeft != null) {
                                    RelativeLayout menuPtzRight = (RelativeLayout) rootView.findViewById(R.id.menu_ptz_right);
                                    if (menuPtzRight != null) {
                                        RelativeLayout menuPtzUp = (RelativeLayout) rootView.findViewById(R.id.menu_ptz_up);
                                        if (menuPtzUp != null) {
                                            CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
                                            if (toolbar != null) {
                                                TextView tv1 = (TextView) rootView.findViewById(R.id.tv1);
                                                if (tv1 != null) {
                                                    TextView tv2 = (TextView) rootView.findViewById(R.id.tv2);
                                                    if (tv2 != null) {
                                                        // The seven view lookups use findViewById's own
                                                        // return type, so only a null result can stop them
                                                        // here.
                                                        View view = rootView.findViewById(R.id.view);
                                                        if (view != null) {
                                                            View view1 = rootView.findViewById(R.id.view1);
                                                            if (view1 != null) {
                                                                View view2 = rootView.findViewById(R.id.view2);
                                                                if (view2 != null) {
                                                                    View view3 = rootView.findViewById(R.id.view3);
                                                                    if (view3 != null) {
                                                                        View view4 = rootView.findViewById(R.id.view4);
                                                                        if (view4 != null) {
                                                                            View view5 = rootView.findViewById(R.id.view5);
                                                                            if (view5 != null) {
                                                                                View view6 = rootView.findViewById(R.id.view6);
                                                                                if (view6 != null) {
                                                                                    ZoomableTextureView zoomableTextureView1 = (ZoomableTextureView) rootView.findViewById(R.id.zoomableTextureView1);
                                                                                    if (zoomableTextureView1 != null) {
                                                                                        ZoomableTextureView zoomableTextureView2 = (ZoomableTextureView) rootView.findViewById(R.id.zoomableTextureView2);
                                                                                        if (zoomableTextureView2 != null) {
                                                                                            // The LinearLayout cast happens only after all 21
                                                                                            // lookups succeed. A root of another class fails
                                                                                            // with ClassCastException, not with the missing-view
                                                                                            // message.
                                                                                            return new ActivityEzStandardizationBinding((LinearLayout) rootView, iv1, iv2, iv3, ivInterrupt, loadingImageView, menuPtzDown, menuPtzLeft, menuPtzRight, menuPtzUp, toolbar, tv1, tv2, view, view1, view2, view3, view4, view5, view6, zoomableTextureView1, zoomableTextureView2);
                                                                                        }
                                                                                        // Reached by falling out of the final if when
                                                                                        // zoomableTextureView2 is null. It is the last id
                                                                                        // checked, so every earlier view was present.
                                                                                        missingId = "zoomableTextureView2";
                                                                                    } else {
                                                                                        missingId = "zoomableTextureView1";
                                                                                    }
                                                                                } else {
                                                                                    missingId = "view6";
                                                                                }
                                                                            } else {
                                                                                missingId = "view5";
                                                                            }
                                                                        } else {
                                                                            missingId = "view4";
                                                                        }
                                                                    } else {
                                                                        missingId = "view3";
                                                                    }
                                                                } else {
                                                                    missingId = "view2";
                                                                }
                                                            } else {
                                                                missingId = "view1";
                                                            }
                                                        } else {
                                                            missingId = "view";
                                                        }
                                                    } else {
                                                        missingId = "tv2";
                                                    }
                                                } else {
                                                    missingId = "tv1";
                                                }
                                            } else {
                                                missingId = "toolbar";
                                            }
                                        } else {
                                            missingId = "menuPtzUp";
                                        }
                                    } else {
                                        missingId = "menuPtzRight";
                                    }
                                } else {
                                    missingId = "menuPtzLeft";
                                }
                            } else {
                                missingId = "menuPtzDown";
                            }
                        } else {
                            missingId = "loadingImageView";
                        }
                    } else {
                        // Reports the field name, so a missing R.id.iv_interrupt shows up as
                        // "ivInterrupt" in the message.
                        missingId = "ivInterrupt";
                    }
                } else {
                    missingId = "iv3";
                }
            } else {
                missingId = "iv2";
            }
        } else {
            missingId = "iv1";
        }
        // Names only the first missing view in lookup order. For example, if both tv2 and view3
        // are absent, the message is "Missing required view with ID: tv2".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
