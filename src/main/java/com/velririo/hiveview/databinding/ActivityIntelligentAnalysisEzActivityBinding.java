/*
 * Binds the views of the layout activity_intelligent_analysis_ez_activity to typed final fields,
 * so callers reach each view without their own lookups. Both inflate overloads end in bind, which
 * looks up each required ID under the given root in a fixed order and passes all results to the
 * private constructor. If any lookup returns null, bind builds nothing and throws a
 * NullPointerException naming that view's binding field. A built instance never changes its
 * references, and getRoot hands back the root view that was passed to bind.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityIntelligentAnalysisEzActivityBinding implements ViewBinding {
    /**
     * Private so that callers reach it only through getRoot; it holds the view passed to bind,
     * cast to ConstraintLayout after every child lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Like each public field below, this is assigned once in the constructor from a lookup that
     * bind has already checked for null, so callers may use it without a null check for as long as
     * the binding exists.
     */
    @NonNull
    public final ConstraintLayout clAiAlarmArea;
    @NonNull
    public final ConstraintLayout clAlarmMode;
    @NonNull
    public final ConstraintLayout clAudioMode;
    @NonNull
    public final ConstraintLayout clIOAlarmMode;
    @NonNull
    public final ConstraintLayout clLightMode;
    @NonNull
    public final FrameLayout flAdd;
    @NonNull
    public final FrameLayout flAddAudio;
    @NonNull
    public final FrameLayout flAddIOAlarm;
    @NonNull
    public final FrameLayout flAddLight;
    @NonNull
    public final FrameLayout flPlayer;
    /**
     * Typed as AppCompatImageView, so the element with ID iv_interrupt must be that class or a
     * subclass. Otherwise the assignment in bind fails with a ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final AppCompatImageView ivInterrupt;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final LinearLayout llAlarmMode;
    @NonNull
    public final LinearLayout llAudioMode;
    /**
     * Declared as FrameLayout, and bind assigns the R.id.ll_av lookup to a FrameLayout local.
     * Changing that element's type in the layout means changing this field, the local and the
     * constructor parameter together.
     */
    @NonNull
    public final FrameLayout llAv;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llIOAlarmMode;
    @NonNull
    public final LinearLayout llLightMode;
    @NonNull
    public final ProgressBar loadingImageView;
    /**
     * Typed with the media library's ZoomableTextureView, so the player_texture_view element must
     * be that class or a subclass for the lookup in bind to be assigned without a
     * ClassCastException.
     */
    @NonNull
    public final ZoomableTextureView playerTextureView;
    @NonNull
    public final RelativeLayout rlAlarm;
    @NonNull
    public final RelativeLayout rlAlarmDuration;
    @NonNull
    public final RelativeLayout rlAlarmMode;
    @NonNull
    public final RelativeLayout rlAudioAlarmNum;
    @NonNull
    public final RelativeLayout rlAudioMode;
    @NonNull
    public final RelativeLayout rlIOAlarmMode;
    @NonNull
    public final RelativeLayout rlLightMode;
    @NonNull
    public final RelativeLayout rlPds;
    @NonNull
    public final RelativeLayout rlTip;
    @NonNull
    public final RelativeLayout rlTrackHumanEnable;
    @NonNull
    public final RelativeLayout rlUserDefinedAlarmVoice;
    @NonNull
    public final LinearLayout slLl;
    @NonNull
    public final Spinner spinnerAiAlarmArea;
    @NonNull
    public final Spinner spinnerAlarmMode;
    @NonNull
    public final Spinner spinnerAudioAlarmNum;
    @NonNull
    public final Spinner spinnerAudioMode;
    @NonNull
    public final Spinner spinnerHumanShapeDetection;
    @NonNull
    public final Spinner spinnerHumanShapeTailAfter;
    @NonNull
    public final Spinner spinnerIOAlarmMode;
    @NonNull
    public final Spinner spinnerLightMode;
    @NonNull
    public final Spinner spinnerMoveSurveillance;
    @NonNull
    public final Spinner spinnerSt;
    @NonNull
    public final TextView stringAiAlarmArea;
    @NonNull
    public final ScrollView svAll;
    /**
     * This is android.widget.Switch, so the sw_alarm element must be a Switch or a subclass of it
     * for the assignment in bind to succeed.
     */
    @NonNull
    public final Switch swAlarm;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    /**
     * Typed as CommonToolbar, so the layout's toolbar element must be that class or a subclass for
     * the lookup to be assigned.
     */
    @NonNull
    public final CommonToolbar toolbar;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;

    /**
     * Private, so the only way to get an instance is through bind, which guarantees every argument
     * is non-null. The parameter list has many adjacent arguments of the same type, so the
     * compiler will not catch a wrong order at the call site.
     */
    private ActivityIntelligentAnalysisEzActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAiAlarmArea, @NonNull ConstraintLayout clAlarmMode,
            @NonNull ConstraintLayout clAudioMode, @NonNull ConstraintLayout clIOAlarmMode,
            @NonNull ConstraintLayout clLightMode, @NonNull FrameLayout flAdd, @NonNull FrameLayout flAddAudio,
            @NonNull FrameLayout flAddIOAlarm, @NonNull FrameLayout flAddLight, @NonNull FrameLayout flPlayer,
            @NonNull AppCompatImageView ivInterrupt, @NonNull ImageView ivNoData,
            @NonNull LinearLayout llAlarmMode, @NonNull LinearLayout llAudioMode, @NonNull FrameLayout llAv,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llIOAlarmMode,
            @NonNull LinearLayout llLightMode, @NonNull ProgressBar loadingImageView,
            @NonNull ZoomableTextureView playerTextureView, @NonNull RelativeLayout rlAlarm,
            @NonNull RelativeLayout rlAlarmDuration, @NonNull RelativeLayout rlAlarmMode,
            @NonNull RelativeLayout rlAudioAlarmNum, @NonNull RelativeLayout rlAudioMode,
            @NonNull RelativeLayout rlIOAlarmMode, @NonNull RelativeLayout rlLightMode,
            @NonNull RelativeLayout rlPds, @NonNull RelativeLayout rlTip,
            @NonNull RelativeLayout rlTrackHumanEnable, @NonNull RelativeLayout rlUserDefinedAlarmVoice,
            @NonNull LinearLayout slLl, @NonNull Spinner spinnerAiAlarmArea, @NonNull Spinner spinnerAlarmMode,
            @NonNull Spinner spinnerAudioAlarmNum, @NonNull Spinner spinnerAudioMode,
            @NonNull Spinner spinnerHumanShapeDetection, @NonNull Spinner spinnerHumanShapeTailAfter,
            @NonNull Spinner spinnerIOAlarmMode, @NonNull Spinner spinnerLightMode,
            @NonNull Spinner spinnerMoveSurveillance, @NonNull Spinner spinnerSt,
            @NonNull TextView stringAiAlarmArea, @NonNull ScrollView svAll, @NonNull Switch swAlarm,
            @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView textView8, @NonNull CommonToolbar toolbar, @NonNull TextView tvClear,
            @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
        // Each argument is stored unchanged, and nothing reassigns the fields later because they
        // are all final.
        this.rootView = rootView;
        this.clAiAlarmArea = clAiAlarmArea;
        this.clAlarmMode = clAlarmMode;
        this.clAudioMode = clAudioMode;
        this.clIOAlarmMode = clIOAlarmMode;
        this.clLightMode = clLightMode;
        this.flAdd = flAdd;
        this.flAddAudio = flAddAudio;
        this.flAddIOAlarm = flAddIOAlarm;
        this.flAddLight = flAddLight;
        this.flPlayer = flPlayer;
        this.ivInterrupt = ivInterrupt;
        this.ivNoData = ivNoData;
        this.llAlarmMode = llAlarmMode;
        this.llAudioMode = llAudioMode;
        this.llAv = llAv;
        this.llContent = llContent;
        this.llIOAlarmMode = llIOAlarmMode;
        this.llLightMode = llLightMode;
        this.loadingImageView = loadingImageView;
        this.playerTextureView = playerTextureView;
        this.rlAlarm = rlAlarm;
        this.rlAlarmDuration = rlAlarmDuration;
        this.rlAlarmMode = rlAlarmMode;
        this.rlAudioAlarmNum = rlAudioAlarmNum;
        this.rlAudioMode = rlAudioMode;
        this.rlIOAlarmMode = rlIOAlarmMode;
        this.rlLightMode = rlLightMode;
        this.rlPds = rlPds;
        this.rlTip = rlTip;
        this.rlTrackHumanEnable = rlTrackHumanEnable;
        this.rlUserDefinedAlarmVoice = rlUserDefinedAlarmVoice;
        this.slLl = slLl;
        this.spinnerAiAlarmArea = spinnerAiAlarmArea;
        this.spinnerAlarmMode = spinnerAlarmMode;
        this.spinnerAudioAlarmNum = spinnerAudioAlarmNum;
        this.spinnerAudioMode = spinnerAudioMode;
        this.spinnerHumanShapeDetection = spinnerHumanShapeDetection;
        this.spinnerHumanShapeTailAfter = spinnerHumanShapeTailAfter;
        this.spinnerIOAlarmMode = spinnerIOAlarmMode;
        this.spinnerLightMode = spinnerLightMode;
        this.spinnerMoveSurveillance = spinnerMoveSurveillance;
        this.spinnerSt = spinnerSt;
        this.stringAiAlarmArea = stringAiAlarmArea;
        this.svAll = svAll;
        this.swAlarm = swAlarm;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.toolbar = toolbar;
        this.tvClear = tvClear;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    /**
     * Implements ViewBinding. It returns the same root instance on every call, so an activity can
     * pass it to setContentView and keep using the fields that point into that tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. Without a parent, the layout_
     * attributes on the layout's root element are not turned into layout params, which suits a
     * view that will be set as an activity's content.
     */
    @NonNull
    public static ActivityIntelligentAnalysisEzActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntelligentAnalysisEzActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asked for attachment. The
        // inflater then returns the layout's own root instead of the parent, which bind needs,
        // while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_intelligent_analysis_ez_activity, parent, false);
        // The view is added by hand after inflation. When attachToParent is true, parent must be
        // non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and lookup are kept separate, so bind also works on a tree that was inflated
        // elsewhere, as long as its root is a ConstraintLayout.
        return bind(root);
    }

    /**
     * Looks up each required view in declaration order and stops at the first one that is missing.
     * Each findViewById searches the root and all its descendants. The result is a fully populated
     * binding or an exception, never a partial one.
     */
    @NonNull
    public static ActivityIntelligentAnalysisEzActivityBinding bind(@NonNull View rootView) {
        // Holds the binding name of the first view that could not be found
        String missingId;
        // The labeled block lets any failed lookup jump straight past the constructor call to the
        // throw. The local views declared inside it stay out of scope there, and missingId keeps
        // whatever name was set last.
        missingId: {
            // missingId is set before each lookup, so after a break it names exactly the view that
            // failed. That is also why the throw can read it, since it is definitely assigned on
            // every path that reaches it.
            missingId = "clAiAlarmArea";
            ConstraintLayout clAiAlarmArea = rootView.findViewById(R.id.clAiAlarmArea);
            if (clAiAlarmArea == null) {
                break missingId;
            }

            missingId = "clAlarmMode";
            // Example: if the layout has the clAiAlarmArea element but no cl_alarm_mode, the first
            // check passes, missingId becomes "clAlarmMode", this lookup returns null, and bind
            // throws "Missing required view with ID: clAlarmMode". The message uses the field
            // name, not the resource name.
            ConstraintLayout clAlarmMode = rootView.findViewById(R.id.cl_alarm_mode);
            if (clAlarmMode == null) {
                break missingId;
            }

            missingId = "clAudioMode";
            ConstraintLayout clAudioMode = rootView.findViewById(R.id.clAudioMode);
            if (clAudioMode == null) {
                break missingId;
            }

            missingId = "clIOAlarmMode";
            ConstraintLayout clIOAlarmMode = rootView.findViewById(R.id.clIOAlarmMode);
            if (clIOAlarmMode == null) {
                break missingId;
            }

            missingId = "clLightMode";
            ConstraintLayout clLightMode = rootView.findViewById(R.id.clLightMode);
            if (clLightMode == null) {
                break missingId;
            }

            missingId = "flAdd";
            // The resource name fl_add and the name in the message, flAdd, differ in form. When
            // tracing an exception message, search the layout for the resource spelling used in
            // the matching lookup.
            FrameLayout flAdd = rootView.findViewById(R.id.fl_add);
            if (flAdd == null) {
                break missingId;
            }

            missingId = "flAddAudio";
            FrameLayout flAddAudio = rootView.findViewById(R.id.flAddAudio);
            if (flAddAudio == null) {
                break missingId;
            }

            missingId = "flAddIOAlarm";
            FrameLayout flAddIOAlarm = rootView.findViewById(R.id.flAddIOAlarm);
            if (flAddIOAlarm == null) {
                break missingId;
            }

            missingId = "flAddLight";
            FrameLayout flAddLight = rootView.findViewById(R.id.flAddLight);
            if (flAddLight == null) {
                break missingId;
            }

            missingId = "flPlayer";
            FrameLayout flPlayer = rootView.findViewById(R.id.fl_player);
            if (flPlayer == null) {
                break missingId;
            }

            missingId = "ivInterrupt";
            AppCompatImageView ivInterrupt = rootView.findViewById(R.id.iv_interrupt);
            if (ivInterrupt == null) {
                break missingId;
            }

            missingId = "ivNoData";
            ImageView ivNoData = rootView.findViewById(R.id.ivNoData);
            if (ivNoData == null) {
                break missingId;
            }

            missingId = "llAlarmMode";
            LinearLayout llAlarmMode = rootView.findViewById(R.id.llAlarmMode);
            if (llAlarmMode == null) {
                break missingId;
            }

            missingId = "llAudioMode";
            LinearLayout llAudioMode = rootView.findViewById(R.id.llAudioMode);
            if (llAudioMode == null) {
                break missingId;
            }

            missingId = "llAv";
            // The lookup assigns to a FrameLayout local, so a different element type at ll_av
            // fails here with a ClassCastException, not with the missing-view exception.
            FrameLayout llAv = rootView.findViewById(R.id.ll_av);
            if (llAv == null) {
                break missingId;
            }

            missingId = "llContent";
            LinearLayout llContent = rootView.findViewById(R.id.llContent);
            if (llContent == null) {
                break missingId;
            }

            missingId = "llIOAlarmMode";
            LinearLayout llIOAlarmMode = rootView.findViewById(R.id.llIOAlarmMode);
            if (llIOAlarmMode == null) {
                break missingId;
            }

            missingId = "llLightMode";
            LinearLayout llLightMode = rootView.findViewById(R.id.llLightMode);
            if (llLightMode == null) {
                break missingId;
            }

            missingId = "loadingImageView";
            ProgressBar loadingImageView = rootView.findViewById(R.id.loadingImageView);
            if (loadingImageView == null) {
                break missingId;
            }

            missingId = "playerTextureView";
            // A ZoomableTextureView found under this ID that is of another class fails on
            // assignment rather than at the null check below.
            ZoomableTextureView playerTextureView = rootView.findViewById(R.id.player_texture_view);
            if (playerTextureView == null) {
                break missingId;
            }

            missingId = "rlAlarm";
            RelativeLayout rlAlarm = rootView.findViewById(R.id.rl_alarm);
            if (rlAlarm == null) {
                break missingId;
            }

            missingId = "rlAlarmDuration";
            RelativeLayout rlAlarmDuration = rootView.findViewById(R.id.rl_alarm_duration);
            if (rlAlarmDuration == null) {
                break missingId;
            }

            missingId = "rlAlarmMode";
            RelativeLayout rlAlarmMode = rootView.findViewById(R.id.rl_alarm_mode);
            if (rlAlarmMode == null) {
                break missingId;
            }

            missingId = "rlAudioAlarmNum";
            RelativeLayout rlAudioAlarmNum = rootView.findViewById(R.id.rlAudioAlarmNum);
            if (rlAudioAlarmNum == null) {
                break missingId;
            }

            missingId = "rlAudioMode";
            RelativeLayout rlAudioMode = rootView.findViewById(R.id.rl_audio_mode);
            if (rlAudioMode == null) {
                break missingId;
            }

            missingId = "rlIOAlarmMode";
            RelativeLayout rlIOAlarmMode = rootView.findViewById(R.id.rlIOAlarmMode);
            if (rlIOAlarmMode == null) {
                break missingId;
            }

            missingId = "rlLightMode";
            RelativeLayout rlLightMode = rootView.findViewById(R.id.rl_light_mode);
            if (rlLightMode == null) {
                break missingId;
            }

            missingId = "rlPds";
            RelativeLayout rlPds = rootView.findViewById(R.id.rlPds);
            if (rlPds == null) {
                break missingId;
            }

            missingId = "rlTip";
            RelativeLayout rlTip = rootView.findViewById(R.id.rlTip);
            if (rlTip == null) {
                break missingId;
            }

            missingId = "rlTrackHumanEnable";
            RelativeLayout rlTrackHumanEnable = rootView.findViewById(R.id.rlTrackHumanEnable);
            if (rlTrackHumanEnable == null) {
                break missingId;
            }

            missingId = "rlUserDefinedAlarmVoice";
            RelativeLayout rlUserDefinedAlarmVoice = rootView.findViewById(R.id.rlUserDefinedAlarmVoice);
            if (rlUserDefinedAlarmVoice == null) {
                break missingId;
            }

            missingId = "slLl";
            LinearLayout slLl = rootView.findViewById(R.id.sl_ll);
            if (slLl == null) {
                break missingId;
            }

            // From here the spinners are checked one by one. Each needs its own ID in the layout,
            // and a missing one is reported under its spinnerXxx name.
            missingId = "spinnerAiAlarmArea";
            Spinner spinnerAiAlarmArea = rootView.findViewById(R.id.spinnerAiAlarmArea);
            if (spinnerAiAlarmArea == null) {
                break missingId;
            }

            missingId = "spinnerAlarmMode";
            Spinner spinnerAlarmMode = rootView.findViewById(R.id.spinner_alarm_mode);
            if (spinnerAlarmMode == null) {
                break missingId;
            }

            missingId = "spinnerAudioAlarmNum";
            Spinner spinnerAudioAlarmNum = rootView.findViewById(R.id.spinnerAudioAlarmNum);
            if (spinnerAudioAlarmNum == null) {
                break missingId;
            }

            missingId = "spinnerAudioMode";
            Spinner spinnerAudioMode = rootView.findViewById(R.id.spinnerAudioMode);
            if (spinnerAudioMode == null) {
                break missingId;
            }

            missingId = "spinnerHumanShapeDetection";
            Spinner spinnerHumanShapeDetection = rootView.findViewById(R.id.spinner_human_shape_detection);
            if (spinnerHumanShapeDetection == null) {
                break missingId;
            }

            missingId = "spinnerHumanShapeTailAfter";
            Spinner spinnerHumanShapeTailAfter = rootView.findViewById(R.id.spinner_human_shape_tail_after);
            if (spinnerHumanShapeTailAfter == null) {
                break missingId;
            }

            missingId = "spinnerIOAlarmMode";
            Spinner spinnerIOAlarmMode = rootView.findViewById(R.id.spinnerIOAlarmMode);
            if (spinnerIOAlarmMode == null) {
                break missingId;
            }

            missingId = "spinnerLightMode";
            Spinner spinnerLightMode = rootView.findViewById(R.id.spinnerLightMode);
            if (spinnerLightMode == null) {
                break missingId;
            }

            missingId = "spinnerMoveSurveillance";
            Spinner spinnerMoveSurveillance = rootView.findViewById(R.id.spinner_move_surveillance);
            if (spinnerMoveSurveillance == null) {
                break missingId;
            }

            missingId = "spinnerSt";
            Spinner spinnerSt = rootView.findViewById(R.id.spinner_st);
            if (spinnerSt == null) {
                break missingId;
            }

            missingId = "stringAiAlarmArea";
            // The resource name string_AiAlarmArea mixes underscore and camel case, and the
            // message for a missing view reports it as stringAiAlarmArea.
            TextView stringAiAlarmArea = rootView.findViewById(R.id.string_AiAlarmArea);
            if (stringAiAlarmArea == null) {
                break missingId;
            }

            missingId = "svAll";
            ScrollView svAll = rootView.findViewById(R.id.sv_all);
            if (svAll == null) {
                break missingId;
            }

            missingId = "swAlarm";
            // The Switch local ties the sw_alarm element to android.widget.Switch, so a compatible
            // class must be used in the layout.
            Switch swAlarm = rootView.findViewById(R.id.sw_alarm);
            if (swAlarm == null) {
                break missingId;
            }

            missingId = "textView5";
            TextView textView5 = rootView.findViewById(R.id.textView5);
            if (textView5 == null) {
                break missingId;
            }

            missingId = "textView6";
            TextView textView6 = rootView.findViewById(R.id.textView6);
            if (textView6 == null) {
                break missingId;
            }

            missingId = "textView7";
            TextView textView7 = rootView.findViewById(R.id.textView7);
            if (textView7 == null) {
                break missingId;
            }

            missingId = "textView8";
            TextView textView8 = rootView.findViewById(R.id.textView8);
            if (textView8 == null) {
                break missingId;
            }

            missingId = "toolbar";
            CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "tvClear";
            TextView tvClear = rootView.findViewById(R.id.tvClear);
            if (tvClear == null) {
                break missingId;
            }

            missingId = "view1";
            View view1 = rootView.findViewById(R.id.view1);
            if (view1 == null) {
                break missingId;
            }

            missingId = "view2";
            View view2 = rootView.findViewById(R.id.view2);
            if (view2 == null) {
                break missingId;
            }

            missingId = "view3";
            View view3 = rootView.findViewById(R.id.view3);
            if (view3 == null) {
                break missingId;
            }

            missingId = "view4";
            // This is the last required lookup. Reaching the constructor call below means every
            // field argument is non-null.
            View view4 = rootView.findViewById(R.id.view4);
            if (view4 == null) {
                break missingId;
            }

            // The cast of rootView to ConstraintLayout comes only after all lookups succeed. A
            // root of another type therefore gives a ClassCastException, not the missing-view
            // exception. Arguments must follow the constructor's parameter order exactly.
            return new ActivityIntelligentAnalysisEzActivityBinding((ConstraintLayout) rootView,
                    clAiAlarmArea, clAlarmMode, clAudioMode, clIOAlarmMode, clLightMode, flAdd,
                    flAddAudio, flAddIOAlarm, flAddLight, flPlayer, ivInterrupt, ivNoData,
                    llAlarmMode, llAudioMode, llAv, llContent, llIOAlarmMode, llLightMode,
                    loadingImageView, playerTextureView, rlAlarm, rlAlarmDuration, rlAlarmMode,
                    rlAudioAlarmNum, rlAudioMode, rlIOAlarmMode, rlLightMode, rlPds, rlTip,
                    rlTrackHumanEnable, rlUserDefinedAlarmVoice, slLl, spinnerAiAlarmArea,
                    spinnerAlarmMode, spinnerAudioAlarmNum, spinnerAudioMode,
                    spinnerHumanShapeDetection, spinnerHumanShapeTailAfter, spinnerIOAlarmMode,
                    spinnerLightMode, spinnerMoveSurveillance, spinnerSt, stringAiAlarmArea, svAll,
                    swAlarm, textView5, textView6, textView7, textView8, toolbar, tvClear, view1,
                    view2, view3, view4);
        }
        // Reached only through a break out of the labeled block. The exception type is
        // NullPointerException, and its message is the fixed prefix followed by the binding name
        // of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
