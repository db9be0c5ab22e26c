/*
 * Binds the activity_ez_area_set layout to typed references so callers can reach its views without
 * their own lookups. Either inflate overload builds the view tree and hands its root to bind,
 * which looks up 21 child views by ID in a fixed order and, only when all are found, passes them
 * to the private constructor. The result holds only final references, so it does not change after
 * creation. The first ID that cannot be found stops binding with a NullPointerException naming
 * that view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * Each instance pairs one LinearLayout root with the children found under it; a new inflate or
 * bind call is needed for each new view tree.
 */
public final class ActivityEzAreaSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public field names do not always match the layout IDs: this one comes from
   * R.id.ct_ai_alarmArea, and deleteCoordinate from R.id.delete_coordinate, so search the layout
   * by ID, not by field name.
   */
  @NonNull
  public final ConstraintLayout ctAiAlarmArea;

  @NonNull
  public final TextView deleteCoordinate;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final ImageView ivAreaType;

  @NonNull
  public final ImageView ivDetectionAreaNumber;

  @NonNull
  public final AppCompatImageView ivInterrupt;

  @NonNull
  public final LinearLayout llAv;

  @NonNull
  public final ProgressBar loadingImageView;

  @NonNull
  public final ZoomableTextureView playerTextureView;

  @NonNull
  public final RelativeLayout rlAreaType;

  @NonNull
  public final RelativeLayout rlDetectionAreaNumber;

  @NonNull
  public final RelativeLayout rlDetectionLine;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvAnnouncementsContent1;

  @NonNull
  public final TextView tvAnnouncementsContent2;

  @NonNull
  public final TextView tvAnnouncementsTitle;

  @NonNull
  public final TextView tvAreaType;

  @NonNull
  public final TextView tvDetectionAreaNumber;

  @NonNull
  public final TextView tvDetectionLine;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private ActivityEzAreaSetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctAiAlarmArea, @NonNull TextView deleteCoordinate,
      @NonNull FrameLayout flPlayer, @NonNull ImageView ivAreaType,
      @NonNull ImageView ivDetectionAreaNumber, @NonNull AppCompatImageView ivInterrupt,
      @NonNull LinearLayout llAv, @NonNull ProgressBar loadingImageView,
      @NonNull ZoomableTextureView playerTextureView, @NonNull RelativeLayout rlAreaType,
      @NonNull RelativeLayout rlDetectionAreaNumber, @NonNull RelativeLayout rlDetectionLine,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvAnnouncementsContent1,
      @NonNull TextView tvAnnouncementsContent2, @NonNull TextView tvAnnouncementsTitle,
      @NonNull TextView tvAreaType, @NonNull TextView tvDetectionAreaNumber,
      @NonNull TextView tvDetectionLine, @NonNull TextView tvSave, @NonNull View view1) {
    this.rootView = rootView;
    this.ctAiAlarmArea = ctAiAlarmArea;
    this.deleteCoordinate = deleteCoordinate;
    this.flPlayer = flPlayer;
    this.ivAreaType = ivAreaType;
    this.ivDetectionAreaNumber = ivDetectionAreaNumber;
    this.ivInterrupt = ivInterrupt;
    this.llAv = llAv;
    this.loadingImageView = loadingImageView;
    this.playerTextureView = playerTextureView;
    this.rlAreaType = rlAreaType;
    this.rlDetectionAreaNumber = rlDetectionAreaNumber;
    this.rlDetectionLine = rlDetectionLine;
    this.toolbar = toolbar;
    this.tvAnnouncementsContent1 = tvAnnouncementsContent1;
    this.tvAnnouncementsContent2 = tvAnnouncementsContent2;
    this.tvAnnouncementsTitle = tvAnnouncementsTitle;
    this.tvAreaType = tvAreaType;
    this.tvDetectionAreaNumber = tvDetectionAreaNumber;
    this.tvDetectionLine = tvDetectionLine;
    this.tvSave = tvSave;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEzAreaSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout parameters, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzAreaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root rather than
    // the parent; attaching is done by hand afterwards so bind still gets the layout's own root.
    // The parent, if any, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_ez_area_set, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEzAreaSetBinding bind(@NonNull View rootView) {
    // Holds the name of the view currently being looked up, so after a break it names the first
    // one that was missing.
    String missingView;
    // A break leaves this labeled block and falls through to the throw; the success path returns
    // from inside the block, so the throw is reached only on a missing view.
    missingId: {
      missingView = "ctAiAlarmArea";
      // findViewById searches rootView and all its descendants, so a matching ID nested at any
      // depth counts as found.
      ConstraintLayout ctAiAlarmArea = rootView.findViewById(R.id.ct_ai_alarmArea);
      if (ctAiAlarmArea == null) {
        break missingId;
      }

      missingView = "deleteCoordinate";
      TextView deleteCoordinate = rootView.findViewById(R.id.delete_coordinate);
      if (deleteCoordinate == null) {
        break missingId;
      }

      missingView = "flPlayer";
      FrameLayout flPlayer = rootView.findViewById(R.id.fl_player);
      if (flPlayer == null) {
        break missingId;
      }

      missingView = "ivAreaType";
      // Lookups run in declaration order and stop at the first null. For example, if ivAreaType is
      // absent, the later views are never searched and the exception names ivAreaType.
      ImageView ivAreaType = rootView.findViewById(R.id.ivAreaType);
      if (ivAreaType == null) {
        break missingId;
      }

      missingView = "ivDetectionAreaNumber";
      ImageView ivDetectionAreaNumber = rootView.findViewById(R.id.ivDetectionAreaNumber);
      if (ivDetectionAreaNumber == null) {
        break missingId;
      }

      missingView = "ivInterrupt";
      AppCompatImageView ivInterrupt = rootView.findViewById(R.id.iv_interrupt);
      if (ivInterrupt == null) {
        break missingId;
      }

      missingView = "llAv";
      LinearLayout llAv = rootView.findViewById(R.id.ll_av);
      if (llAv == null) {
        break missingId;
      }

      missingView = "loadingImageView";
      ProgressBar loadingImageView = rootView.findViewById(R.id.loadingImageView);
      if (loadingImageView == null) {
        break missingId;
      }

      missingView = "playerTextureView";
      // Only the ID and the declared type matter here; a view with this ID whose class is not a
      // ZoomableTextureView causes a ClassCastException at this assignment.
      ZoomableTextureView playerTextureView = rootView.findViewById(R.id.player_texture_view);
      if (playerTextureView == null) {
        break missingId;
      }

      missingView = "rlAreaType";
      RelativeLayout rlAreaType = rootView.findViewById(R.id.rlAreaType);
      if (rlAreaType == null) {
        break missingId;
      }

      missingView = "rlDetectionAreaNumber";
      RelativeLayout rlDetectionAreaNumber = rootView.findViewById(R.id.rlDetectionAreaNumber);
      if (rlDetectionAreaNumber == null) {
        break missingId;
      }

      missingView = "rlDetectionLine";
      RelativeLayout rlDetectionLine = rootView.findViewById(R.id.rlDetectionLine);
      if (rlDetectionLine == null) {
        break missingId;
      }

      missingView = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingView = "tvAnnouncementsContent1";
      TextView tvAnnouncementsContent1 = rootView.findViewById(R.id.tvAnnouncementsContent1);
      if (tvAnnouncementsContent1 == null) {
        break missingId;
      }

      missingView = "tvAnnouncementsContent2";
      TextView tvAnnouncementsContent2 = rootView.findViewById(R.id.tvAnnouncementsContent2);
      if (tvAnnouncementsContent2 == null) {
        break missingId;
      }

      missingView = "tvAnnouncementsTitle";
      TextView tvAnnouncementsTitle = rootView.findViewById(R.id.tvAnnouncementsTitle);
      if (tvAnnouncementsTitle == null) {
        break missingId;
      }

      missingView = "tvAreaType";
      TextView tvAreaType = rootView.findViewById(R.id.tvAreaType);
      if (tvAreaType == null) {
        break missingId;
      }

      missingView = "tvDetectionAreaNumber";
      TextView tvDetectionAreaNumber = rootView.findViewById(R.id.tvDetectionAreaNumber);
      if (tvDetectionAreaNumber == null) {
        break missingId;
      }

      missingView = "tvDetectionLine";
      TextView tvDetectionLine = rootView.findViewById(R.id.tvDetectionLine);
      if (tvDetectionLine == null) {
        break missingId;
      }

      missingView = "tvSave";
      TextView tvSave = rootView.findViewById(R.id.tvSave);
      if (tvSave == null) {
        break missingId;
      }

      missingView = "view1";
      // Declared as a plain View, so any widget type carrying this ID is accepted.
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind must receive the layout's root itself; passing
      // a child or a root of another type throws ClassCastException even after every lookup
      // succeeds.
      return new ActivityEzAreaSetBinding((LinearLayout) rootView, ctAiAlarmArea, deleteCoordinate,
          flPlayer, ivAreaType, ivDetectionAreaNumber, ivInterrupt, llAv, loadingImageView,
          playerTextureView, rlAreaType, rlDetectionAreaNumber, rlDetectionLine, toolbar,
          tvAnnouncementsContent1, tvAnnouncementsContent2, tvAnnouncementsTitle, tvAreaType,
          tvDetectionAreaNumber, tvDetectionLine, tvSave, view1);
    }
    // For a missing toolbar, for example, the message reads "Missing required view with ID:
    // toolbar", the field name and not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
