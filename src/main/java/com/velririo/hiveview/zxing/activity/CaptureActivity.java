/*
 * Opens the camera only when three things hold: the surface exists, the activity is resumed and
 * the permission is granted. openCamera is reached from several callbacks and returns early when a
 * camera is already open. Preview frames come one at a time through a one-shot callback. Each
 * frame is decoded on a single HandlerThread, and the callback is armed again only after a failed
 * decode. Album pictures are decoded on the same thread. Both paths return to the UI thread and
 * end in deliver, which sets the result and finishes.
 */
package com.velririo.hiveview.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velririo.hiveview.databinding.ActivityScannerBinding;
import com.velririo.hiveview.utils.Constant;

import java.io.InputStream;
import java.util.List;

/**
 * QR code scanner. It shows the back camera and decodes preview frames one at a time until a QR
 * code reads, or decodes a picture chosen from the album. The text goes back to the caller with
 * RESULT_OK under Constant.INTENT_EXTRA_KEY_QR_SCAN; leaving without a code returns RESULT_CANCELED
 * and no data.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CaptureActivity";
    /**
     * Request code of the album picker, matched in onActivityResult.
     */
    private static final int REQ_ALBUM = 1;
    /**
     * One reader for the whole activity. It is used only from the single decode thread, so decodes
     * never overlap, and it is reset after each one.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private ActivityScannerBinding binding;
    /**
     * The thread and its handler live from onCreate to onDestroy and run every decode in order.
     */
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private Camera camera;
    /**
     * Read when the camera opens, and needed to know the layout of the raw frame bytes.
     */
    private Camera.Size previewSize;
    /**
     * Set by the surface callbacks. onResume and the permission result open the camera only while
     * it is true.
     */
    private boolean surfaceReady;
    /**
     * Reset on release because the next camera opens with the flash off.
     */
    private boolean torchOn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hidden until an album picture yields no code.
        binding.tvNotQr.setVisibility(View.GONE);
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnFlash.setOnClickListener(v -> toggleTorch());
        binding.btnAlbum.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQ_ALBUM));
        binding.scannerView.getHolder().addCallback(this);
        // Started here, before any surface callback, so the decode handler exists before the first
        // frame can arrive.
        decodeThread = new HandlerThread("qr-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // When the permission is missing, openCamera returns early until
        // onRequestPermissionsResult calls it again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, Constant.REQ_PERM_CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the surface outlived the pause, surfaceCreated will not come again, so the camera is
        // reopened here.
        if (surfaceReady) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // Released on every pause, so no frame arrives while the activity is paused and the next
        // open starts clean.
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // quitSafely still runs decodes already queued. Their results reach deliver, which returns
        // while the activity is finishing.
        decodeThread.quitSafely();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    /**
     * The preview keeps the camera's default size and does not follow the surface size.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceReady = false;
        releaseCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries after the answer. If it was a refusal, openCamera's own permission check
        // returns.
        if (requestCode == Constant.REQ_PERM_CAMERA && surfaceReady) {
            openCamera();
        }
    }

    /**
     * Does nothing without the permission, without a camera or when one is already open.
     */
    private void openCamera() {
        if (camera != null || Camera.getNumberOfCameras() == 0
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // Camera.open() returns null when there is no back-facing camera, and then camera 0 is
            // tried.
            camera = Camera.open();
            if (camera == null) {
                camera = Camera.open(0);
            }
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only where supported. Otherwise the default focus mode
            // stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // Read after setParameters so that it matches the frames actually delivered.
            previewSize = camera.getParameters().getPreviewSize();
            // Rotates only what is shown on screen. The frame bytes stay landscape.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(binding.scannerView.getHolder());
            camera.startPreview();
            // Delivers exactly one frame, so at most one frame decode is pending at a time.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            Log.e(TAG, "camera open failed", e);
            // Sets camera back to null after a partial open, so a later callback can try again.
            releaseCamera();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // Cleared first so that no frame reaches a released camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            torchOn = false;
            // The button follows torchOn, which is now off.
            binding.btnFlash.setSelected(false);
        }
    }

    private void toggleTorch() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // Null or missing torch support leaves the flash state unchanged.
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            Toast.makeText(this, "设备不支持闪光灯", Toast.LENGTH_SHORT).show();
            return;
        }
        torchOn = !torchOn;
        parameters.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        binding.btnFlash.setSelected(torchOn);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Copied now on the UI thread, because a reopen can replace previewSize while the decode
        // runs.
        final int width = previewSize.width;
        final int height = previewSize.height;
        // A QR code reads in any rotation, so the landscape frame is decoded as it comes.
        decodeHandler.post(() -> {
            // Only the first width*height bytes are read as luminance. For 1280x720, that is
            // 921600 of the frame's bytes.
            String text = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
            runOnUiThread(() -> {
                // Back on the UI thread. If the camera was released meanwhile, no callback is
                // armed, and openCamera arms a new one.
                if (text != null) {
                    deliver(text);
                } else if (camera != null) {
                    camera.setOneShotPreviewCallback(this);
                }
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and missing URIs are ignored, and the scanner keeps
        // running.
        if (requestCode != REQ_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        final Uri uri = data.getData();
        decodeHandler.post(() -> {
            String text = null;
            Bitmap bitmap = loadBitmap(uri);
            if (bitmap != null) {
                // One ARGB int per pixel, so a 300x300 picture needs 90000 ints.
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                text = decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
                // Recycled only after its pixels have been copied into the array.
                bitmap.recycle();
            }
            final String result = text;
            runOnUiThread(() -> {
                if (result != null) {
                    deliver(result);
                } else {
                    // The camera keeps scanning, and the message stays shown until the activity
                    // ends.
                    binding.tvNotQr.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    /**
     * Reads the picture at most about 1024 px on its longer side.
     */
    private Bitmap loadBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Doubles until the longer side fits. For 4000x3000, 4000 becomes 2000 and then 1000,
            // so the sample is 4 and the result is 1000x750. If the bounds could not be read, the
            // sizes are negative, so the sample stays 1 and the second decode returns null.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 1024) {
                sample *= 2;
            }
            // A fresh Options object, so inJustDecodeBounds is false and the second pass really
            // decodes.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            Log.e(TAG, "album picture unreadable", e);
            return null;
        }
    }

    /**
     * Runs on the decode thread only. Returns null when no QR code is found.
     */
    private String decode(LuminanceSource source) {
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // In finally, so the reader is reset both after a found code and after a miss.
            reader.reset();
        }
    }

    private void deliver(String text) {
        // Both a frame decode and an album decode can succeed. Only the first of them sets the
        // result.
        if (isFinishing()) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(Constant.INTENT_EXTRA_KEY_QR_SCAN, text);
        // The result must be set before finish to reach the caller.
        setResult(RESULT_OK, data);
        finish();
    }
}
