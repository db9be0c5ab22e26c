/*
 * Binds the activity_about layout to typed fields: the root LinearLayout and nine child views.
 * inflate builds the view tree and can attach it to a parent, then passes the root to bind. bind
 * looks up each child by ID in a fixed order and only creates the binding when every lookup
 * succeeds. If a view is absent, bind throws a NullPointerException that names the first missing
 * field. The instance is immutable once built.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityAboutBinding implements ViewBinding {
    /**
     * The inflated root. getRoot returns it, and callers pass it to setContentView or add it to a
     * container.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final ImageView cloud;

    @NonNull
    public final LinearLayout privacyHb;

    @NonNull
    public final LinearLayout privacyProtection;

    @NonNull
    public final LinearLayout serviceAgreement;

    @NonNull
    public final LinearLayout systemIntroduction;

    @NonNull
    public final CommonToolbar toolbar;

    @NonNull
    public final LinearLayout updateContent;

    @NonNull
    public final LinearLayout userFeedback;

    /**
     * Private, so instances come only from bind, which passes in views it has already checked for
     * null.
     */
    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
                                 @NonNull ImageView cloud, @NonNull LinearLayout privacyHb,
                                 @NonNull LinearLayout privacyProtection,
                                 @NonNull LinearLayout serviceAgreement,
                                 @NonNull LinearLayout systemIntroduction,
                                 @NonNull CommonToolbar toolbar,
                                 @NonNull LinearLayout updateContent,
                                 @NonNull LinearLayout userFeedback) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.cloud = cloud;
        this.privacyHb = privacyHb;
        this.privacyProtection = privacyProtection;
        this.serviceAgreement = serviceAgreement;
        this.systemIntroduction = systemIntroduction;
        this.toolbar = toolbar;
        this.updateContent = updateContent;
        this.userFeedback = userFeedback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the XML root, so its
        // layout_* attributes are dropped until a container assigns its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent, when given, only supplies layout params,
        // and attaching is done separately below so that the root view itself is what gets bound.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // Each lookup first records its field name and then breaks out of the labelled block on
        // null. The name left behind is therefore the first view that failed. For example, if
        // app_version is found but cloud is not, missingId is "cloud" and the thrown message ends
        // in "cloud". Later views are not searched.
        missingId:
        {
            missingId = "appVersion";
            TextView appVersion = rootView.findViewById(R.id.app_version);
            if (appVersion == null) {
                break missingId;
            }

            missingId = "cloud";
            ImageView cloud = rootView.findViewById(R.id.cloud);
            if (cloud == null) {
                break missingId;
            }

            missingId = "privacyHb";
            LinearLayout privacyHb = rootView.findViewById(R.id.privacy_hb);
            if (privacyHb == null) {
                break missingId;
            }

            missingId = "privacyProtection";
            LinearLayout privacyProtection = rootView.findViewById(R.id.privacy_protection);
            if (privacyProtection == null) {
                break missingId;
            }

            missingId = "serviceAgreement";
            LinearLayout serviceAgreement = rootView.findViewById(R.id.service_agreement);
            if (serviceAgreement == null) {
                break missingId;
            }

            missingId = "systemIntroduction";
            LinearLayout systemIntroduction = rootView.findViewById(R.id.system_introduction);
            if (systemIntroduction == null) {
                break missingId;
            }

            missingId = "toolbar";
            CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "updateContent";
            LinearLayout updateContent = rootView.findViewById(R.id.update_content);
            if (updateContent == null) {
                break missingId;
            }

            missingId = "userFeedback";
            LinearLayout userFeedback = rootView.findViewById(R.id.user_feedback);
            if (userFeedback == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other root type throws a ClassCastException
            // here rather than a missing-view error.
            return new ActivityAboutBinding((LinearLayout) rootView, appVersion, cloud, privacyHb,
                    privacyProtection, serviceAgreement, systemIntroduction, toolbar, updateContent,
                    userFeedback);
        }
        // Reached only through a break, so missingId always holds a name at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
