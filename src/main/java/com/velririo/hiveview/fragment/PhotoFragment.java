/*
 * Shows a device's cloud pictures in a three-column grid, fetched page by page through an IoT API
 * request, where pull-to-refresh reloads from the first page and load-more asks for the next one.
 * Responses arrive in a callback and are applied on the UI thread only if they still match the
 * current page index, end time and list size, after which initRefreshRecycler updates the empty
 * view and the full-screen viewer config and then creates or refreshes the adapter. A long press
 * starts a selection mode where taps toggle items, and savePhoto downloads the chosen thumbnails
 * on a background thread. The list picInfoLst is shared by the adapter, the viewer config and the
 * selection logic, and is only cleared and appended to, never replaced.
 */
package com.velririo.hiveview.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.demo.ipcview.beans.PicInfo;
import com.aliyun.iot.demo.ipcview.utils.ImageUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.common.base.BaseFragment;
import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.velririo.hiveview.R;
import com.velririo.hiveview.connector.activity.mine.CloudPictureConnector;
import com.velririo.hiveview.utils.SourceConfig;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hitomi.tilibrary.utils.GlideImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoFragment extends BaseFragment {

    private final String TAG = PhotoFragment.class.getSimpleName();
    private Context mContext;
    private CommonSmartRefreshLayout refreshLayout;
    private ImageView iv_default;
    private CommonRecyclerView rvRefresh;
    RecyclerAdapter recyclerAdapter;
    /**
     * Zero-based page number sent as pageStart; load-more raises it, a failed load-more lowers it
     * again, and a reset sets it to 0.
     */
    private int index = 0;
    /**
     * Page size for every request; a page shorter than this marks the end of the data.
     */
    private final int requestNum = 10;
    private TransferConfig recyclerTransConfig;
    private Transferee mTransferee;
    /**
     * Upper time bound for every request, set at construction and renewed only by clearPicInfoLst,
     * so pull-to-refresh keeps the old bound; responses requested with another bound are
     * discarded.
     */
    private long endTime = System.currentTimeMillis();
    private ArrayList<PicInfo> picInfoLst = new ArrayList<>();
    private String mIotId;
    private boolean hasMore = true;
    /**
     * Selection mode flag; while true, taps toggle selection instead of opening the viewer.
     */
    private boolean isSave = false;
    private Context saveContext;

    private CloudPictureConnector connector;

    /**
     * Resets the list and page and takes a fresh end time, so pictures taken since the last bound
     * are included and pages still in flight under the old bound are dropped when they arrive.
     */
    public void clearPicInfoLst() {
        picInfoLst.clear();
        index = 0;
        endTime = System.currentTimeMillis();
        getPictureLst(0, endTime, index, requestNum,0);
    }

    public String getIotId() {
        return mIotId;
    }

    public void setIotId(String iotId) {
        mIotId = iotId;
    }

    public PhotoFragment( Context context, String iotId,Transferee transferee,CloudPictureConnector cloudPictureConnector) {
        mContext = context;
        mTransferee = transferee;
        mIotId = iotId;
        connector =cloudPictureConnector;
    }

    public PhotoFragment() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cloud_picture_photo;
    }


    @Override
    public void initViewIds(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        iv_default = view.findViewById(R.id.iv_default);
        rvRefresh = view.findViewById(R.id.rv_refresh);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener() {
        super.initListener();
        Log.d(TAG, "initListener:" + index);
        // The refresh indicator is stopped right away, before the response comes back; the end
        // time is not renewed here.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            picInfoLst.clear();
            index=0;
            getPictureLst(0, endTime, index, requestNum,0);
            refreshLayout.finishRefresh();
        });
        // With hasMore false no request is sent and the layout is switched to its no-more-data
        // state.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                index++;
                getPictureLst(0, endTime, index, requestNum,0);
                refreshLayout.finishLoadMore();
            } else {
                ToastUtils.showShort("没有更多数据了");
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * Called after each accepted page; rebuilds the viewer config from the whole list so its
     * positions match the grid.
     */
    private void initRefreshRecycler() {

        for (PicInfo picInfo : picInfoLst) {
            Log.d(TAG, "initRefreshRecycler_picInfo:" + picInfo);
        }
        iv_default.setVisibility(picInfoLst.isEmpty() ? View.VISIBLE : View.GONE);
        rvRefresh.setVisibility(picInfoLst.isEmpty() ? View.GONE : View.VISIBLE);
        // With an empty list only the default image is shown and no adapter is created.
        if (picInfoLst.isEmpty()) {
            return;
        }
        recyclerTransConfig = TransferConfig.build()
                .setListData(SourceConfig.getThumbSourceGroup(picInfoLst))
                .setIndexIndicator(new NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(mContext))
                .enableJustLoadHitPage(true)
                .enableScrollingWithPageChange(true)
                .bindRecyclerView(rvRefresh, R.id.iv_thum);
        // The adapter was built on picInfoLst itself, so after the first call a notify is enough
        // to show appended pages.
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
            return;
        }
        recyclerAdapter = new RecyclerAdapter(picInfoLst, mContext);
        recyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Log.d(TAG, "onItemClick");
                if (isSave) {
                    // Entering selection mode sets every item to 1, so taps switch an item between
                    // 1 (unselected) and 2 (selected).
                    picInfoLst.get(position).setSelectType(picInfoLst.get(position).getSelectType() == 2 ? 1 : 2);
                    recyclerAdapter.notifyItemChanged(position);
                } else {
                    // Opens the viewer at the tapped item, using the config rebuilt by the latest
                    // initRefreshRecycler call.
                    recyclerTransConfig.setPosition(position);
                    mTransferee.apply(recyclerTransConfig).show();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                Log.d(TAG, "onItemLongClick：" + isSave);
                // Only the first long press enters selection mode and tells the connector to show
                // its save control; later long presses change nothing but still report the event
                // as handled.
                if (!isSave) {
                    isSave = true;
                    for (PicInfo picInfo : picInfoLst) {
                        picInfo.setSelectType(1);
                    }
                    recyclerAdapter.notifyDataSetChanged();
                    if (connector!=null){
                        connector.setSaveVis(true);
                    }

                }
                return true;
            }
        });
        rvRefresh.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvRefresh.setAdapter(recyclerAdapter);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getPictureLst(0, endTime, index, requestNum,0);
    }


    /**
     * Collects thumbnail URLs of items with select type 2, then sets every item to 0, which hides
     * the selection marks, and leaves selection mode before the download starts.
     */
    public void savePhoto() {
        List<String> list = new ArrayList<>();
        if (picInfoLst != null) {
            for (PicInfo picInfo : picInfoLst) {
                if (picInfo.getSelectType() == 2) {
                    list.add(picInfo.getThumbUrl());
                }
                picInfo.setSelectType(0);
            }
        }
        isSave = false;
        recyclerAdapter.notifyDataSetChanged();
        // The application context is taken here on the calling thread, since the worker thread may
        // run after the fragment is detached.
        saveContext = requireContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                save(list);
            }
        }).start();

    }


    /**
     * Runs on the worker thread from savePhoto, walking the URLs from last to first and
     * downloading and writing each before the next; file names embed the current time in
     * milliseconds.
     */
    private void save(List<String> list) {
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                String url = list.get(i);
                Bitmap bitmap = ImageUtil.downloadImage(url);
                ImageUtil.saveImage(saveContext, "image_" + System.currentTimeMillis() + "_HBGK_PHOTO.png", bitmap);
            }
        }
    }


    /**
     * Every caller in this class passes 0 for startTime and source, so only endTime and the page
     * fields vary between requests.
     */
    private void getPictureLst(long startTime, long endTime, int pageStart, int pageSize,int source) {
        Log.d(TAG, "getPictureLst  startTime:" + startTime + "  endTime:" + endTime + "  pageStart:" + pageStart + "  pageSize:" + pageSize);
        Map<String, Object> params = new HashMap<>(7);
        params.put("iotId", mIotId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("pageStart", pageStart);
        params.put("pageSize", pageSize);
        params.put("type", 2);
        params.put("source", source);//来源
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/vision/customer/picture/querybytime")
                .setApiVersion("2.0.0")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Log.e(TAG, "getPictureLst onFailure", e);
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rolls back only a failed load-more that is still the latest page asked
                        // for; for example, if page 3 fails while index is 3, index returns to 2
                        // and the next load-more asks for page 3 again.
                        if (pageStart > 0 && index == pageStart) {
                            index--;
                        }
                        ToastUtils.showShort("加载失败");
                    }
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                Log.d(TAG, "queryDevPictureFileList ToC onResponse:" + response.getCode() + "  ID:" + response.getId()
                        + "   Data:" + response.getData());
                // Only a code 200 with non-blank data is parsed; any other response leaves the
                // list and index unchanged.
                if (response.getCode() == 200 && response.getData() != null
                        && !"".equals(response.getData().toString().trim())) {
                    JSONObject jsonObject = JSONObject.parseObject(String.valueOf(response.getData()));
                    List<PicInfo> picLst = jsonObject.getJSONArray("pictureList").toJavaList(PicInfo.class);
                    Log.d(TAG, "picLst:" + picLst);
                    if (picLst == null) {
                        return;
                    }
                    PicInfo p = new PicInfo();
                    Log.d(TAG, "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString());
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Pages that no longer match the current list, such as ones requested
                            // before a reset, are dropped.
                            if (pageStart != index || endTime != PhotoFragment.this.endTime
                                    || picInfoLst.size() > pageStart * pageSize) {
                                return;
                            }
                            // A full page of 10 keeps load-more enabled even when it was the last
                            // one; the next request then returns fewer items and sets this to
                            // false.
                            hasMore = picLst.size() >= requestNum;
                            picInfoLst.addAll(picLst);
                            initRefreshRecycler();
                        }
                    });
                }
            }

        });
    }


    /**
     * Static, so it holds no reference to the fragment; it binds each PicInfo to a thumbnail, a
     * date and a selection mark.
     */
    private static class RecyclerAdapter extends CommonAdapter<PicInfo> {


        RecyclerAdapter(ArrayList<PicInfo> datas, Context context) {
            super(context, R.layout.cloud_picture_adapter_item, datas);
        }

        @Override
        protected void convert(ViewHolder holder, PicInfo picInfo, int position) {
            ImageView ivThum = (ImageView) holder.getView(R.id.iv_thum);
            TextView tvDate = (TextView) holder.getView(R.id.tv_date);
            ImageView ivSelect = (ImageView) holder.getView(R.id.ivSelect);
            // Select type 0 hides the mark, 1 shows it unselected and 2 shows it selected.
            ivSelect.setVisibility(picInfo.getSelectType() == 0 ? View.GONE : View.VISIBLE);
            ivSelect.setSelected(picInfo.getSelectType() == 2);
            tvDate.setText(picInfo.getPictureTime());
            // A bundled default image is shown as the thumbnail until the remote picture loads,
            // and both are drawn with 10-pixel rounded corners.
            Glide.with(ivThum)
                    .load(picInfo.getThumbUrl())
                    .thumbnail(Glide.with(ivThum).load(R.mipmap.image_default))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(ivThum);
        }
    }

}
