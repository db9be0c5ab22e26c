/*
 * Gives typed access to the seven child views of the activity_scanner layout under a LinearLayout
 * root: three image buttons, a SurfaceView, two text views and a ViewfinderView. The inflate
 * overloads inflate activity_scanner and pass the root to bind. bind finds each child by id and
 * constructs the binding only when all seven exist; otherwise it throws a NullPointerException
 * naming the first one absent in field order.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;
import com.velririo.hiveview.zxing.view.ViewfinderView;

/**
 * A view binding for layout {@code activity_scanner.xml}. This class provides access to the views within
 * that layout.
 */
public final class ActivityScannerBinding implements ViewBinding {
  /**
   * This is the layout root, exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAlbum;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final SurfaceView scannerView;

  @NonNull
  public final TextView tvNotQr;

  @NonNull
  public final TextView txtTitle;

  /**
   * The field is typed as the app's own ViewfinderView class. The view found under
   * R.id.viewfinder_content must be that class or a subclass, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final ViewfinderView viewfinderContent;

  /**
   * The constructor is private, so instances come only from bind after every lookup succeeded.
   * Each final field is set once here.
   */
  private ActivityScannerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAlbum,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnFlash,
      @NonNull SurfaceView scannerView, @NonNull TextView tvNotQr, @NonNull TextView txtTitle,
      @NonNull ViewfinderView viewfinderContent) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnBack = btnBack;
    this.btnFlash = btnFlash;
    this.scannerView = scannerView;
    this.tvNotQr = tvNotQr;
    this.txtTitle = txtTitle;
    this.viewfinderContent = viewfinderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params since attachToRoot is false. The addView below
    // attaches on request and throws a NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // missingId is set before each of the seven lookups, in field declaration order, so a break
    // names the view that failed.
    missingId: {
      missingId = "btnAlbum";
      ImageButton btnAlbum = rootView.findViewById(R.id.btn_album);
      if (btnAlbum == null) {
        break missingId;
      }

      missingId = "btnBack";
      ImageButton btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "btnFlash";
      ImageButton btnFlash = rootView.findViewById(R.id.btn_flash);
      if (btnFlash == null) {
        break missingId;
      }

      missingId = "scannerView";
      SurfaceView scannerView = rootView.findViewById(R.id.scanner_view);
      if (scannerView == null) {
        break missingId;
      }

      missingId = "tvNotQr";
      // This resource id is tvNotQr, the same text as the field name, so a failure here reports
      // exactly the resource name.
      TextView tvNotQr = rootView.findViewById(R.id.tvNotQr);
      if (tvNotQr == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      missingId = "viewfinderContent";
      ViewfinderView viewfinderContent = rootView.findViewById(R.id.viewfinder_content);
      if (viewfinderContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws a
      // ClassCastException.
      return new ActivityScannerBinding((LinearLayout) rootView, btnAlbum, btnBack, btnFlash,
          scannerView, tvNotQr, txtTitle, viewfinderContent);
    }
    // For example, with no R.id.btn_flash the third check breaks, and the message ends in
    // "btnFlash", the field name rather than btn_flash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
