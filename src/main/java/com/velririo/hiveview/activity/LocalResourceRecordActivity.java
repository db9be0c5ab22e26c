/*
 * Shows local files in a single-tab pager holding one LocalResourceRecordFragment timeline, and
 * opens a clicked item either in VideoPlayActivity or in an external image viewer. The activity
 * feeds the fragment its data through setData(this) and registers itself as the fragment's click
 * listener, so clicks come back to onTimelineObjectClicked. When a result arrives with
 * Constant.VIDEO_PLAY and Constant.VIDEO_PLAY_UPDATE, the fragment's data is set again and the
 * list is notified, so the timeline reflects the change.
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
import com.velririo.hiveview.fragment.LocalResourceRecordFragment;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.utils.FileProvider7;
import com.velririo.hiveview.utils.ImageLoad;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalResourceRecordActivity extends BaseActivity implements TimelineObjectClickListener {
    private CommonToolbar toolbar;
    private String index;
    private LocalResourceRecordFragment videoFragment;
    private TabLayout tabLayout;
    private CommonViewPager viewPager;

    /**
     * Launches the screen and carries index as the "index" string extra, which initView reads
     * back.
     */
    public static void start(Context context, String index) {
        Intent intent = new Intent(context, LocalResourceRecordActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return    R.layout.activity_local_resource;
    }

    @Override
    public void initViewIds() {
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    public void initView() {
        index = getIntent().getStringExtra("index");
        List<TimelineFragment> fragments = new ArrayList<>();
        videoFragment = new LocalResourceRecordFragment();
        // This activity is the fragment's data source, and onActivityResult repeats this same call
        // to reload the data.
        videoFragment.setData(this);
        Bundle videoBundle = new Bundle();
        videoBundle.putInt("tab_type", 1);
        videoFragment.setArguments(videoBundle);
        fragments.add(videoFragment);
        videoFragment.addOnClickListener(this);
        videoFragment.setImageLoadEngine(new ImageLoad(getApplicationContext()));

        toolbar.setLeftImg(R.drawable.ic_return_back);

        // Only one fragment is in the list, so the pager and the tab layout show a single page.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new LocalResourceFilesPagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(viewPager);
        toolbar.setTitle(getString(R.string.local_video));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(v -> finish());
    }

    @Override
    public void onTimelineObjectClicked(ArrayList<TimelineObject> section, TimelineObject item) {
        Log.d("本地资源","LocalResourceRecordActivity_onTimelineObjectClicked:"+item.getImageUrl());
        // The choice rests only on the path suffix: "/x/a.mp4" plays in VideoPlayActivity, while
        // any other path goes to the image viewer, including ".MP4" because endsWith is
        // case-sensitive.
        if(item.getImageUrl().endsWith(".mp4")){
            VideoPlayActivity.start(LocalResourceRecordActivity.this,item.getImageUrl());
        }else{
            File file = new File(item.getImageUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            FileProvider7.setIntentDataAndType(this,
                    intent, "image/*", file, true);
            startActivity(intent);
        }
    }

    @Override
    public void onTimelineObjectLongClicked(TimelineObject item) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("LocalResourceRecord", "onActivityResult,requestCode=" + requestCode);
        Log.d("LocalResourceRecord", "onActivityResult,resultCode=" + resultCode);
        // Both codes must match; any other pair leaves the list unchanged.
        if (requestCode == Constant.VIDEO_PLAY && resultCode == Constant.VIDEO_PLAY_UPDATE) {
            videoFragment.setData(this);
            videoFragment.notifyDataSetChanged();
        }
    }
}
