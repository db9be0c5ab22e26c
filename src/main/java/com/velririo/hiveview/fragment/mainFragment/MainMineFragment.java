/*
 * Runs a profile screen that fills in the signed-in user's nickname, username and avatar from
 * stored preferences, and sends each tapped row to its screen or action: local pictures and
 * videos, cloud pictures and recordings, the update check, about, the mini program, the 4G query,
 * the profile page and logout. While the views are set up, it sends one paged request for bound
 * devices. The asynchronous reply later fills the device list and the binding count that the cloud
 * rows and the portrait tap read. A tap that comes before the reply sees a null list and a count
 * of -1. The local-media rows check read-storage permission first and show a dialog that requests
 * it with a code for each row.
 */
package com.velririo.hiveview.fragment.mainFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.common.base.BaseFragment;
import com.common.http.bean.UpdateVersionBean;
import com.google.gson.Gson;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.AboutActivity;
import com.velririo.hiveview.activity.LoginActivity1;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.velririo.hiveview.activity.CloudPictureActivity;
import com.velririo.hiveview.activity.LocalResourcePictureActivity;
import com.velririo.hiveview.activity.LocalResourceRecordActivity;
import com.velririo.hiveview.activity.NewEventVideoActivity;
import com.velririo.hiveview.activity.ProcessQuery4gActivity;
import com.velririo.hiveview.activity.UserInfoActivity;
import com.velririo.hiveview.bean.CustomUpdateParser;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.utils.Base64Util;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.wxapi.WXEntryActivity;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is the click listener for every row wired in initData, so one onClick switch
 * handles all of its taps.
 */
public class MainMineFragment extends BaseFragment implements View.OnClickListener {
    private final String TAG = "MineFragment";
    private LinearLayout ll_local_picture, ll_local_video, ll_cloud, ll_cloud_record, ll_update, ll_about, ll_wxchat_mini;
    private LinearLayout ll_4g_process_query;
    private TextView account_logout;
    private ImageView newVersion;
    private AvatarImageView aiv_portrait;
    private TextView nickname;
    /**
     * Holds only the read-storage permission, and AlertDialog passes it to requestPermissions.
     */
    private String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Starts at -1 until the device reply is parsed. After that it holds the length of the raw
     * "data" array before filtering, so it can differ from the size of deviceInfoBeanList.
     */
    private int ListNum = -1;
    /**
     * Stays null until getList's reply is parsed, then holds the list as filterDevice returns it.
     */
    private List<DeviceInfoBean> deviceInfoBeanList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    int PERMISSION_CODE = 123;

    @Override
    public void initViewIds(View root) {
        ImageView title_background = root.findViewById(R.id.title_background);
        Glide.with(this).load(R.drawable.me_brackground).into(title_background);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View root) {
        ll_local_picture = root.findViewById(R.id.ll_local_picture);
        ll_local_video = root.findViewById(R.id.ll_local_video);
        ll_cloud = root.findViewById(R.id.ll_cloud);
        ll_cloud_record = root.findViewById(R.id.ll_cloud_record);
        ll_update = root.findViewById(R.id.ll_update);
        ll_about = root.findViewById(R.id.ll_about);
        ll_wxchat_mini = root.findViewById(R.id.ll_wxchat_mini);
        ll_4g_process_query = root.findViewById(R.id.ll_4g_process_query);
        account_logout = root.findViewById(R.id.account_logout_textview);
        aiv_portrait = root.findViewById(R.id.aiv_portrait);
        nickname = root.findViewById(R.id.nickname);
        newVersion = root.findViewById(R.id.image_new_version);
        // The new-version badge comes from a stored flag, so it is read once when the view is
        // built.
        boolean isNewVersion = SpUtils.getBoolean(HiVeViewApplication.getApp(), "new_version");
        if (isNewVersion) {
            newVersion.setVisibility(View.VISIBLE);
        } else {
            newVersion.setVisibility(View.GONE);
        }


        // Only the first page is requested, with a page size of 100, so at most 100 bindings are
        // counted or listed.
        getList(1);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // These listeners use views that initView looked up, so those fields must be set before
        // this runs.
        ll_local_picture.setOnClickListener(this);
        ll_local_video.setOnClickListener(this);
        ll_cloud.setOnClickListener(this);
        ll_cloud_record.setOnClickListener(this);
        ll_update.setOnClickListener(this);
        ll_about.setOnClickListener(this);
        ll_wxchat_mini.setOnClickListener(this);
        account_logout.setOnClickListener(this);
        aiv_portrait.setOnClickListener(this);
        ll_4g_process_query.setOnClickListener(this);

        try {
            // The names come first; the part after the first comma of the stored head image is
            // then decoded as Base64. A missing user bean or a value without a comma throws, and
            // the catch below only logs it, so the avatar stays as laid out.
            nickname.setText(SpUtils.getUserBean(getContext()).getNickname());
            ((TextView) requireView().findViewById(R.id.user_name)).setText(SpUtils.getUserBean(getContext()).getUsername());
            Glide.with(requireContext()).load(Base64Util.base64ToImage(SpUtils.getUserBean(getContext()).getHeadImgUrl().split(",")[1])).placeholder(R.drawable.main_me).into(aiv_portrait);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_local_picture:
                // The permission check runs only above API 21. At 21 and below, the screen opens
                // without asking.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Type 1 selects the picture wording and 1001 is the request code. This
                        // branch opens nothing, so after permission is granted a later tap takes
                        // the else branch.
                        AlertDialog(1, 1001);
                    } else {
                        LocalResourcePictureActivity.start(getActivity(), "0");
                    }
                } else {
                    LocalResourcePictureActivity.start(getActivity(), "0");
                }
                break;
            case R.id.ll_local_video:
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        AlertDialog(2, 1002);
                    } else {
                        LocalResourceRecordActivity.start(getActivity(), "1");
                    }
                } else {
                    LocalResourceRecordActivity.start(getActivity(), "1");
                }
                break;
            case R.id.ll_cloud:
                // Covers both the time before getList answers (null) and an account whose filtered
                // list came back empty.
                if (deviceInfoBeanList == null || deviceInfoBeanList.size() == 0) {
                    ToastUtils.showShort(R.string.none_device);
                    return;
                }
                Intent intent = new Intent(getActivity(), CloudPictureActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_cloud_record:
                if (deviceInfoBeanList == null || deviceInfoBeanList.size() == 0) {
                    ToastUtils.showShort(R.string.none_device);
                    return;
                }
                // The recording screen always opens for the first device in the filtered list; any
                // others are not offered here.
                NewEventVideoActivity.start(getActivity(), deviceInfoBeanList.get(0).getDeviceName(), deviceInfoBeanList.get(0).getIotId(), deviceInfoBeanList.get(0).getNickName());
                break;
            case R.id.ll_update:
                // Builds an update check with the custom parser and a checker subclass; update()
                // starts it.
                XUpdate.newBuild(getActivity())
                        .updateUrl("https://updates.example:18443/app/last")
                        .updateParser(new CustomUpdateParser())
                        .updateChecker(new DefaultUpdateChecker() {
                            @Override
                            public void onBeforeCheck() {
                                super.onBeforeCheck();
                            }

                            @Override
                            public void onAfterCheck() {
                                super.onAfterCheck();
                            }


                            @Override
                            public void processCheckResult(String checkResult, IUpdateProxy updateProxy) {
                                // The default handling runs first. The same result text is then
                                // parsed again with Gson only to compare version names. A server
                                // version equal to the installed one, such as "1.2.0" against
                                // "1.2.0", gives 0 and shows the up-to-date toast; an older server
                                // version does the same.
                                super.processCheckResult(checkResult, updateProxy);
                                Gson gson = new Gson();
                                UpdateVersionBean versionBean = gson.fromJson(checkResult, UpdateVersionBean.class);
                                String newName = versionBean.getDatas().getVersion();
                                String oldName = String.valueOf(UpdateUtils.getVersionName(XUpdate.getContext()));
                                int result = UpdateUtils.compareVersionName(newName, oldName);
                                if (result <= 0) {
                                    ToastUtils.showLong(R.string.new_version);
                                }
                            }


                        })
                        .update();
                break;
            case R.id.ll_about:
                Intent intent_about = new Intent(getActivity(), AboutActivity.class);
                getActivity().startActivity(intent_about);
                break;
            case R.id.ll_wxchat_mini:
                // initWx runs before WeixinMini, which gets the stored user's id.
                HiVeViewApplication.getApp().initWx();
                WXEntryActivity WeixinUser = new WXEntryActivity();
                WeixinUser.WeixinMini(SpUtils.getUserBean(getActivity()).getUserId());

                break;
            case R.id.ll_4g_process_query:
                ProcessQuery4gActivity.Companion.start(requireContext());
                break;
            case R.id.account_logout_textview:
                // On a failed logout the callback does nothing, so the user stays on this screen
                // with no message.
                LoginBusiness.logout(new ILogoutCallback() {
                    @Override
                    public void onLogoutSuccess() {
                        Intent login = new Intent(getActivity(), LoginActivity1.class);
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so Back from
                        // the login screen cannot return to the signed-in screens. finish() then
                        // also ends the host activity.
                        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(login);
                        requireActivity().finish();
                    }

                    @Override
                    public void onLogoutFailed(int code, String error) {
                    }
                });
                break;
            case R.id.aiv_portrait:
                Intent intent1 = new Intent(getActivity(), UserInfoActivity.class);
                // Passes ListNum, which is still -1 if the device reply has not been parsed yet.
                intent1.putExtra("num", getListNum());
                getActivity().startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Repeats the user fill from initData using the activity as context, so the header can be
     * refreshed after the stored user changes. Any failure, such as an avatar value without a
     * comma, is only logged.
     */
    public void event() {
        try {
            nickname.setText(SpUtils.getUserBean(getActivity()).getNickname());
            ((TextView) requireView().findViewById(R.id.user_name)).setText(SpUtils.getUserBean(getActivity()).getUsername());
            Glide.with(getActivity()).load(Base64Util.base64ToImage(SpUtils.getUserBean(getActivity()).getHeadImgUrl().split(",")[1])).placeholder(R.drawable.main_me).into(aiv_portrait);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the stored access token as plain text through the system share chooser, with "token"
     * as the subject and the chooser title.
     */
    public void allShare() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "token");
        intent.putExtra(Intent.EXTRA_TEXT, SpUtils.getAccessToken(getActivity()));
        startActivity(Intent.createChooser(intent, "token"));

    }

    /**
     * 扫描文件存储下面的所有文件
     */
    public ArrayList<String> getAllDataFileName(String path) {
        // Collects the bare names, not paths, of the regular files directly under path whose names
        // end in ".jpg". Subdirectories are neither listed nor searched.
        ArrayList<String> s = new ArrayList<>();
        File f = new File(path);
        File[] files = f.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                System.out.println("文     件：" + file.getName());
                String filename = file.getName();
                // The match is case-sensitive, so "a.JPG" is left out while "a.jpg" is kept.
                if (filename.endsWith(".jpg")) {
                    s.add(filename);
                }
            }
        }
        return s;
    }

    public int getListNum() {
        return ListNum;
    }

    public void setListNum(int listNum) {
        ListNum = listNum;
    }

    public void getList(int pageNo) {
        // Asks for top-level bindings only (isSubDevice false) on the given page.
        Map<String, Object> params = new HashMap<>();
        params.put("isSubDevice", false);
        params.put("pageNo", pageNo);
        params.put("pageSize", 100);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/uc/listBindingByAccount")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.8")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        // The callback runs later and asynchronously, so the device fields are not set when
        // getList returns.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Log.d(TAG, "onFailure:" + request.toString());
                // Only the exact auth-error message reaches the user. Every other failure is only
                // logged, and the device fields keep their earlier values.
                if ("request auth error.".equals(e.getMessage())) {
                    ToastUtils.showShort("" + e.getMessage() + "7777");
                }
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                int code = response.getCode();
                String localizedMsg = response.getLocalizedMsg();
                // A non-200 code shows the localized message when there is one, but parsing still
                // goes on with whatever data came back.
                if (code != 200) {
                    if (!TextUtils.isEmpty(localizedMsg)) {
                        ToastUtils.showShort(localizedMsg);
                    }
                }
                Object data = response.getData();
                Log.d(TAG, "onResponse: " + data);
                if (data == null) {
                    return;
                }
                // Only a JSONObject payload is read. Any other data type leaves the fields
                // unchanged.
                if (data instanceof org.json.JSONObject) {
                    JSONObject jsonObject = (JSONObject) data;
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // The count is taken before filtering. If filterDevice drops two of five
                        // entries, ListNum is 5 while the list holds 3.
                        setListNum(jsonArray.length());
                        deviceInfoBeanList = DeviceInfoBean.filterDevice(JSON.parseArray(jsonArray.toString(), DeviceInfoBean.class));
                    } catch (Exception e) {
                        Log.d("TAGMessage", "notifySubDeviceBinded: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * type 1 selects the picture message, and any other value selects the video message. The code
     * becomes the request code, and because the request is made through the activity, the result
     * goes to the activity's permission callback.
     */
    private void AlertDialog(int type, int code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("提示");
        builder.setMessage(type == 1 ? "查看本地图片需要获取设备存储权限，是否继续同意继续获取设备存储权限查看本地图片？" : "查看本地视频需要获取设备存储权限，是否继续同意继续获取设备存储权限查看本地视频？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // requireActivity throws if the fragment has been detached by the time the user
                // confirms.
                ActivityCompat.requestPermissions(requireActivity(), PERMISSIONS, code);
            }
        });
        // Refusing only closes the dialog. Nothing is requested, and the row can be tapped again
        // to show the dialog again.
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

}
