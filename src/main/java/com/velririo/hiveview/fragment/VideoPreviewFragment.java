/*
 * Builds a page of live video tiles, one per device channel, and drives a LinkVisual player for
 * each tile. initData reads the arguments from newInstance, and setHeight works out the tile
 * height and the column count from the page size. resetPlayer then runs as a task posted to the
 * container: it inflates the tiles, binds each channel's player and highlights the focused tile.
 * An optional second player, attached through setLVLivePlayer, streams into a tile's secondary
 * texture view for gun-ball devices or in dual-stream mode. Taps, double taps and the draggable
 * overlay are reported to the VideGridInterface host, and lifecycle callbacks start and stop every
 * player.
 */
package com.velririo.hiveview.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoRotationMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.common.base.mvvm.BaseVmFragment;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.MyLVLivePlayer;
import com.velririo.hiveview.bean.PreviewAisleData;
import com.velririo.hiveview.bean.VideoGridData;
import com.velririo.hiveview.databinding.FragmentVideoGridBinding;
import com.velririo.hiveview.databinding.ItemGridVideoBinding;
import com.velririo.hiveview.inter.ez.VideGridInterface;
import com.velririo.hiveview.inter.fragment.VideoPreviewFragmentInterface;
import com.velririo.hiveview.model.fragment.VideoPreviewFragmentModel;
import com.velririo.hiveview.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoPreviewFragment extends BaseVmFragment<FragmentVideoGridBinding, VideoPreviewFragmentModel> implements VideoPreviewFragmentInterface {
    private final String TAG = "VideoPreviewFragment";
    /**
     * These keys are read back in initData, while newInstance writes the same values as string
     * literals, so both places must keep identical spellings.
     */
    private final String ARG_PLAYER = "ARG_PLAYER";
    private final String HEIGHT = "HEIGHT";
    private final String PULL_HEIGHT = "PULL_HEIGHT";
    private final String SPAN_COUNT = "SPAN_COUNT";
    private MyLVLivePlayer myLVLivePlayer;
    /**
     * Pixel height of each tile. setHeight derives it, setFirstTileHeight overwrites it, and
     * setVisIv1 reuses it to position the overlay vertically.
     */
    int itemHeight;
    private int height;
    private int pull_height;
    private List<PreviewAisleData> previewAisleDataList;
    /**
     * Tiles per page, read from the SPAN_COUNT argument. setHeight gives the values 4, 9 and 16 a
     * square grid layout, and 1 means a single full tile.
     */
    private int pageCount = 1;
    /**
     * Column count passed to the container. It stays 1 unless pageCount is 4, 9 or 16.
     */
    private int spanCount = 1;
    private VideGridInterface videoPreviewActivityInterface;
    /**
     * Tile bindings in grid order, so views.get(j) shows previewAisleDataList.get(j). resetPlayer
     * rebuilds this list on each run.
     */
    private List<ItemGridVideoBinding> views;
    /**
     * Index into previewAisleDataList of the selected tile. getCurrentDevice, setVoice and
     * setFirstTileHeight read it, and the tap handlers set it.
     */
    private int currentFocusPlayerIndex = 0;
    /**
     * Set only by newInstance and not stored in the arguments Bundle. It is used for color
     * resources and the saveVoice call.
     */
    private Context mContext;


    /**
     * The spanCount parameter is stored under SPAN_COUNT, but initData reads it back into
     * pageCount (tiles per page), not into the column count.
     */
    public static VideoPreviewFragment newInstance(VideoGridData previewAisleData, int itemHeight, int pull_height, int spanCount, Context mContext) {
        VideoPreviewFragment fragment = new VideoPreviewFragment();
        Bundle args = new Bundle();
        fragment.mContext = mContext;
        args.putSerializable("ARG_PLAYER", previewAisleData);
        args.putInt("HEIGHT", itemHeight);
        args.putInt("PULL_HEIGHT", pull_height);
        args.putInt("SPAN_COUNT", spanCount);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Framework entry point from BaseVmFragment. It delegates to the no-argument initData, which
     * reads the arguments and schedules the grid build.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        onObserve();
        initData();
    }

    private void onObserve() {

    }

    /**
     * Matches channels by iotId rather than by reference. Only the first match is highlighted and
     * reported to the host, and nothing happens when no channel matches. The focus index is not
     * changed here, so callers set currentFocusPlayerIndex themselves.
     */
    private void setSelect(PreviewAisleData previewAisleData) {
        if (previewAisleDataList != null) {
            for (int i = 0; i < previewAisleDataList.size(); i++) {
                if (previewAisleData.getDeviceInfoBean().getIotId().equals(previewAisleDataList.get(i).getDeviceInfoBean().getIotId())) {
                    changeBg(i);
                    if (videoPreviewActivityInterface != null) {
                        Log.d(TAG, "onClickView1:");
                        videoPreviewActivityInterface.onClickView(previewAisleData);
                    }
                    break;
                }
            }
        }
    }

    /**
     * In landscape every tile turns black. Otherwise tile i gets the selected drawable and the
     * others get the normal one. With no host set, no backgrounds change at all.
     */
    public void changeBg(int i) {
        if (views != null) {
            for (int j = 0; j < views.size(); j++) {
                if (videoPreviewActivityInterface != null) {
                    if (videoPreviewActivityInterface.getLandscapeMode()) {
                        views.get(j).container.setBackgroundColor(mContext.getResources().getColor(R.color.black));
                    } else if (j == i) {
                        views.get(j).container.setBackgroundResource(R.drawable.video_grid_selected_bg);
                    } else {
                        views.get(j).container.setBackgroundResource(R.drawable.video_grid_normal);
                    }
                }
            }
        }
    }


    /**
     * Called from the framework hook, from onResume when no tiles exist yet, and from
     * initDataView. If the Bundle holds no grid data, the list keeps its previous value, and the
     * rebuild is skipped while that value is null.
     */
    public void initData() {
        //获取参数
        if (getArguments() != null) {
            VideoGridData videoGridData = (VideoGridData) getArguments().getSerializable(ARG_PLAYER);
            if (videoGridData != null) {
                previewAisleDataList = videoGridData.getPreviewAisleDataList();
                Log.d(TAG, "previewAisleDataList:" + previewAisleDataList.size());
            }
            pull_height = getArguments().getInt(PULL_HEIGHT);
            height = getArguments().getInt(HEIGHT);
            // The SPAN_COUNT value is the tile count per page. The real column count is derived
            // from it in setHeight.
            pageCount = getArguments().getInt(SPAN_COUNT);
        }
        if (previewAisleDataList != null) {
            setHeight(height);
        }
    }

    //设置高度
    public void setHeight(int height) {
        // Worked example: height 900 with pageCount 9 gives itemHeight 300 and spanCount 3. The 4,
        // 9 and 16 branches always divide height, even in landscape, where a single tile would use
        // pull_height instead.
        Log.d(TAG, "height:" + height);
        // Resets the error-retry counter shared by every tile's onError, so each rebuild gets
        // three fresh restarts.
        index = 0;
        if (pageCount == 1) {
            currentFocusPlayerIndex = 0;
        }

        // Without a host, a single-tile page keeps whatever itemHeight it had before.
        if (videoPreviewActivityInterface != null) {
            if (videoPreviewActivityInterface.getLandscapeMode()) {
                this.itemHeight = pull_height;
            } else {
                this.itemHeight = height;
            }
        }
        if (pageCount == 4) {
            this.itemHeight = height / 2;
            spanCount = 2;
        } else if (pageCount == 9) {
            this.itemHeight = height / 3;
            spanCount = 3;
        } else if (pageCount == 16) {
            this.itemHeight = height / 4;
            spanCount = 4;
        }
        initResetPlayer();
    }

    public void initResetPlayer() {
        // binding.videoContainer is read immediately, so binding must already exist here. The
        // rebuild itself is deferred to a task on the container's UI queue.
        binding.videoContainer.post(() -> resetPlayer());
    }

    //重新刷新player
    private void resetPlayer() {
        // Tears down and rebuilds every tile. views is cleared and the container emptied first, so
        // tile indexes stay aligned with previewAisleDataList.
        if (binding == null) return;
        if (views == null) {
            views = new ArrayList<>();
        }
        views.clear();
        binding.videoContainer.removeAllViews();
        // Passes the column count derived in setHeight to the custom grid container.
        binding.videoContainer.setCol(spanCount);


        ViewGroup.LayoutParams layoutParams;
        // One LayoutParams object is shared by all tiles. It gets twice itemHeight in dual-stream
        // mode with a second player, or when the page is a single gun-ball channel, so itemHeight
        // 400 gives 800.
        if (videoPreviewActivityInterface.getDoubleFlow() && myLVLivePlayer != null) {
            layoutParams = new ViewGroup.LayoutParams(0, itemHeight * 2);
        } else if (pageCount == 1 && previewAisleDataList.size() == 1 && previewAisleDataList.get(0).getDeviceInfoBean().isGunBall()) {
            layoutParams = new ViewGroup.LayoutParams(0, itemHeight * 2);
        } else {
            layoutParams = new ViewGroup.LayoutParams(0, itemHeight);

        }
        try {
            for (int i = 0; i < previewAisleDataList.size(); i++) {
                ItemGridVideoBinding view = ItemGridVideoBinding.inflate(LayoutInflater.from(getContext()));
                // After the loop this holds the last tile's iv1, which on a single-tile page is
                // the only tile's overlay that setVisIv1 toggles.
                targetView = view.iv1;
                Log.d(TAG, previewAisleDataList.get(i).getDeviceInfoBean().getNickName() + ",123myLVLivePlayer:" + myLVLivePlayer);
                // For a gun-ball tile, the second player shows child device 1 in the secondary
                // view, and the main player (see the other initPlayer) shows child 0. This needs
                // exactly two children; otherwise the secondary view is shown but left unbound.
                if (previewAisleDataList.get(i).getDeviceInfoBean().isGunBall() && myLVLivePlayer != null) {  //0是主，1是子
                    view.flZoomableTextureView2.setVisibility(View.VISIBLE);
                    List<DeviceInfoBean> deviceInfoBeanList = previewAisleDataList.get(i).getDeviceInfoBean().getDeviceInfoBeanList();
                    if (deviceInfoBeanList != null && deviceInfoBeanList.size() == 2) {
                        initPlayer(myLVLivePlayer, view, i, deviceInfoBeanList.get(1), previewAisleDataList.get(i).getDeviceInfoBean());
                    }
                } else if (videoPreviewActivityInterface.getDoubleFlow() && myLVLivePlayer != null) {
                    // In dual-stream mode, only the tile whose iotId equals the provider given to
                    // setLVLivePlayer gets the second stream, taken from the same device.
                    if (previewAisleDataList.get(i).getDeviceInfoBean().getIotId().equals(iotId)) {
                        view.flZoomableTextureView2.setVisibility(View.VISIBLE);
                        initPlayer(myLVLivePlayer, view, i, previewAisleDataList.get(i).getDeviceInfoBean(), previewAisleDataList.get(i).getDeviceInfoBean());
                    }
                }
                // The tile is added to both the container and views before its main player is
                // bound, so views.get(i) below is already valid.
                view.getRoot().setLayoutParams(layoutParams);
                binding.videoContainer.addView(view.getRoot());
                views.add(view);
                initPlayer(previewAisleDataList.get(i), view, i);
                if (videoPreviewActivityInterface.getLandscapeMode()) {
                    views.get(i).container.setBackgroundColor(mContext.getResources().getColor(R.color.black));
                } else if (i == 0) {
                    view.container.setBackgroundResource(R.drawable.video_grid_selected_bg);
                } else {
                    view.container.setBackgroundResource(R.drawable.video_grid_normal);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * If the grid was never built, this builds it. Otherwise it restarts every channel's player,
     * so each list entry must carry a non-null player.
     */
    @Override
    public void onResume() {
        super.onResume();
        index = 0;
        if (views == null || views.size() == 0) {
            initData();
        } else if (previewAisleDataList != null) {
            for (PreviewAisleData previewAisleData : previewAisleDataList) {
                previewAisleData.getMyLVLivePlayer().start();
            }
        }
        if (myLVLivePlayer != null) {
            myLVLivePlayer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stops every channel player. The second player is also reset and dropped, so dual-stream
     * tiles stay unbound until setLVLivePlayer supplies a player again, and the existing tiles let
     * onResume just restart the list players.
     */
    @Override
    public void onStop() {
        if (previewAisleDataList != null) {
            for (PreviewAisleData previewAisleData : previewAisleDataList) {
                previewAisleData.getMyLVLivePlayer().stop();
            }
        }
        if (myLVLivePlayer != null) {
            myLVLivePlayer.stop();
            myLVLivePlayer.reset();
            myLVLivePlayer = null;
            index = 0;
        }
        super.onStop();
    }


    @Override
    public void setPosition(int position) {

    }

    /**
     * Host-triggered path that re-reads the arguments and rebuilds the grid.
     */
    @Override
    public void initDataView() {
        initData();
    }

    /**
     * Fetches device properties only when this channel is the host's current channel, compared by
     * iotId; other channels are ignored. This fragment is passed as the callback target.
     */
    @Override
    public void fragmentProperties(PreviewAisleData previewAisleData) {
        if (videoPreviewActivityInterface != null) {
            if (videoPreviewActivityInterface.getPreviewAisleData() != null && videoPreviewActivityInterface.getPreviewAisleData().getDeviceInfoBean().getIotId().equals(previewAisleData.getDeviceInfoBean().getIotId())) {
                viewModel.getProperties(previewAisleData, this);
            }
        }
    }

    @Override
    public void isDualScreen(DeviceInfoBean deviceInfoBean, boolean b) {

    }

    /**
     * Relays the view model's dual-stream result to the host, if one is set.
     */
    @Override
    public void postDoubleFlow(DeviceInfoBean deviceInfoBean, boolean b) {
        Log.d(TAG, "是否开启了双流模式：" + deviceInfoBean.getNickName() + ",b=" + b);
        if (videoPreviewActivityInterface != null) {
            videoPreviewActivityInterface.postDoubleFlow(deviceInfoBean, b);
        }
    }

    /**
     * Besides returning the focused channel, this calls setSelect, which repaints backgrounds and
     * fires the host's onClickView. It returns null when there is no host, no list, or the focus
     * index is out of range.
     */
    public PreviewAisleData getCurrentDevice() {
        Log.d(TAG, "onClickView_videoPreviewActivityInterface:" + videoPreviewActivityInterface);
        Log.d(TAG, "onClickView_previewAisleDataList:" + previewAisleDataList);
        Log.d(TAG, "onClickView_currentFocusPlayerIndex:" + currentFocusPlayerIndex);
        if (videoPreviewActivityInterface != null && previewAisleDataList != null) {
            if (previewAisleDataList.size() > currentFocusPlayerIndex) {
                Log.d(TAG, "onClickView2:");
                setSelect(previewAisleDataList.get(currentFocusPlayerIndex));
                Log.d(TAG, "onClickView212312421:" + String.valueOf(previewAisleDataList.get(currentFocusPlayerIndex)));
                return previewAisleDataList.get(currentFocusPlayerIndex);
            }
        }
        return null;
    }

    public void setVideoPreviewActivityInterface(VideGridInterface videoPreviewActivityInterface) {
        this.videoPreviewActivityInterface = videoPreviewActivityInterface;
    }

    /**
     * iotId of the channel whose tile receives the second stream in dual-stream mode.
     */
    private String iotId;


    /**
     * Only the transitions from no player to a player, and from a player to none, trigger a
     * rebuild. Passing a new player while one is held is ignored, and attaching before the list is
     * loaded waits for initData to build the grid.
     */
    public void setLVLivePlayer(MyLVLivePlayer myLVLivePlayer, String provider) {
        Log.d(TAG, "设置为双流模式myLVLivePlayer:" + myLVLivePlayer);
        if (this.myLVLivePlayer == null && myLVLivePlayer != null) {
            this.myLVLivePlayer = myLVLivePlayer;
            this.iotId = provider;
            if (previewAisleDataList != null) {
                index = 0;
                setHeight(height);
            }
        } else if (myLVLivePlayer == null && this.myLVLivePlayer != null) {
            this.myLVLivePlayer = null;
            setHeight(height);
        }
    }

    /**
     * Retry budget shared by all tiles' onError handlers, capped at three restarts. setHeight,
     * onResume, onStop, setMyLVLivePlayer and a tap on a tile's interrupt icon reset it to 0.
     */
    private int index = 0;

    /**
     * deviceInfoBean is the device to stream, and deviceInfoBean1 is the tile's own channel, which
     * decides whether the overlay becomes draggable. The player is stopped and reset first because
     * the same instance is rebound on every rebuild.
     */
    private void initPlayer(MyLVLivePlayer myLVLivePlayer, ItemGridVideoBinding view, int i, DeviceInfoBean deviceInfoBean, DeviceInfoBean deviceInfoBean1) {
        if (myLVLivePlayer != null) {
            myLVLivePlayer.stop();
            myLVLivePlayer.reset();
            // Binocular devices keep their whole frame with FIT, and all others fill the view. The
            // minor stream is used in both cases.
            if (deviceInfoBean.isBinocular()) {
                myLVLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT);
            } else {
                myLVLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
            }
            myLVLivePlayer.setLiveDataSource(deviceInfoBean.getIotId(), LVStreamType.LV_STREAM_TYPE_MINOR);
            myLVLivePlayer.setTextureView(view.zoomableTextureView2, LVVideoRotationMode.LV_VIDEO_ROTATE_0_CLOCKWISE);
            myLVLivePlayer.setPlayerListener(new ILVPlayerListener() {
                @Override
                public void onPlayerStateChange(LVPlayerState state) {
                    switch (state) {
                        case STATE_IDLE:
                            Log.w(TAG, "STATE_IDLE");
                            break;
                        case STATE_BUFFERING:
                            Log.w(TAG, "STATE_BUFFERING");
                            // While buffering, both the interrupt icon and the iv1 overlay of this
                            // tile are hidden.
                            view.ivInterrupt.setVisibility(View.GONE);
                            view.iv1.setVisibility(View.GONE);
                            break;
                        case STATE_READY:
                            Log.w(TAG, "STATE_READY");
                            view.loadingImageView.setVisibility(View.GONE);
                            view.ivInterrupt.setVisibility(View.GONE);
                            //保存照片
                            if (deviceInfoBean.isGunBall()) {
                                // On reaching READY, a gun-ball device's current frame is captured
                                // and saved under its iotId.
                                Bitmap bitmap = myLVLivePlayer.snapShot();
                                PhotoUtil.saveVoiceImage(requireContext(), bitmap, deviceInfoBean.getIotId());
                            }
                            break;
                        case STATE_ENDED:
                            Log.w(TAG, "STATE_ENDED1");
                            view.loadingImageView.setVisibility(View.GONE);
                            view.ivInterrupt.setVisibility(View.GONE);
                            break;
                    }
                }


                @Override
                public void onVideoSizeChanged(int width, int height) {

                }

                @Override
                public void onRenderedFirstFrame(int timeMs) {

                }

                @Override
                public void onError(LVPlayerError error) {

                }

                @Override
                public void onVideoJitterBufferEmpty() {
                }

                @Override
                public void onSeiInfoUpdate(byte[] seiInfo, int dataType, long pts) {

                }

                @Override
                public void onStandardSeiInfoUpdate(byte[] seiInfo, int lv_codec_type, long pts) {

                }
            });
            myLVLivePlayer.start();
        }
        Log.d(TAG, "initPlayer画面二");
        // The overlay becomes draggable only on a single-tile page whose channel is a gun-ball
        // device.
        if (deviceInfoBean1.isGunBall() && pageCount == 1) {
            //这里设置可以移动
            flZoomableTextureView2OnTouch(view, deviceInfoBean);
        }
    }

    /**
     * Raw pointer coordinates and iv1's left/top captured at ACTION_DOWN. The move and up cases
     * measure the finger's offset from them.
     */
    private float dx, dy;
    private int left, top;

    /**
     * Drags iv1 inside its tile. The host is told isIv1(true) on down and isIv1(false) on up, so
     * it can bracket the gesture.
     */
    public void flZoomableTextureView2OnTouch(ItemGridVideoBinding config, DeviceInfoBean deviceInfoBean) {
        config.iv1.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    left = config.iv1.getLeft();
                    top = config.iv1.getTop();
                    dx = event.getRawX();
                    dy = event.getRawY();
                    Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_DOWN_X:" + config.iv1.getLeft());
                    Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_DOWN_Y:" + config.iv1.getTop());
                    if (videoPreviewActivityInterface != null) {
                        Log.d(TAG, "onClickView1:");
                        videoPreviewActivityInterface.isIv1(true);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_MOVE_X:" + event.getRawX());
                    Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_MOVE_Y:" + event.getRawY());
                    Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_MOVE_dx:" + this.dx);
                    Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_MOVE_dy:" + this.dy);
                    Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_MOVE_-------------------");
                    // New position equals the position at down plus the finger delta. With left
                    // 100, down rawX 300 and move rawX 340, x is 140. The container's size is
                    // passed along so the view model can place the overlay within it.
                    viewModel.setIv1Location(config.iv1, left + ((int) event.getRawX() - (int) dx), top + ((int) event.getRawY() - (int) dy), config.flZoomableTextureView2.getWidth(), config.flZoomableTextureView2.getHeight());

                    break;
                case MotionEvent.ACTION_UP:
                    //跟随手指移动设置移动到指定X、Y位置
                    Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_UP_X1:" + config.flZoomableTextureView2.getWidth());
                    Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_UP_X2:" + config.flZoomableTextureView2.getHeight());
                    Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_UP_Y3:" + (left + ((int) event.getRawX() - (int) dx)));
                    Log.d(TAG, "flZoomableTextureView2_onTouch_ACTION_UP_Y4:" + (top + ((int) event.getRawY() - (int) dy)));
                    if (videoPreviewActivityInterface != null) {
                        Log.d(TAG, "onClickView1:");
                        videoPreviewActivityInterface.isIv1(false);
                    }
                    // On release, the final point and the container's size are sent with the
                    // device to the view model's frmPointMove.
                    viewModel.frmPointMove(deviceInfoBean, config.iv1, left + ((int) event.getRawX() - (int) dx), top + ((int) event.getRawY() - (int) dy), config.flZoomableTextureView2.getWidth(), config.flZoomableTextureView2.getHeight());
                    Log.d(TAG, "枪球设置");
                    break;
            }
            // Consuming every event, including ACTION_DOWN, keeps the move and up events coming to
            // this listener.
            return true;
        });
    }

    /**
     * Overlay of the last tile built by resetPlayer. setVisIv1 shows and hides it.
     */
    ImageView targetView;

    /**
     * Hit test against targetView's on-screen rectangle, with inclusive edges.
     */
    private boolean isTouchOnTargetView(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        int[] location = new int[2];
        targetView.getLocationOnScreen(location);

        int targetViewX = location[0];
        int targetViewY = location[1];

        int targetViewWidth = targetView.getWidth();
        int targetViewHeight = targetView.getHeight();

        if (x >= targetViewX && x <= targetViewX + targetViewWidth &&
                y >= targetViewY && y <= targetViewY + targetViewHeight) {
            return true;
        }
        return false;
    }


    /**
     * Binocular channels get the major stream with FIT. A gun-ball channel streams child 0's minor
     * stream only when it has exactly two children. Other channels stream their own minor stream.
     * The player is stopped and reset first because it is rebound on every rebuild and on each
     * interrupt-icon tap.
     */
    public void initPlayer(PreviewAisleData previewAisleData, ItemGridVideoBinding view, int i) {
        previewAisleData.getMyLVLivePlayer().stop();
        previewAisleData.getMyLVLivePlayer().reset();

        if (previewAisleData.getDeviceInfoBean().isBinocular()) {  //双目
            previewAisleData.getMyLVLivePlayer().setLiveDataSource(previewAisleData.getDeviceInfoBean().getIotId(), LVStreamType.LV_STREAM_TYPE_MAJOR);
            previewAisleData.getMyLVLivePlayer().setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT);
        } else if (previewAisleData.getDeviceInfoBean().isGunBall()) {  //枪球
            List<DeviceInfoBean> deviceInfoBeanList = previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList();
            if (deviceInfoBeanList != null && deviceInfoBeanList.size() == 2) {
                previewAisleData.getMyLVLivePlayer().setLiveDataSource(deviceInfoBeanList.get(0).getIotId(), LVStreamType.LV_STREAM_TYPE_MINOR);
            }
            previewAisleData.getMyLVLivePlayer().setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        } else {  //单目
            previewAisleData.getMyLVLivePlayer().setLiveDataSource(previewAisleData.getDeviceInfoBean().getIotId(), LVStreamType.LV_STREAM_TYPE_MINOR);
            previewAisleData.getMyLVLivePlayer().setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        }
        previewAisleData.getMyLVLivePlayer().setTextureView(view.playerTextureview, LVVideoRotationMode.LV_VIDEO_ROTATE_0_CLOCKWISE);
        previewAisleData.getMyLVLivePlayer().setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                switch (state) {
                    case STATE_IDLE:
                        Log.w(TAG, "STATE_IDLE");
                        break;
                    case STATE_BUFFERING:
                        Log.w(TAG, "STATE_BUFFERING");
                        view.loadingImageView.setVisibility(View.VISIBLE);
                        view.ivInterrupt.setVisibility(View.GONE);

                        break;
                    case STATE_READY:
                        Log.w(TAG, "STATE_READY");
                        view.loadingImageView.setVisibility(View.GONE);
                        view.ivInterrupt.setVisibility(View.GONE);
                        view.playerTextureview.setVisibility(View.VISIBLE);

                        // Each time a tile reaches READY, the view model is handed this channel's
                        // data through saveVoice.
                        viewModel.saveVoice(mContext, previewAisleData);

                        // For "EZ" gun-ball channels the host is told isDualScreen(true). An "AJ"
                        // binocular channel triggers a property fetch instead, and other "AJ"
                        // channels report false. Any other type sends no callback.
                        if ("EZ".equals(previewAisleData.getDeviceInfoBean().getFacilityType())) {
                            if (previewAisleData.getDeviceInfoBean().isGunBall()) {
                                if (videoPreviewActivityInterface != null) {
                                    videoPreviewActivityInterface.isDualScreen(previewAisleData.getDeviceInfoBean(), true);
                                }
                            }
                        } else {
                            if ("AJ".equals(previewAisleData.getDeviceInfoBean().getFacilityType())) {
                                if (previewAisleData.getDeviceInfoBean().isBinocular()) {
                                    fragmentProperties(previewAisleData);
                                } else {
                                    if (videoPreviewActivityInterface != null) {
                                        videoPreviewActivityInterface.isDualScreen(previewAisleData.getDeviceInfoBean(), false);
                                    }
                                }
                            }
                        }
                        break;
                    case STATE_ENDED:
                        Log.w(TAG, "STATE_ENDED2");
                        view.loadingImageView.setVisibility(View.GONE);
                        view.ivInterrupt.setVisibility(View.GONE);
                        view.playerTextureview.setVisibility(View.VISIBLE);
                        break;
                }
            }


            @Override
            public void onVideoSizeChanged(int width, int height) {

            }

            @Override
            public void onRenderedFirstFrame(int timeMs) {
                // The first rendered frame hides the loading spinner even if the READY state has
                // not been seen yet.
                view.loadingImageView.setVisibility(View.GONE);
                view.ivInterrupt.setVisibility(View.GONE);
                view.playerTextureview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(LVPlayerError error) {
                // Shows the interrupt icon and restarts both this tile's player and any second
                // player. With index at 0, 1 and 2 a restart happens; at 3 restarts stop until
                // something resets the counter.
                view.loadingImageView.setVisibility(View.GONE);
                view.ivInterrupt.setVisibility(View.VISIBLE);
                view.playerTextureview.setVisibility(View.GONE);
                if (index < 3) {
                    if (myLVLivePlayer != null) {
                        myLVLivePlayer.start();
                    }
                    previewAisleData.getMyLVLivePlayer().start();
                    index++;
                }
            }

            @Override
            public void onVideoJitterBufferEmpty() {

            }

            @Override
            public void onSeiInfoUpdate(byte[] seiInfo, int dataType, long pts) {

            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] seiInfo, int lv_codec_type, long pts) {

            }
        });
        // Gun-ball channels get no tap or double-tap handling on the main view; on a single-tile
        // page, their iv1 overlay takes touches instead.
        if (!previewAisleData.getDeviceInfoBean().isGunBall()) {
            view.playerTextureview.setOnZoomableTextureListener(new ZoomableTextureView.OnZoomableTextureListener() {
                @Override
                public void onScaleChanged(ZoomableTextureView zoomableTextureView, float v) {
                    Log.d(TAG, "onScaleChanged" + i);
                }

                @Override
                public boolean onSingleTapConfirmed(ZoomableTextureView zoomableTextureView, MotionEvent motionEvent) {
                    Log.d(TAG, "点击了通道_position:" + i);
                    Log.d(TAG, "点击了通道_motionEvent_getX():" + motionEvent.getX());
                    Log.d(TAG, "点击了通道_motionEvent_getY():" + motionEvent.getY());
                    // The focus index is set before setSelect, so getCurrentDevice and setVoice
                    // then follow the tapped tile.
                    currentFocusPlayerIndex = i;
                    setSelect(previewAisleData);
                    return true;
                }

                @Override
                public boolean onDoubleTap(ZoomableTextureView zoomableTextureView, MotionEvent motionEvent) {
                    Log.d(TAG, "双击onDoubleTap:" + i);
                    currentFocusPlayerIndex = i;
                    setSelect(previewAisleData);
                    if (videoPreviewActivityInterface != null) {
                        // A double tap selects the tile exactly like a single tap, then also
                        // forwards the channel to the host.
                        videoPreviewActivityInterface.onDoubleTap(previewAisleData);
                    }
                    return true;
                }

                @Override
                public void onLongPress(ZoomableTextureView view, MotionEvent motionEvent) {

                }
            });
        }
        previewAisleData.getMyLVLivePlayer().start();
        // Tapping the interrupt icon restores the shared retry budget and rebinds only this tile.
        view.ivInterrupt.setOnClickListener(view1 -> {
            index = 0;
            initPlayer(previewAisleData, view, i);
        });

        // Writes the bound channel back into slot i, guarded so a list that has shrunk is not
        // indexed past its end.
        if (previewAisleDataList != null) {
            if (previewAisleDataList.size() > i) {
                previewAisleDataList.set(i, previewAisleData);
            }
        }
    }


    /**
     * Resizes only the first tile, at full width, and leaves the others with the parameters
     * resetPlayer gave them. Backgrounds are then repainted: all black when fullscreen, otherwise
     * highlighting currentFocusPlayerIndex.
     */
    public void setFirstTileHeight(boolean fullscreen, int height) {
        itemHeight = height;
        Log.d(TAG, "setHeight1:" + itemHeight);
        if (views != null && views.size() > 0 && views.get(0) != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            views.get(0).getRoot().setLayoutParams(layoutParams);
            for (int j = 0; j < views.size(); j++) {
                if (fullscreen) {
                    views.get(j).container.setBackgroundColor(mContext.getResources().getColor(R.color.black));
                } else if (j == currentFocusPlayerIndex) {
                    views.get(j).container.setBackgroundResource(R.drawable.video_grid_selected_bg);
                } else {
                    views.get(j).container.setBackgroundResource(R.drawable.video_grid_normal);
                }
            }
        }
    }

    /**
     * Compares productKey against each channel's iotId and renames only the first match. Only the
     * data is updated here, not any tile view.
     */
    public void setNiceName(String productKey, String deviceName) {
        if (previewAisleDataList != null) {
            for (PreviewAisleData previewAisleData : previewAisleDataList) {
                if (previewAisleData.getDeviceInfoBean().getIotId().equals(productKey)) {
                    previewAisleData.getDeviceInfoBean().setNickName(deviceName);
                    break;
                }
            }
        }

    }


    /**
     * Replaces the held second player without rebuilding the grid, unlike setLVLivePlayer, and
     * resets the retry budget.
     */
    public void setMyLVLivePlayer(MyLVLivePlayer myLVLivePlayer) {
        this.myLVLivePlayer = myLVLivePlayer;
        index = 0;
    }

    /**
     * Acts only on the focused tile. It requests audio focus, then mutes when b is false and
     * unmutes when b is true.
     */
    public void setVoice(boolean b) {
        Log.d(TAG, "setVoice_select" + b);
        if (previewAisleDataList != null && currentFocusPlayerIndex < previewAisleDataList.size()) {
            if (previewAisleDataList.get(currentFocusPlayerIndex).getMyLVLivePlayer() != null) {
                Log.d(TAG, "setVoice" + previewAisleDataList.get(currentFocusPlayerIndex).getDeviceInfoBean().getNickName());
                Log.d(TAG, "setVoice_select" + b);
                previewAisleDataList.get(currentFocusPlayerIndex).getMyLVLivePlayer().audioFocus();
                previewAisleDataList.get(currentFocusPlayerIndex).getMyLVLivePlayer().mute(!b);
            }
        }
    }


    /**
     * Toggles the overlay on a single-tile page. If the overlay is visible, it is hidden.
     * Otherwise it is made INVISIBLE so it takes part in layout, and a background thread polls
     * every 100 ms until it has a non-zero size.
     */
    public void setVisIv1(int Width) {
        if (pageCount == 1 && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                targetView.setVisibility(View.INVISIBLE);
                new Thread(() -> {
                    Log.d(TAG, "setVisIv12:" + targetView.getWidth());
                    Log.d(TAG, "setVisIv1222" + previewAisleDataList.get(0).getDeviceInfoBean().getNickName());
                    //等待布局完成后再显示
                    while (targetView.getWidth() == 0 || targetView.getHeight() == 0) {
                        Log.d(TAG, "setVisIv13:" + targetView.getWidth());
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Layout changes must run on the UI thread, so they are posted there. With
                    // Width 1080 and itemHeight 600, the margins become left 515 and top 275. The
                    // cast requires iv1's parent to be a FrameLayout.
                    targetView.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "setVisIv1111:");

                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) targetView.getLayoutParams();
                            layoutParams.setMargins((Width - 50) / 2, (itemHeight - 50) / 2, 0, 0);
                            targetView.setLayoutParams(layoutParams);
                            targetView.setVisibility(View.VISIBLE);

                        }
                    });


                }).start();


            } else {
                targetView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
