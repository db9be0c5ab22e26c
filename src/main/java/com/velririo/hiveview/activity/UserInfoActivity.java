/*
 * Shows the signed-in user's profile and lets them change the avatar, nickname, phone, email,
 * password and WeChat binding, log out, or close the account. initData builds the Authorization
 * header and asks the presenter for the profile, and the results come back through the View
 * callbacks, which fill the labels and keep userBean in step. Nickname, phone and email edits
 * first go to the IoT cloud modifyAccount call and reach the presenter only after a 200 reply.
 * Closing the account runs in order: list the bound devices, show a dialog, call the presenter's
 * closeAccount, unregister from the IoT cloud, then exit to login. The WeChat code arrives over
 * EventBus, so registration in onCreate must be balanced by onDestroy.
 */
package com.velririo.hiveview.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManage;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.base.mvp.BaseMvpActivity;
import com.common.http.bean.UserBean;
import com.common.http.bean.UserInfoBean;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.event.MessageEvent;
import com.velririo.hiveview.event.UserEvent;
import com.velririo.hiveview.mvp.UserInfoPresenter;
import com.velririo.hiveview.mvp.contract.UserInfoContract;
import com.velririo.hiveview.utils.Base64Util;
import com.velririo.hiveview.utils.BitmapUtil;
import com.velririo.hiveview.utils.JSONUtil;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.utils.Utils;
import com.velririo.hiveview.widget.PasswordPopup;
import com.velririo.hiveview.wxapi.WXEntryActivity;
import com.hive.pictureselector.PictureBean;
import com.hive.pictureselector.PictureSelector;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View {
    private final String TAG = "UserInfoActivity";
    private CommonToolbar toolbar;
    private RelativeLayout userInfo, nickname_layout, phone_num_layout, mailbox_layout, modify_pw, modify_wechat,logout,rl_close_an_account;
    private ImageView portrait;
    private TextView username, nickname, phonenumber, mail_box, text_wechat,tv_we_chat;

    /**
     * Holds the bearer token for every presenter call; it is built once in initData, and
     * refreshToken overwrites the Authorization entry in place so later calls carry the new token.
     */
    Map<String, String> header;
    /**
     * Last WeChat authorization code received by Event; it is kept only while that event is
     * handled and sent as the webchat value.
     */
    private String code;
    /** The new password, encrypted, of the change that was sent last. */
    private String newPassword;
    /**
     * Starts as an empty UserBean so that accountModifyAccount and onActivityResult can read it
     * before the first profile reply; mine() then replaces it with the server's copy.
     */
    UserBean userBean;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        {
            super.onCreate(savedInstanceState);
            // Registration must happen here, before any WeChat flow starts, or Event never
            // receives the authorization code; onDestroy undoes it.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initViewIds() {
        // Every field bound here is dereferenced in initView, so this binding has to run before
        // initView.
        toolbar = findViewById(R.id.toolbar);
        userInfo = findViewById(R.id.userInfo);
        rl_close_an_account = findViewById(R.id.rl_close_an_account);
        nickname_layout = findViewById(R.id.nickname_layout);
        phone_num_layout = findViewById(R.id.phone_num_layout);
        mailbox_layout = findViewById(R.id.mailbox_layout);
        modify_pw = findViewById(R.id.modify_pw);
        modify_wechat = findViewById(R.id.modify_wechat);
        portrait = findViewById(R.id.portrait);
        username = findViewById(R.id.username);
        nickname = findViewById(R.id.nickname);
        phonenumber = findViewById(R.id.phone_num);
        mail_box = findViewById(R.id.mail_box);
        text_wechat = findViewById(R.id.text_wechat);
        tv_we_chat = findViewById(R.id.tv_we_chat);
        logout = findViewById(R.id.logout);
    }

    @Override
    public void initView() {
        toolbar.setLeftImg(R.drawable.ic_return_back);
        toolbar.setOnLeftClickListener(v -> finish());
        userInfo.setOnClickListener(view -> {
            // Request code 21 is the value onActivityResult checks to recognise the picked
            // picture.
            PictureSelector.create(this, 21)
                    .selectPicture(false, 200, 200, 1, 1);
        });

        nickname_layout.setOnClickListener(view -> {
            new XPopup.Builder(this)
                    .asInputConfirm(getString(R.string.change_nick), getString(R.string.edit_nick),
                            new OnInputConfirmListener() {
                                @Override
                                public void onConfirm(String str) {
                                    // Sends only a non-empty nickname that differs from the
                                    // current one, which avoids a no-op round trip; action 2
                                    // selects the nickname branch in accountModifyAccount.
                                    if (!TextUtils.isEmpty(str) && !str.equals(userBean.getNickname())) {
                                        showProcess();
                                        accountModifyAccount(2,str);
                                    }
                                }
                            }).show();
        });

        phone_num_layout.setOnClickListener(view -> {
            new XPopup.Builder(this).asInputConfirm(getString(R.string.change_phone), getString(R.string.edit_phone),
                    new OnInputConfirmListener() {
                        @Override
                        public void onConfirm(String text) {
                            // Accepts exactly 11 characters that start with '1' and are all
                            // digits; for example "12345678901" passes, and "1234567890a" fails
                            // isNumeric. Any other input only shows a toast and sends nothing.
                            if (text.length() == 11 && text.charAt(0) == '1' && isNumeric(text)) {
                                showProcess();
                                accountModifyAccount(1,text);
                            } else {
                                ToastUtils.showShort(R.string.edit_phone_again);
                                return;
                            }
                        }
                    }).show();
        });

        mailbox_layout.setOnClickListener(view -> {
            new XPopup.Builder(this).asInputConfirm(getString(R.string.change_email), getString(R.string.edit_email), new OnInputConfirmListener() {
                @Override
                public void onConfirm(String str) {
                    // Action 3 is the email branch; empty or malformed input shows a toast instead
                    // of a request.
                    if (!TextUtils.isEmpty(str) && Utils.isEmail(str)) {
                        showProcess();
                        accountModifyAccount(3,str);
                    } else {
                        ToastUtils.showShort(R.string.edit_email_again);
                    }
                }
            }).show();
        });

        modify_wechat.setOnClickListener(view -> {
            // The WeChat client is set up before the login starts; the authorization code is
            // expected back through Event, which acts only on type 2 messages.
            HiVeViewApplication.getApp().initWx();
            WXEntryActivity wxEntryActivity = new WXEntryActivity();
            wxEntryActivity.loginWeixin(this, 2);
        });

        modify_pw.setOnClickListener(view -> {
            new XPopup.Builder(this)
                    .asCustom(new PasswordPopup(this, str -> {
                        showProcess();
                        HashMap<String, String> map = new HashMap<>();
                        // The stored password is already encrypted, so the old and new values
                        // reach the server in the same encrypted form.
                        map.put("oldPassword", SpUtils.getAesPassword(this));
                        // The encrypted new value is kept in a field so that password() can store
                        // it once the server confirms; if the request fails, the stored password
                        // stays the old one.
                        newPassword = Utils.encryption(str);
                        map.put("password", newPassword);
                        mPresenter.password(header, map);
                    }))
                    .show();
        });

        logout.setOnClickListener(view -> {
            // On success the task is cleared so Back cannot return to this profile. On failure
            // nothing happens and the user stays here.
            LoginBusiness.logout(new ILogoutCallback() {
                @Override
                public void onLogoutSuccess() {
                    Intent intent = new Intent(UserInfoActivity.this, LoginActivity1.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    UserInfoActivity.this.finish();
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onLogoutFailed(int code, String error) {
                }
            });
        });

        rl_close_an_account.setOnClickListener(v -> {
            // Account closing starts by checking for bound devices, and only the first page is
            // requested.
            getList(1);

        });
    }

    /**
     * Returns false for null or empty input. Character.isDigit also accepts non-ASCII digit
     * characters, so this checks digits in the Unicode sense.
     */
    public boolean isNumeric(String str){
        if(str == null || str.length() == 0){
            return false;
        }
        for (int i = 0; i < str.length(); i++){
            if (!Character.isDigit(str.charAt(i))){
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData(Bundle bundle) {
        // The presenter is created and attached here, before any presenter call is made.
        mPresenter = new UserInfoPresenter();
        mPresenter.attachView(this);

        userBean = new UserBean();
        showProcess();
        header = new HashMap<>();
        // Prefixes the stored access token with "Bearer "; this is the same form refreshToken
        // writes back later.
        header.put("Authorization", "Bearer " + SpUtils.getAccessToken(this));
        // The progress shown above is dismissed by mine() on success or by onFail.
        mPresenter.mine(header, new HashMap<>());

    }

    /**
     * Final confirmation before closing the account. The negative button is the one that proceeds
     * and calls the presenter with an empty map, and the positive button only dismisses.
     */
    private void showExitDialog02(){
        new AlertDialog.Builder(this).setTitle("警告")
                .setMessage("注销账号后将无法继续登录该账号，我们也将删除该账号的所有信息且无法找回，请确认是否继续注销？")
                .setNegativeButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, String> map = new HashMap<>();
                        mPresenter.closeAccount(header,map);
                    }
                }).setPositiveButton("否", null).show();
    }

    /**
     * Shown when any bound device remains; it only informs and dismisses, so closing is blocked
     * until the list is empty.
     */
    private void showExitDialog03(){
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("您的账户下还有绑定设备,请先解绑所有设备后,才能进行账号注销")
                .setPositiveButton("确定", null).show();
    }

    @Override
    protected void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or with no data, are ignored.
        if ( requestCode == 21 && data != null) {
            PictureBean pictureBean = (PictureBean) data.getParcelableExtra("picture_result");
            Log.d("wang","pictureBean:"+pictureBean);
            // The local file path goes into userBean at once, before the size check, and the
            // server copy replaces it when mine() runs again.
            userBean.setHeadImgUrl(pictureBean.getPath());

            Bitmap bitmap = BitmapFactory.decodeFile(pictureBean.getPath());
            int imageSize = BitmapUtil.getBitmapSize(bitmap);
            Log.d("wang", "imageSize:" + imageSize);
            // BitmapUtil's measure decides the limit: a value of 1000 or more rejects the picture
            // with a toast before anything is shown or uploaded.
            if (imageSize >= 1000) {
                ToastUtils.showLong("图片过大，请重新选择");
                return;
            }

            // A cropped picture is shown from the decoded bitmap, and an uncropped one from its
            // content URI.
            if(pictureBean.isCut()){
                portrait.setImageBitmap(bitmap);
            } else {
                portrait.setImageURI(pictureBean.getUri());
            }

            try {
                showProcess();
                HashMap<String, String> map = new HashMap<>();
                // Sent as a data URL such as "data:image/png;base64,AAAA"; mine() splits on the
                // comma and decodes element 1 ("AAAA"), so this format must round-trip.
                map.put("headImgUrl", "data:image/png;base64," + Base64Util.bitmapToBase64(bitmap));

                // The reply arrives in update(), which then reloads the profile.
                mPresenter.update(header, map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            portrait.setImageBitmap(bitmap);
            // Glide loads the file asynchronously and replaces whatever the lines above put into
            // portrait, with a centre crop.
            Glide.with(this)
                    .load(pictureBean.getPath())
                    .apply(RequestOptions.centerCropTransform())
                    .into(portrait);
        }
    }

    /**
     * Required by the View contract; this screen receives its profile through mine() instead.
     */
    @Override
    public void main_mine(UserBean userBean) {

    }

    /**
     * Handles the replies both to avatar uploads and to nickname changes made after modifyAccount
     * succeeded.
     */
    @Override
    public void update(UserInfoBean userInfoBean) {
        Log.d(TAG, "update:"+userInfoBean);
        dismissProcess();
        // A null reply ends here; the progress was already dismissed above, and no reload is
        // triggered.
        if (userInfoBean == null) {
            return;
        } else {
            // The nickname is overwritten only when the reply carries one, so an avatar-only reply
            // keeps the current label.
            if(!TextUtils.isEmpty(userInfoBean.getNickname())){
                nickname.setText(userInfoBean.getNickname());
                userBean.setNickname(userInfoBean.getNickname());
            }
        }
        // Reloads the full profile so that every label and the stored UserBean match the server
        // after the change.
        mPresenter.mine(header, new HashMap<>());
    }

    @Override
    public void password(String userInfoBeanMsg) {
        dismissProcess();
        // The popup and the next change compare with the stored password.
        SpUtils.putAesPassword(this, newPassword);
        ToastUtils.showShort(R.string.change_password_success);
    }

    @Override
    public void phone(UserInfoBean userInfoBean) {
        dismissProcess();
        // The label and userBean both take the server's mobile value; accountModifyAccount builds
        // its request from userBean, so it must stay current.
        phonenumber.setText(userInfoBean.getMobile());
        userBean.setMobile(userInfoBean.getMobile());
    }

    @Override
    public void email(UserInfoBean userInfoBean) {
        dismissProcess();
        // The email is kept in userBean too, because the next modifyAccount request copies
        // userBean's email.
        mail_box.setText(userInfoBean.getEmail());
        userBean.setEmail(userInfoBean.getEmail());
    }

    @Override
    public void mine(UserBean userBean) {
        dismissProcess();
        // Replaces the whole bean, so changes made locally before this reply, such as the avatar
        // path, are superseded.
        this.userBean = userBean;
        Log.d(TAG, "mine_userBean:" + this.userBean.getHeadImgUrl());
        username.setText(userBean.getUsername());
        nickname.setText(userBean.getNickname());
        phonenumber.setText(userBean.getMobile());
        mail_box.setText(userBean.getEmail());

        // The bound state depends only on whether webchat is null or empty.
        if (userBean.getWebchat() == null || userBean.getWebchat().isEmpty()) {
            tv_we_chat.setText("未绑定");
        } else {
            tv_we_chat.setText("已绑定");
        }

        try {
            // Expects a "prefix,base64" data URL and decodes the part after the first comma. A
            // null URL, a value without a comma, or a decode error is swallowed, and the
            // placeholder or the previous image stays.
            String[] imgUrl = userBean.getHeadImgUrl().split(",");
            Glide
                    .with(this)
                    .load(Base64Util.base64ToImage(imgUrl[1]))
                    .placeholder(R.drawable.main_me)
                    .into(portrait);
        } catch (Exception e) {
        }

        // Persists the fresh profile and notifies subscribers of UserEvent, so other screens can
        // pick up the change.
        SpUtils.putUserBean(this, userBean);

        EventBus.getDefault().post(new UserEvent("", 1));
    }

    @Override
    public void webchat(UserInfoBean userInfoBean) {
        dismissProcess();
        if (userInfoBean == null) {
            return;
        } else {
            text_wechat.setText(R.string.wechat);
            tv_we_chat.setText("已绑定");
        }
    }

    @Override
    public void closeAccount(String message) {
        // The presenter's server has closed the account; the IoT cloud account is removed next,
        // and only its success leads to exit().
        accountUnregister();
    }

    private void accountUnregister() {

        // Unregister takes no parameters; the account is identified by the iotAuth credentials.
        HashMap<String, Object> requestParams = new HashMap<String, Object>();

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/account/unregister")
                .setApiVersion("1.0.6")
                .setParams(requestParams)
                .setAuthType("iotAuth")
                .build();

        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(final IoTRequest request, Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage());
                }
            }

            @Override
            public void onResponse(final IoTRequest request, final IoTResponse response) {
                if (response.getCode() == 200) {
                    // The SDK callback may not run on the main thread, so the navigation is posted
                    // to it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    });
                }

                // The server message is shown whatever the code is, so success and failure both
                // give feedback.
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtils.showShort(response.getMessage().toString());
                }

            }
        });
    }

    @Override
    public void onAccessInvalidToken(String message) {
        refreshToken();
    }

    @Override
    public void onRefreshInvalidToken(String message) {
        exit();
    }

    @Override
    public void onFail(String message) {
        ToastUtils.showLong("操作失败");
        dismissProcess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Only type 2 messages carry the WeChat code, and all other types are ignored.
        if (event.getType() == 2) {
            code = event.getMessage();
            // A non-empty code starts the bind on the server; an empty one resets the label, which
            // ends the attempt.
            if (!TextUtils.isEmpty(code)) {
                text_wechat.setText(R.string.get_wechat_success);
                showProcess();
                HashMap<String, String> map = new HashMap<>();
                map.put("webchat", code);
                mPresenter.webchat(header, map);
            } else {
                text_wechat.setText(R.string.wechat);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard matches the registration in onCreate and avoids unregistering twice.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Clears the whole task before opening login, so no earlier screen stays on the back stack;
     * the zero animations make the switch instant.
     */
    final void exit(){
        Intent intent = new Intent(UserInfoActivity.this, LoginActivity1.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 压缩图片（质量压缩）
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        try {
            // Integer division means the loop stops at any length below 101 × 1024 bytes; for
            // example, 150 KB at quality 100 triggers a retry at 90, then at 80, and so on.
            while (baos.toByteArray().length / 1024 > 100) {    //循环判断如果压缩后图片是否大于100kb,大于继续压缩
                baos.reset();//重置baos即清空baos
                options -= 10;//每次都减少10
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }

    /**
     * Uses the stored refresh token to obtain a new access token. On success the token is saved,
     * the header is updated and the profile load is retried; any other outcome ends in login or a
     * toast.
     */
    private void refreshToken(){
        OkHttpUtils
                .get()
                .url("https://app.example:18443/api-hive/oauth/refreshToken")
                .addParams("client_id", "app")
                .addParams("client_secret", "YOUR_CLIENT_SECRET")
                .addParams("refresh_token",SpUtils.getLoginBean(this).getToken().getRefresh_token())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Intent intent = new Intent(UserInfoActivity.this,LoginActivity1.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                UserInfoActivity.this.startActivity(intent);
                UserInfoActivity.this.finish();
                UserInfoActivity.this. overridePendingTransition(0,0);
                return;
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = JSONUtil.getJsonObject(response);
                    String datas = JsonUtils.getString(obj, "datas");
                    String resp_code = JsonUtils.getString(obj, "resp_code");
                    // A resp_code of "0" means success: the new access_token is read from datas
                    // and written to preferences and into header, so the retried mine() call uses
                    // it.
                    if ("0".equals(resp_code)) {
                        JSONObject mData = JSONUtil.getJsonObject(datas);
                        SpUtils.putAccessToken(UserInfoActivity.this, JsonUtils.getString(mData, "access_token"));
                        header.put("Authorization","Bearer " + SpUtils.getAccessToken(UserInfoActivity.this));
                        mPresenter.mine(header, new HashMap<>());

                    } else if ("400".equals(resp_code)){
                        Intent intent = new Intent(UserInfoActivity.this,LoginActivity1.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        UserInfoActivity.this.startActivity(intent);
                        UserInfoActivity.this.finish();
                        UserInfoActivity.this. overridePendingTransition(0,0);
                        ToastUtils.showShort(getString(R.string.tip_login));
                    }else  {
                        // Any other code shows the server's resp_msg and leaves the screen as it
                        // is; parse errors below are swallowed with no feedback.
                        ToastUtils.showShort( JsonUtils.getString(obj, "resp_msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Lists the account's top-level (non-sub) bindings, one page of up to 100, and uses the
     * filtered result only to choose which dialog to show.
     */
    public void getList( int pageNo) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("isSubDevice", false);
        requestParams.put("pageNo", pageNo);
        requestParams.put("pageSize", 100);

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/uc/listBindingByAccount")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.8")
                .setAuthType("iotAuth")
                .setParams(requestParams).build();

        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                if ("request auth error.".equals(e.getMessage())) {

                    ToastUtils.showShort(e.getMessage() + "6666");
                }
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                int code = response.getCode();
                String param = response.getLocalizedMsg();
                // A non-200 reply with a message shows a toast, but parsing still continues when
                // data is present.
                if (code != 200 && !TextUtils.isEmpty(param)) {
                    ToastUtils.showShort(param);
                }

                final Object data = response.getData();
                if (data == null)
                    return;
                // Only a JSONObject holding a "data" array leads to a dialog; any other shape
                // returns silently.
                if (!(data instanceof JSONObject)) {
                    return;
                }
                try {
                    // filterDevice narrows the parsed list first, so only devices that survive the
                    // filter block closing.
                    List<DeviceInfoBean> infoBeans = DeviceInfoBean.filterDevice(JSON.parseArray(((JSONObject) data).getJSONArray("data").toString(), DeviceInfoBean.class));
                    // Dialogs must be created on the main thread, and the SDK callback may run
                    // elsewhere.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any remaining device shows the blocking notice; an empty list leads
                            // to the final confirmation.
                            if (infoBeans.size() > 0){
                                showExitDialog03();
                            } else {
                                showExitDialog02();
                            }

                        }
                    });
                } catch (Exception e) {
                    Log.d("TAGMessage", "notifySubDeviceBinded: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the current nickname and email from userBean, a fixed location code, and the
     * credential identity, then overrides one field chosen by action (1 phone, 2 nickname, 3
     * email). For example, action 2 with "Bob" sends nickName "Bob", keeps the stored email, and
     * includes no phone key.
     */
    final void accountModifyAccount(int action,String value)
    {
        IoTCredentialManage ioTCredentialManage = IoTCredentialManageImpl.getInstance(HiVeViewApplication.getApp());
        // Without a credential manager nothing is sent and no callback runs.
        if (ioTCredentialManage == null) {
            return;
        }
        IoTCredentialData data = ioTCredentialManage.getIoTCredential();
        HashMap<String, Object> requestParams = new HashMap<>();
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        Log.d(TAG, "修改账号属性_userBean:" + userBean.getMobile());
        Log.d(TAG, "修改账号属性_userBean:" + userBean.getEmail());
        Log.d(TAG, "修改账号属性_userBean:" + userBean.getNickname());
        requestParams.put("nickName", userBean.getNickname());
        requestParams.put("email", userBean.getEmail());
        requestParams.put("mobileLocationCode", "86");
        // The identity comes from the current IoT credential, which must already exist when this
        // runs.
        requestParams.put("identityId", data.identity);
        switch (action){
            case 1 :
                requestParams.put("phone", value);
                break;
            case 2 :
                requestParams.put("nickName", value);
                break;
            case 3 :
                requestParams.put("email", value);
                break;
            default:
                break;
        }

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/iotx/account/modifyAccount")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.7")
                .setAuthType("iotAuth")
                .setParams(requestParams)
                .build();

        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(final IoTRequest request, Exception e) {
                Log.d(TAG, "修改账号属性_onResponse:" + e.getMessage());
                runOnUiThread(() -> onFail(e.getMessage()));
            }

            @Override
            public void onResponse(final IoTRequest request, final IoTResponse response) {
                Log.d(TAG, "修改账号属性_onResponse:" + response.getCode());
                // Only a 200 reply forwards the same value to the presenter, whose phone, update
                // or email callback then refreshes the label. Note the key is "nickname" here, but
                // "nickName" in the cloud request.
                if (response.getCode() == 200) {
                    HashMap<String, String> map = new HashMap<>();
                    switch (action){
                        case 1 :
                            map.put("phone", value);
                            mPresenter.phone(header, map);
                            break;
                        case 2 :
                            map.put("nickname", value);
                            mPresenter.update(header, map);
                            break;
                        case 3 :
                            map.put("email", value);
                            mPresenter.email(header, map);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Failures are posted to the main thread because onFail touches the UI and
                    // dismisses the progress.
                    runOnUiThread(() -> onFail(response.getLocalizedMsg()));
                }
            }
        });
    }
}
