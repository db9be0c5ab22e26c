/*
 * Holds typed references to the fragment_mine layout: a RelativeLayout root and 15 child views,
 * namely an AvatarImageView, eight LinearLayouts, a nested RelativeLayout found by the title ID,
 * three TextViews and two ImageViews. The two inflate overloads inflate the layout without
 * attaching and pass the root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind looks up each child in field order, throws NullPointerException naming the first one
 * absent, and otherwise builds an instance whose fields never change.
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

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.velririo.hiveview.R;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * The outer RelativeLayout returned by getRoot; not the same view as the title field, which is
     * found inside it by ID.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView accountLogoutTextview;

    @NonNull
    public final AvatarImageView aivPortrait;

    @NonNull
    public final ImageView imageNewVersion;

    @NonNull
    public final LinearLayout ll4gProcessQuery;

    @NonNull
    public final LinearLayout llAbout;

    @NonNull
    public final LinearLayout llCloud;

    @NonNull
    public final LinearLayout llCloudRecord;

    @NonNull
    public final LinearLayout llLocalPicture;

    @NonNull
    public final LinearLayout llLocalVideo;

    @NonNull
    public final LinearLayout llUpdate;

    @NonNull
    public final LinearLayout llWxchatMini;

    @NonNull
    public final TextView nickname;

    /**
     * Found by R.id.title through findViewById, which checks rootView itself before its
     * descendants, so if the root carried this ID the field would hold the root rather than a
     * child.
     */
    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final ImageView titleBackground;

    @NonNull
    public final TextView userName;

    /**
     * Private, reached only from bind; eight LinearLayout and three TextView parameters share
     * types, so a swapped argument compiles yet binds the wrong view, and the order must match the
     * call in bind.
     */
    private FragmentMineBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView accountLogoutTextview, @NonNull AvatarImageView aivPortrait,
            @NonNull ImageView imageNewVersion, @NonNull LinearLayout ll4gProcessQuery,
            @NonNull LinearLayout llAbout, @NonNull LinearLayout llCloud,
            @NonNull LinearLayout llCloudRecord, @NonNull LinearLayout llLocalPicture,
            @NonNull LinearLayout llLocalVideo, @NonNull LinearLayout llUpdate,
            @NonNull LinearLayout llWxchatMini, @NonNull TextView nickname,
            @NonNull RelativeLayout title, @NonNull ImageView titleBackground,
            @NonNull TextView userName) {
        this.rootView = rootView;
        this.accountLogoutTextview = accountLogoutTextview;
        this.aivPortrait = aivPortrait;
        this.imageNewVersion = imageNewVersion;
        this.ll4gProcessQuery = ll4gProcessQuery;
        this.llAbout = llAbout;
        this.llCloud = llCloud;
        this.llCloudRecord = llCloudRecord;
        this.llLocalPicture = llLocalPicture;
        this.llLocalVideo = llLocalVideo;
        this.llUpdate = llUpdate;
        this.llWxchatMini = llWxchatMini;
        this.nickname = nickname;
        this.title = title;
        this.titleBackground = titleBackground;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the RelativeLayout root is returned for the cast in bind;
        // the parent only lends layout parameters to that root.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingId;
        // Each step stores a field name in missingId and leaves the labeled block on the first
        // null lookup; if both aiv_portrait and user_name are absent, the message names
        // aivPortrait and no later lookup runs.
        missingId: {
            missingId = "accountLogoutTextview";
            TextView accountLogoutTextview = rootView.findViewById(R.id.account_logout_textview);
            if (accountLogoutTextview == null) {
                break missingId;
            }

            missingId = "aivPortrait";
            // The assignment casts the found view to AvatarImageView, so a plain ImageView under
            // aiv_portrait throws ClassCastException instead of being reported as missing.
            AvatarImageView aivPortrait = rootView.findViewById(R.id.aiv_portrait);
            if (aivPortrait == null) {
                break missingId;
            }

            missingId = "imageNewVersion";
            ImageView imageNewVersion = rootView.findViewById(R.id.image_new_version);
            if (imageNewVersion == null) {
                break missingId;
            }

            missingId = "ll4gProcessQuery";
            // Looked up by the resource name ll_4g_process_query but reported as ll4gProcessQuery;
            // every message uses the camel-case field name, not the resource name.
            LinearLayout ll4gProcessQuery = rootView.findViewById(R.id.ll_4g_process_query);
            if (ll4gProcessQuery == null) {
                break missingId;
            }

            missingId = "llAbout";
            LinearLayout llAbout = rootView.findViewById(R.id.ll_about);
            if (llAbout == null) {
                break missingId;
            }

            missingId = "llCloud";
            LinearLayout llCloud = rootView.findViewById(R.id.ll_cloud);
            if (llCloud == null) {
                break missingId;
            }

            missingId = "llCloudRecord";
            LinearLayout llCloudRecord = rootView.findViewById(R.id.ll_cloud_record);
            if (llCloudRecord == null) {
                break missingId;
            }

            missingId = "llLocalPicture";
            LinearLayout llLocalPicture = rootView.findViewById(R.id.ll_local_picture);
            if (llLocalPicture == null) {
                break missingId;
            }

            missingId = "llLocalVideo";
            LinearLayout llLocalVideo = rootView.findViewById(R.id.ll_local_video);
            if (llLocalVideo == null) {
                break missingId;
            }

            missingId = "llUpdate";
            LinearLayout llUpdate = rootView.findViewById(R.id.ll_update);
            if (llUpdate == null) {
                break missingId;
            }

            missingId = "llWxchatMini";
            LinearLayout llWxchatMini = rootView.findViewById(R.id.ll_wxchat_mini);
            if (llWxchatMini == null) {
                break missingId;
            }

            missingId = "nickname";
            TextView nickname = rootView.findViewById(R.id.nickname);
            if (nickname == null) {
                break missingId;
            }

            missingId = "title";
            RelativeLayout title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            missingId = "titleBackground";
            ImageView titleBackground = rootView.findViewById(R.id.title_background);
            if (titleBackground == null) {
                break missingId;
            }

            missingId = "userName";
            TextView userName = rootView.findViewById(R.id.user_name);
            if (userName == null) {
                break missingId;
            }

            // Reached only when all 15 lookups succeeded; the cast throws ClassCastException if
            // rootView is not a RelativeLayout.
            return new FragmentMineBinding((RelativeLayout) rootView, accountLogoutTextview,
                    aivPortrait, imageNewVersion, ll4gProcessQuery, llAbout, llCloud, llCloudRecord,
                    llLocalPicture, llLocalVideo, llUpdate, llWxchatMini, nickname, title,
                    titleBackground, userName);
        }
        // Runs only after a break, so missingId holds the name of the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
