/*
 * Stand-in for the LinkVisual player core shared by the live and VOD players. start() goes
 * BUFFERING, opens the source against standin.Cameras (retrying reconnectCount times, a second
 * apart) and goes READY, drawing a solid frame of the camera's colour on the TextureView; a
 * source that cannot play reports onError and goes back to IDLE. stop() goes IDLE. Snapshots are
 * solid bitmaps of the video size, recordings small files. Listener calls run on the main looper.
 */
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoRotationMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public abstract class LVBasePlayer {
    private static final long CONNECT_MS = 300;

    protected final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private ILVPlayerListener listener;
    private TextureView textureView;
    /**
     * Rotation, scaling mode, decoder strategy and mute are only stored in this stub and never
     * change what is drawn or heard, while the SDK player applies them to the decoded video and
     * its sound.
     */
    private LVVideoRotationMode rotationMode = LVVideoRotationMode.LV_VIDEO_ROTATE_0_CLOCKWISE;
    private LVVideoScalingMode scalingMode = LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT;
    private LVDecoderStrategy decoderStrategy = LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST;
    private LVPlayerStoppedDrawingMode stoppedDrawingMode;
    private LVPlayerState state = LVPlayerState.STATE_IDLE;
    private int reconnectCount;
    private int attempt;
    private boolean mute;
    private String recordingPath;
    private long recordingStartMs;
    private final Runnable connect = this::connect;

    protected LVBasePlayer(Context context) {
        this.context = context;
    }

    /** The camera of the current source, or null when none is set. */
    protected abstract String sourceIotId();

    /** Opens the source: null when it can play, else why not. */
    protected abstract LVPlayerError open();

    protected abstract int videoWidth();

    protected abstract int videoHeight();

    /** Called when the source starts playing and when playback stops. */
    protected void onPlaying(boolean playing) {
    }

    public void setTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    public void setTextureView(TextureView textureView, LVVideoRotationMode rotationMode) {
        this.textureView = textureView;
        this.rotationMode = rotationMode;
    }

    public void setPlayerListener(ILVPlayerListener listener) {
        this.listener = listener;
    }

    public void setVideoScalingMode(LVVideoScalingMode scalingMode) {
        this.scalingMode = scalingMode;
    }

    public void setDecoderStrategy(LVDecoderStrategy decoderStrategy) {
        this.decoderStrategy = decoderStrategy;
    }

    public void setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode mode) {
        this.stoppedDrawingMode = mode;
    }

    public void setReconnectCount(int reconnectCount) {
        this.reconnectCount = reconnectCount;
    }

    public void mute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    /** Takes the music stream's audio focus for this player's sound. */
    public void audioFocus() {
        AudioManager audio = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public LVPlayerState getPlayerState() {
        return state;
    }

    public void start() {
        main.removeCallbacks(connect);
        attempt = 0;
        setState(LVPlayerState.STATE_BUFFERING);
        main.postDelayed(connect, CONNECT_MS);
    }

    private void connect() {
        LVPlayerError error = sourceIotId() == null ? new LVPlayerError(LVPlayerError.CONNECT_FAILED, 0, "no data source") : open();
        if (error != null && attempt++ < reconnectCount) {
            main.postDelayed(connect, 1000);
        } else if (error != null) {
            setState(LVPlayerState.STATE_IDLE);
            if (listener != null) {
                listener.onError(error);
            }
        } else {
            setState(LVPlayerState.STATE_READY);
            drawFrame(frameColor());
            if (listener != null) {
                listener.onVideoSizeChanged(videoWidth(), videoHeight());
                listener.onRenderedFirstFrame((int) CONNECT_MS);
            }
            onPlaying(true);
        }
    }

    public void stop() {
        main.removeCallbacks(connect);
        stopRecordingContent();
        if (state != LVPlayerState.STATE_IDLE) {
            onPlaying(false);
            if (stoppedDrawingMode != LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME) {
                drawFrame(Color.BLACK);
            }
            setState(LVPlayerState.STATE_IDLE);
        }
    }

    /** Stops and forgets the source. */
    public void reset() {
        stop();
        clearSource();
    }

    protected abstract void clearSource();

    public void release() {
        reset();
        listener = null;
        textureView = null;
    }

    /** The current frame, a solid bitmap of the video size, or null when nothing plays. */
    public Bitmap snapShot() {
        if (state != LVPlayerState.STATE_READY) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(videoWidth(), videoHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(frameColor());
        return bitmap;
    }

    /** Starts writing what plays to path; the file is closed by stopRecordingContent. */
    public LVPlayerCode startRecordingContent(String path) {
        if (state != LVPlayerState.STATE_READY || recordingPath != null) {
            return LVPlayerCode.LV_PLAYER_ERROR_INVALID_STATE;
        }
        recordingStartMs = System.currentTimeMillis();
        String header = "LVRECORD " + sourceIotId() + " " + videoWidth() + "x" + videoHeight() + " from " + recordingStartMs + "\n";
        if (!write(path, header, false)) {
            return LVPlayerCode.LV_PLAYER_ERROR_IO;
        }
        recordingPath = path;
        return LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    public LVPlayerCode stopRecordingContent() {
        if (recordingPath == null) {
            return LVPlayerCode.LV_PLAYER_ERROR_INVALID_STATE;
        }
        String path = recordingPath;
        recordingPath = null;
        long duration = System.currentTimeMillis() - recordingStartMs;
        return write(path, "duration " + duration + " ms\n", true) ? LVPlayerCode.LV_PLAYER_SUCCESS : LVPlayerCode.LV_PLAYER_ERROR_IO;
    }

    protected void setState(LVPlayerState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        main.post(() -> {
            if (listener != null) {
                listener.onPlayerStateChange(newState);
            }
        });
    }

    private int frameColor() {
        int hash = String.valueOf(sourceIotId()).hashCode();
        return Color.rgb(64 + (hash & 0x7f), 64 + (hash >> 8 & 0x7f), 64 + (hash >> 16 & 0x7f));
    }

    private void drawFrame(int color) {
        Canvas canvas = textureView == null || !textureView.isAvailable() ? null : textureView.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(color);
            textureView.unlockCanvasAndPost(canvas);
        }
    }

    private static boolean write(String path, String text, boolean append) {
        try (FileOutputStream out = new FileOutputStream(path, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
