/*
 * Plays one video file given by a path. start() launches the activity for a result with the path
 * under "PATH". onCreate builds the player and controller, onResume sets the data source and
 * listeners, surfaceCreated attaches the display and begins async preparation, and onPrepared
 * shows the play button that starts playback. The activity is its own MediaPlayerControl, so the
 * controller's play, pause and seek go through its methods to the player. The "more" action hands
 * the path to VideoPlayModel with this activity as connector, and updateFile sets the result the
 * caller reads.
 */
package com.velririo.hiveview.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import com.velririo.hiveview.R;
import com.velririo.hiveview.connector.activity.mine.VideoPlayConnector;
import com.velririo.hiveview.model.activity.VideoPlayModel;
import com.velririo.hiveview.utils.Constant;

public class VideoPlayActivity extends Activity implements MediaController.MediaPlayerControl,
	MediaPlayer.OnBufferingUpdateListener,
	MediaPlayer.OnPreparedListener,
	MediaPlayer.OnCompletionListener,
	SurfaceHolder.Callback ,
	VideoPlayConnector {
	
	private MediaPlayer mediaPlayer;
	private MediaController controller;
	private ImageView ivPlay;
	private TextView tvMore;
	/**
	 * Set by onBufferingUpdate and read back by the controller through getBufferPercentage; it
	 * stays 0 until the first update.
	 */
	private int bufferPercentage = 0;
	private String path = "";
	private VideoPlayModel model = new VideoPlayModel();
	private static final String PATH = "PATH";
	public static void start(Activity activity, String path) {
		Intent intent = new Intent(activity, VideoPlayActivity.class);
		intent.putExtra(PATH, path);
		// The VIDEO_PLAY request code lets the caller recognise this result, and updateFile may
		// set VIDEO_PLAY_UPDATE as the result code.
		activity.startActivityForResult(intent, Constant.VIDEO_PLAY);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_play);
		Intent intent = getIntent();
		path = intent.getStringExtra("PATH");
		mediaPlayer = new MediaPlayer();
		controller = new MediaController(this);
		// The controller positions itself against root_ll when it shows.
		controller.setAnchorView(findViewById(R.id.root_ll));
		
		initSurfaceView();
		initView();
	}
	
	private void initView() {
		ivPlay = findViewById(R.id.ivPlay);
		tvMore = findViewById(R.id.tvMore);
		tvMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("VideoPlayActivity", "initView_tvMore");
				// this is passed twice: once as the Activity and once as the VideoPlayConnector
				// whose updateFile reports back here.
				model.morePopup(VideoPlayActivity.this, path, VideoPlayActivity.this);
			}
		});
		
		ivPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				start();
			}
		});
	}
	
	private void initSurfaceView() {
		SurfaceView surfaceView = findViewById(R.id.controll_surfaceView);
		surfaceView.setZOrderOnTop(false);
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceView.getHolder().addCallback(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// On a later resume the player already holds a source, so setDataSource throws
		// IllegalStateException. The catch prints it, and the listener calls below are skipped,
		// but they were set on the first resume.
		try {
			controller.setMediaPlayer(this);
			controller.setEnabled(true);
			mediaPlayer.setDataSource(path);
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnCompletionListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Only a playing player is paused. The play button shows, so start goes on from the same
		// place.
		if (mediaPlayer.isPlaying()) {
			pause();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Release frees the player, and the null lets start and pause skip it afterwards.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.d("VideoPlayActivity", "onTouchEvent:");
		// Any touch that no child view consumes brings up the controller bar.
		controller.show();
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		Log.d("VideoPlayActivity", "onPointerCaptureChanged:" + hasCapture);
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		Log.d("VideoPlayActivity", "onBufferingUpdate:");
		bufferPercentage = percent;
	}
	
	@Override
	public void start() {
		Log.d("VideoPlayActivity", "start");
		if (mediaPlayer != null) {
			// The play button hides while playing; pause and onCompletion show it again.
			mediaPlayer.start();
			ivPlay.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void pause() {
		Log.d("VideoPlayActivity", "pause");
		if (mediaPlayer != null) {
			mediaPlayer.pause();
			ivPlay.setVisibility(View.VISIBLE);
		}
		
	}
	
	@Override
	public int getDuration() {
		Log.d("VideoPlayActivity", "getDuration");
		return mediaPlayer.getDuration();
	}
	
	@Override
	public int getCurrentPosition() {
		Log.d("VideoPlayActivity", "getCurrentPosition");
		return mediaPlayer.getCurrentPosition();
	}
	
	@Override
	public void seekTo(int pos) {
		Log.d("VideoPlayActivity", "seekTo");
		mediaPlayer.seekTo(pos);
	}
	
	@Override
	public boolean isPlaying() {
		Log.d("VideoPlayActivity", "isPlaying");
		// Reports the player's own state, so the controller's play and pause button follows it.
		if (mediaPlayer.isPlaying()){
			return true;
		}else {
			return false;
		}
	}
	
	@Override
	public int getBufferPercentage() {
		Log.d("VideoPlayActivity", "getBufferPercentage");
		return bufferPercentage;
	}
	
	/**
	 * These always return true, so the controller keeps its pause and seek controls enabled.
	 */
	@Override
	public boolean canPause() {
		Log.d("VideoPlayActivity", "canPause");
		return true;
	}
	
	@Override
	public boolean canSeekBackward() {
		Log.d("VideoPlayActivity", "canSeekBackward");
		return true;
	}
	
	@Override
	public boolean canSeekForward() {
		Log.d("VideoPlayActivity", "canSeekForward");
		return true;
	}
	
	@Override
	public int getAudioSessionId() {
		Log.d("VideoPlayActivity", "getAudioSessionId");
		return 0;
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d("VideoPlayActivity", "surfaceCreated");
		mediaPlayer.setDisplay(holder);
		// Preparation waits for the surface so the display is attached first. It relies on the
		// data source set in onResume. The play button appears in onPrepared. A player prepared
		// already, or left idle by a source that failed, refuses it and keeps its state.
		try {
			mediaPlayer.prepareAsync();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.d("VideoPlayActivity", "surfaceChanged");
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("VideoPlayActivity", "surfaceDestroyed");
	}
	
	@Override
	public void updateFile(boolean isFinish) {
		Log.d("VideoPlayActivity", "updateFile");
		Intent data = new Intent();
		// The extras bundle is empty, so the result code alone tells the caller. Without isFinish
		// the result stays set and is delivered when the user leaves.
		data.putExtras(new Bundle());
		setResult(Constant.VIDEO_PLAY_UPDATE, data);
		if (isFinish) {
			finish();
		}
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.d("VideoPlayActivity", "onCompletion");
		// Calling start after completion plays the file again from the beginning.
		ivPlay.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.d("VideoPlayActivity", "onPrepared");
		// Playback never starts by itself; it waits for a tap on this button.
		ivPlay.setVisibility(View.VISIBLE);
	}
}
