/*
 * Shows locally saved pictures and videos in a single-tab pager built around one
 * LocalResourcePictureFragment, and this activity handles its item clicks. A clicked .mp4 goes to
 * an external player through an ACTION_VIEW intent. Any other item opens ImagePagerActivity over
 * the paths of all items, starting at the clicked one. A VIDEO_PLAY result carrying
 * VIDEO_PLAY_UPDATE makes the fragment reload its data and refresh.
 */
package com.velririo.hiveview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.common.base.BaseActivity;
import com.common.swiptimeline.TimelineFragment;
import com.common.swiptimeline.TimelineObject;
import com.common.swiptimeline.TimelineObjectClickListener;
import com.common.weight.CommonToolbar;
import com.common.weight.CommonViewPager;
import com.google.android.material.tabs.TabLayout;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.LocalResourceFilesPagerAdapter;
import com.velririo.hiveview.fragment.LocalResourcePictureFragment;
import com.velririo.hiveview.pictureviewer.ImagePagerActivity;
import com.velririo.hiveview.pictureviewer.PictureConfig;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.utils.FileProvider7;
import com.velririo.hiveview.utils.ImageLoad;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalResourcePictureActivity extends BaseActivity implements TimelineObjectClickListener {
    private CommonToolbar toolbar;
    private TabLayout tabLayout;
    private CommonViewPager viewPager;
    /**
     * Kept as a field so onActivityResult can reload the same fragment instance that the pager
     * shows.
     */
    private LocalResourcePictureFragment imagesFragment;
    private String index;

    public static void start(Context context, String index) {
        Intent intent = new Intent(context, LocalResourcePictureActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public void initViewIds() {
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        index = getIntent().getStringExtra("index");
        List<TimelineFragment> tabsFragment = new ArrayList<>();

        imagesFragment = new LocalResourcePictureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_type", 0);
        imagesFragment.setArguments(bundle);

        tabsFragment.add(imagesFragment);

        // Data is loaded, and the click listener and image loader attached, before the adapter is
        // set.
        imagesFragment.setData();
        imagesFragment.addOnClickListener(this);
        imagesFragment.setImageLoadEngine(new ImageLoad(getApplicationContext()));
        toolbar.setTitle(getString(R.string.local_picture));

        toolbar.setLeftImg(R.drawable.ic_return_back);
        viewPager.setOffscreenPageLimit(1);

        // The list holds one fragment, so the pager, and the tabs set up from it below, have a
        // single page.
        viewPager.setAdapter(new LocalResourceFilesPagerAdapter(getSupportFragmentManager(), tabsFragment));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(v -> finish());          // 返回
    }

    @Override
    public int getLayout() {
        return R.layout.activity_local_resource;
    }

    @Override
    public void onTimelineObjectClicked(ArrayList<TimelineObject> timelineObjects, TimelineObject clickedTimelineObject) {
        // The suffix test is case-sensitive, so a .MP4 file goes to the image viewer branch.
        if (clickedTimelineObject.getImageUrl().endsWith(".mp4")) {
            File file1 = new File(clickedTimelineObject.getImageUrl());
            Intent tempIntent = new Intent(Intent.ACTION_VIEW);
            // FileProvider7 puts the file's data and the video/mp4 type on the intent; if no app
            // handles ACTION_VIEW for it, startActivity throws ActivityNotFoundException.
            FileProvider7.setIntentDataAndType(this, tempIntent, "video/mp4", file1, true);
            startActivity(tempIntent);
        } else {
            ArrayList<String> urls = new ArrayList<>();
            // Every item's path is collected, videos included. position ends at the last item
            // whose path equals the clicked one, or stays 0 if none does; with paths a.jpg, b.mp4,
            // c.jpg and c.jpg clicked, position is 2.
            int position = 0;
            for (int i = 0; i < timelineObjects.size(); i++) {
                if (timelineObjects.get(i).getImageUrl().equals(clickedTimelineObject.getImageUrl())) {
                    position = i;
                }
                urls.add(timelineObjects.get(i).getImageUrl());
            }

            ImagePagerActivity.startActivity(this,
                    new PictureConfig.Builder()
                            .setListData(urls)                                                                         // 数据Url
                            .setPosition(position)                                                                      // 打开位置
                            .setDownloadPath("HiviewScreenshot")                                                        // 下载文件夹
                            .setIsShowNumber(true)                                                                    // 是否允许显示序号
                            .needDownload(true)                                                                        // 是否允许下载
                            .setPlacrHolder(R.mipmap.ic_launcher)                                                      // 设置占位图
                            .build());
        }
    }

    @Override
    public void onTimelineObjectLongClicked(TimelineObject longClickedTimelineObject) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("LocalResourceRecord", "onActivityResult,requestCode=" + requestCode);
        Log.d("LocalResourceRecord", "onActivityResult,resultCode=" + resultCode);
        // Only this request/result pair triggers a reload; other results are just logged.
        if (requestCode == Constant.VIDEO_PLAY && resultCode == Constant.VIDEO_PLAY_UPDATE) {
            imagesFragment.setData();
            imagesFragment.notifyDataSetChanged();
        }
    }
}
