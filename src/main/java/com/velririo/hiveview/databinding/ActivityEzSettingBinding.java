/*
 * Holds direct references to the views of layout activity_ez_setting, so callers can use them
 * without doing their own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up 25 ids under that root in a fixed order and passes the found views to the
 * private constructor. A binding therefore exists only when every one of those views was found and
 * had the expected class. The instance keeps the views in final fields, and getRoot returns the
 * root LinearLayout that bind received.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * Implements ViewBinding, whose one required method is getRoot. Every field is final and assigned
 * once in the constructor, so an instance always points at the same view objects it was built
 * with.
 */
public final class ActivityEzSettingBinding implements ViewBinding {
    /**
     * Each public field holds the view that bind found under the R.id constant of the same
     * spelling. The declared type is the cast that bind applies, so if the layout changes the
     * class of a view, the field type must change with it or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView ivSet;
    @NonNull
    public final LinearLayout llDeviceSet;
    /**
     * The RelativeLayout fields from rlAlarm through rlVideoConfiguration are 18 in number. The
     * constructor and the call in bind pass them in this same alphabetical order.
     */
    @NonNull
    public final RelativeLayout rlAlarm;
    @NonNull
    public final RelativeLayout rlAudio;
    @NonNull
    public final RelativeLayout rlDrive;
    @NonNull
    public final RelativeLayout rlImage;
    @NonNull
    public final RelativeLayout rlIntelligentAnalysis;
    @NonNull
    public final RelativeLayout rlIntelligentConfiguration;
    @NonNull
    public final RelativeLayout rlLight;
    @NonNull
    public final RelativeLayout rlNickName;
    @NonNull
    public final RelativeLayout rlOsd;
    @NonNull
    public final RelativeLayout rlPtzRectify;
    @NonNull
    public final RelativeLayout rlPtzReverse;
    @NonNull
    public final RelativeLayout rlRebootEquipment;
    @NonNull
    public final RelativeLayout rlSD;
    @NonNull
    public final RelativeLayout rlShareRecord;
    @NonNull
    public final RelativeLayout rlStandardization;
    @NonNull
    public final RelativeLayout rlSynchronizationTime;
    @NonNull
    public final RelativeLayout rlUntyingEquipment;
    @NonNull
    public final RelativeLayout rlVideoConfiguration;
    /**
     * Not one of the looked-up children; it is the very view handed to bind, cast to LinearLayout.
     * It is private and reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * bind casts the view with id toolbar to CommonToolbar, so the layout must use that class (or
     * a subclass) for this id.
     */
    @NonNull
    public final CommonToolbar toolbar;
    @NonNull
    public final TextView tvIotVersion;
    @NonNull
    public final TextView tvIpAddress;
    @NonNull
    public final TextView tvMacAddress;
    @NonNull
    public final TextView tvNickName;

    /**
     * Private, so the only way to get an instance is bind, which has already rejected null views.
     * Many parameters share the type RelativeLayout, so swapping two arguments in bind's call
     * would still compile but wire the wrong view to a field. The argument list must stay in step
     * with the parameter list.
     */
    private ActivityEzSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSet,

                                    @NonNull LinearLayout llDeviceSet, @NonNull RelativeLayout rlAlarm,

                                    @NonNull RelativeLayout rlAudio, @NonNull RelativeLayout rlDrive, @NonNull RelativeLayout rlImage,

                                    @NonNull RelativeLayout rlIntelligentAnalysis, @NonNull RelativeLayout rlIntelligentConfiguration,

                                    @NonNull RelativeLayout rlLight, @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlOsd,

                                    @NonNull RelativeLayout rlPtzRectify, @NonNull RelativeLayout rlPtzReverse, @NonNull RelativeLayout rlRebootEquipment,

                                    @NonNull RelativeLayout rlSD, @NonNull RelativeLayout rlShareRecord, @NonNull RelativeLayout rlStandardization,

                                    @NonNull RelativeLayout rlSynchronizationTime, @NonNull RelativeLayout rlUntyingEquipment,

                                    @NonNull RelativeLayout rlVideoConfiguration, @NonNull CommonToolbar toolbar, @NonNull TextView tvIotVersion,

                                    @NonNull TextView tvIpAddress, @NonNull TextView tvMacAddress, @NonNull TextView tvNickName) {
        // Plain reference copies. No view is measured, changed or queried here, so construction
        // does no layout work.
        this.rootView = rootView;
        this.ivSet = ivSet;
        this.llDeviceSet = llDeviceSet;
        this.rlAlarm = rlAlarm;
        this.rlAudio = rlAudio;
        this.rlDrive = rlDrive;
        this.rlImage = rlImage;
        this.rlIntelligentAnalysis = rlIntelligentAnalysis;
        this.rlIntelligentConfiguration = rlIntelligentConfiguration;
        this.rlLight = rlLight;
        this.rlNickName = rlNickName;
        this.rlOsd = rlOsd;
        this.rlPtzRectify = rlPtzRectify;
        this.rlPtzReverse = rlPtzReverse;
        this.rlRebootEquipment = rlRebootEquipment;
        this.rlSD = rlSD;
        this.rlShareRecord = rlShareRecord;
        this.rlStandardization = rlStandardization;
        this.rlSynchronizationTime = rlSynchronizationTime;
        this.rlUntyingEquipment = rlUntyingEquipment;
        this.rlVideoConfiguration = rlVideoConfiguration;
        this.toolbar = toolbar;
        this.tvIotVersion = tvIotVersion;
        this.tvIpAddress = tvIpAddress;
        this.tvMacAddress = tvMacAddress;
        this.tvNickName = tvNickName;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get LinearLayout methods
     * on the root without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and false. The root gets no
     * layout params from a parent and is attached nowhere, so the caller has to place it, for
     * example as a content view.
     */
    @NonNull
    public static ActivityEzSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because parent.addView is called
     * directly and a null parent throws NullPointerException. If attachToParent is false, parent
     * may be null and is used only during inflation.
     */
    @NonNull
    public static ActivityEzSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here even when attaching. LayoutInflater.inflate with true would
        // return the parent instead of the layout's root, and bind needs the layout's own root. A
        // non-null parent still lets the inflater give the root layout params suited to that
        // parent.
        View root = inflater.inflate(R.layout.activity_ez_setting, parent, false);
        // Attaching by hand after inflating gives the same end state as inflating with true.
        // addView puts the root after any children parent already has.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a required view is missing, the NullPointerException reaches
        // the caller while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Each lookup is nested inside the null check of the one before, in alphabetical order of the
     * field names. The constructor is reached only at the innermost level, when all 25 views are
     * non-null. On the first null, the else branch of that level records the field name and the
     * remaining lookups are skipped. For example, if rlOsd is absent, lookups stop there and the
     * ids after it are never searched.
     */
    @NonNull
    public static ActivityEzSettingBinding bind(@NonNull View rootView) {
        // Left unassigned on the success path, which returns before reaching the throw. Every
        // failing path assigns it exactly once, which is what lets the compiler accept the read in
        // the throw.
        String missingId;
        // findViewById checks rootView itself and then its descendants. If the same id appears
        // more than once under the root, the first match it meets is the one bound.
        ImageView ivSet = (ImageView) rootView.findViewById(R.id.ivSet);
        if (ivSet != null) {
            LinearLayout llDeviceSet = (LinearLayout) rootView.findViewById(R.id.llDeviceSet);
            if (llDeviceSet != null) {
                RelativeLayout rlAlarm = (RelativeLayout) rootView.findViewById(R.id.rlAlarm);
                if (rlAlarm != null) {
                    RelativeLayout rlAudio = (RelativeLayout) rootView.findViewById(R.id.rlAudio);
                    if (rlAudio != null) {
                        RelativeLayout rlDrive = (RelativeLayout) rootView.findViewById(R.id.rlDrive);
                        if (rlDrive != null) {
                            RelativeLayout rlImage = (RelativeLayout) rootView.findViewById(R.id.rlImage);
                            if (rlImage != null) {
                                RelativeLayout rlIntelligentAnalysis = (RelativeLayout) rootView.findViewById(R.id.rlIntelligentAnalysis);
                                if (rlIntelligentAnalysis != null) {
                                    RelativeLayout rlIntelligentConfiguration = (RelativeLayout) rootView.findViewById(R.id.rlIntelligentConfiguration);
                                    if (rlIntelligentConfiguration != null) {
                                        RelativeLayout rlLight = (RelativeLayout) rootView.findViewById(R.id.rlLight);
                                        if (rlLight != null) {
                                            RelativeLayout rlNickName = (RelativeLayout) rootView.findViewById(R.id.rlNickName);
                                            if (rlNickName != null) {
                                                RelativeLayout rlOsd = (RelativeLayout) rootView.findViewById(R.id.rlOsd);
                                                if (rlOsd != null) {
                                                    RelativeLayout rlPtzRectify = (RelativeLayout) rootView.findViewById(R.id.rlPtzRectify);
                                                    if (rlPtzRectify != null) {
                                                        RelativeLayout rlPtzReverse = (RelativeLayout) rootView.findViewById(R.id.rlPtzReverse);
                                                        if (rlPtzReverse != null) {
                                                            RelativeLayout rlRebootEquipment = (RelativeLayout) rootView.findViewById(R.id.rlRebootEquipment);
                                                            if (rlRebootEquipment != null) {
                                                                RelativeLayout rlSD = (RelativeLayout) rootView.findViewById(R.id.rlSD);
                                                                if (rlSD != null) {
                                                                    RelativeLayout rlShareRecord = (RelativeLayout) rootView.findViewById(R.id.rlShareRecord);
                                                                    if (rlShareRecord != null) {
                                                                        RelativeLayout rlStandardization = (RelativeLayout) rootView.findViewById(R.id.rlStandardization);
                                                                        if (rlStandardization != null) {
                                                                            RelativeLayout rlSynchronizationTime = (RelativeLayout) rootView.findViewById(R.id.rlSynchronizationTime);
                                                                            if (rlSynchronizationTime != null) {
                                                                                RelativeLayout rlUntyingEquipment = (RelativeLayout) rootView.findViewById(R.id.rlUntyingEquipment);
                                                                                if (rlUntyingEquipment != null) {
                                                                                    RelativeLayout rlVideoConfiguration = (RelativeLayout) rootView.findViewById(R.id.rlVideoConfiguration);
                                                                                    if (rlVideoConfiguration != null) {
                                                                                        CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
                                                                                        if (toolbar != null) {
                                                                                            TextView tvIotVersion = (TextView) rootView.findViewById(R.id.tvIotVersion);
                                                                                            if (tvIotVersion != null) {
                                                                                                TextView tvIpAddress = (TextView) rootView.findViewById(R.id.tvIpAddress);
                                                                                                if (tvIpAddress != null) {
                                                                                                    TextView tvMacAddress = (TextView) rootView.findViewById(R.id.tvMacAddress);
                                                                                                    if (tvMacAddress != null) {
                                                                                                        TextView tvNickName = (TextView) rootView.findViewById(R.id.tvNickName);
                                                                                                        if (tvNickName != null) {
                                                                                                            // rootView is cast to LinearLayout only at this
                                                                                                            // point, after all 25 lookups succeeded. A root of
                                                                                                            // another class therefore fails with
                                                                                                            // ClassCastException rather than with the
                                                                                                            // missing-view message.
                                                                                                            return new ActivityEzSettingBinding((LinearLayout) rootView, ivSet, llDeviceSet, rlAlarm, rlAudio, rlDrive, rlImage, rlIntelligentAnalysis, rlIntelligentConfiguration, rlLight, rlNickName, rlOsd, rlPtzRectify, rlPtzReverse, rlRebootEquipment, rlSD, rlShareRecord, rlStandardization, rlSynchronizationTime, rlUntyingEquipment, rlVideoConfiguration, toolbar, tvIotVersion, tvIpAddress, tvMacAddress, tvNickName);
                                                                                                        }
                                                                                                        // The tvNickName check has no else. When it fails,
                                                                                                        // control falls out of the if to this assignment,
                                                                                                        // then out through every enclosing if to the throw.
                                                                                                        missingId = "tvNickName";
                                                                                                    } else {
                                                                                                        missingId = "tvMacAddress";
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = "tvIpAddress";
                                                                                                }
                                                                                            } else {
                                                                                                missingId = "tvIotVersion";
                                                                                            }
                                                                                        } else {
                                                                                            missingId = "toolbar";
                                                                                        }
                                                                                    } else {
                                                                                        missingId = "rlVideoConfiguration";
                                                                                    }
                                                                                } else {
                                                                                    missingId = "rlUntyingEquipment";
                                                                                }
                                                                            } else {
                                                                                missingId = "rlSynchronizationTime";
                                                                            }
                                                                        } else {
                                                                            missingId = "rlStandardization";
                                                                        }
                                                                    } else {
                                                                        missingId = "rlShareRecord";
                                                                    }
                                                                } else {
                                                                    missingId = "rlSD";
                                                                }
                                                            } else {
                                                                missingId = "rlRebootEquipment";
                                                            }
                                                        } else {
                                                            missingId = "rlPtzReverse";
                                                        }
                                                    } else {
                                                        missingId = "rlPtzRectify";
                                                    }
                                                } else {
                                                    missingId = "rlOsd";
                                                }
                                            } else {
                                                missingId = "rlNickName";
                                            }
                                        } else {
                                            missingId = "rlLight";
                                        }
                                    } else {
                                        missingId = "rlIntelligentConfiguration";
                                    }
                                } else {
                                    missingId = "rlIntelligentAnalysis";
                                }
                            } else {
                                missingId = "rlImage";
                            }
                        } else {
                            missingId = "rlDrive";
                        }
                    } else {
                        missingId = "rlAudio";
                    }
                } else {
                    missingId = "rlAlarm";
                }
            } else {
                missingId = "llDeviceSet";
            }
        } else {
            // The outermost failure: ivSet is the first id looked up, so it is reported even if
            // other views are also missing.
            missingId = "ivSet";
        }
        // The message carries the field name recorded above, for example "Missing required view
        // with ID: rlOsd". Only the first missing view in lookup order is named.
        // NullPointerException is unchecked, so callers of inflate or bind are not forced to
        // handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
