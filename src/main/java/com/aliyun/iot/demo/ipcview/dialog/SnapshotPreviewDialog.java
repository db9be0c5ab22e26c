package com.aliyun.iot.demo.ipcview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.aliyun.iot.demo.ipcview.utils.ImageUtil;
import com.velririo.hiveview.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a snapshot taken from a player, with "关闭" and "保存". Saving writes the picture into the
 * app's photo folder and the gallery through {@link ImageUtil#saveImage}, which reports the result
 * with a toast, then closes the dialog. The picture may be set before or after show().
 */
public class SnapshotPreviewDialog extends Dialog {

    private final ImageView imageView;
    private Bitmap bitmap;

    public SnapshotPreviewDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The picture gives up height so that the buttons below stay on a short (landscape) screen.
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button closeBtn = new Button(context);
        closeBtn.setText(R.string.ipc_close);
        closeBtn.setOnClickListener(v -> dismiss());
        Button saveBtn = new Button(context);
        saveBtn.setText(R.string.string_save);
        saveBtn.setOnClickListener(v -> save());
        buttons.addView(closeBtn);
        buttons.addView(saveBtn);
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    private void save() {
        if (bitmap == null) {
            Toast.makeText(getContext(), R.string.ipc_main_snapshot_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        // The local album keeps only pictures whose names end in HBGK_PHOTO.png.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_HBGK_PHOTO.png";
        ImageUtil.saveImage(getContext(), name, bitmap);
        dismiss();
    }
}
