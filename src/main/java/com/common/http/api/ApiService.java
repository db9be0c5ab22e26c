/*
 * Declares the app's HTTP endpoints as one Retrofit interface, with each method mapped to one path
 * and HTTP verb. Every call returns an RxJava Observable that emits a BaseResponse wrapper. That
 * wrapper's type argument is the payload, and it matches the T of the BaseObserver that receives
 * the success, token and failure outcomes. Paths without a leading slash resolve under the base
 * URL's own path. Paths that start with a slash replace that path and keep only the scheme and
 * host. Depending on the annotation, arguments travel as query maps, form fields, multipart parts,
 * caller-built bodies, path segments or per-call headers.
 */
package com.common.http.api;

import com.common.http.base.BaseResponse;
import com.common.http.bean.DeviceBean;
import com.common.http.bean.ExampleBean;
import com.common.http.bean.ExampleFileBean;
import com.common.http.bean.ExampleListBean;
import com.common.http.bean.LoginBean;
import com.common.http.bean.RegisterBean;
import com.common.http.bean.UserBean;
import com.common.http.bean.UserInfo;
import com.common.http.bean.UserInfoBean;
import com.common.http.bean.share.ShareDeviceJurisdictionData;
import com.google.gson.JsonArray;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 描述：请求接口
 */

public interface ApiService {
    /**
     * Each entry of the map becomes a query parameter on the GET URL, and the payload is parsed as
     * a list of ExampleListBean.
     */
    @GET("api/getList")
    Observable<BaseResponse<List<ExampleListBean>>> getList(@QueryMap HashMap<String, Object> map);

    /**
     * FieldMap requires FormUrlEncoded: the map entries are sent as an
     * application/x-www-form-urlencoded body. The BaseResponse has no type argument, so the
     * observer gets no declared payload type.
     */
    @FormUrlEncoded
    @POST("api/post")
    Observable<BaseResponse> testPost(@FieldMap HashMap<String, Object> map);

    /**
     * Uses the same form encoding as testPost, sent with PUT.
     */
    @FormUrlEncoded
    @PUT("api/put")
    Observable<BaseResponse> testPut(@FieldMap HashMap<String, Object> map);


    /**
     * This DELETE carries its arguments in the query string rather than in a body.
     */
    @DELETE("api/delete")
    Observable<BaseResponse<ExampleBean>> testDelete(@QueryMap HashMap<String, Object> map);

    /**
     * Takes query-string arguments like getList, but the payload is a single ExampleBean.
     */
    @GET("api/get")
    Observable<BaseResponse<ExampleBean>> testGet(@QueryMap HashMap<String, Object> map);

    /**
     * Multipart sends the file part and every PartMap entry as separate parts of one request; the
     * caller builds the MultipartBody.Part with its own part name and media type.
     */
    @Multipart
    @POST("api/uploadFile")
    Observable<BaseResponse<ExampleFileBean>> testUploadFile(@Part MultipartBody.Part file, @PartMap HashMap<String, Object> map);

    /**
     * The RequestBody is sent exactly as the caller built it, so the caller picks the content
     * type, for example JSON; testPostJson posts to this same path.
     */
    @POST("api/postJson")
    Observable<BaseResponse<ExampleBean>> testLogin(@Body RequestBody requestBody);

    @POST("api/postJson")
    Observable<BaseResponse<ExampleBean>> testPostJson(@Body RequestBody requestBody);

    /**
     * Entries of the header map are added as request headers for this call only; most endpoints
     * below take the same kind of map for their per-call headers.
     */
    @GET("/api-hive/member/reg")
    Observable<BaseResponse<ExampleBean>> addHeader(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    /**
     * Takes only a query map and no header map, unlike most endpoints below, and reads the payload
     * as a LoginBean.
     */
    @GET("/api-hive/oauth/getCode")
    Observable<BaseResponse<LoginBean>> getCode(@QueryMap HashMap<String, Object> map);

    //注册
    @POST("/api-hive/member/reg1")
    Observable<BaseResponse<RegisterBean>> register(@Body RequestBody requestBody);

    //注册验证码
    @GET("/api-hive/member/reg/validateCode")
    Observable<BaseResponse<String>> getValidateCode(@QueryMap Map<String, Object> map);

    //修改密码
    @POST("/api-hive/member/validate/password")
    Observable<BaseResponse<RegisterBean>> changePassword(@Body RequestBody requestBody);

    //邮箱绑定
    @POST("/api-hive/member/email")
    Observable<BaseResponse<UserInfoBean>> email(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    //手机绑定
    @POST("/api-hive/member/phone")
    Observable<BaseResponse<UserInfoBean>> phone(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    //更新个人信息
    @POST("/api-hive/member/update")
    Observable<BaseResponse<UserInfoBean>> update(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    //更换密码
    @POST("/api-hive/member/password")
    Observable<BaseResponse<String>> password(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    //双重认证
    @POST("/api-hive/member/webchat")
    Observable<BaseResponse<UserInfoBean>> webchat(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    // 获取个人信息
    @GET("/api-hive/member/mineInfo")
    Observable<BaseResponse<UserBean>> mine(@HeaderMap Map<String,String> map, @QueryMap HashMap<String, Object> headMap);

    // 检查更新
    @GET("/api/app/last")
    Observable<BaseResponse<String>> getUpdate(@HeaderMap Map<String,String> map, @QueryMap HashMap<String, Object> headMap);

    // 反馈
    @POST("/api-hive/app/feedback")
    Observable<BaseResponse<Object>> appFeedback(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    // 注销账户
    @POST("/api-hive/member/cancle")
    Observable<BaseResponse<String>> closeAccount(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    // 获取账户信息
    @GET("/api-hive/member/find")
    Observable<BaseResponse<UserInfo>> hiveMemberFind(@HeaderMap Map<String,String> map, @QueryMap Map<String, String> headMap);

    // 设备列表
    @GET("/devices/subset/list")
    Observable<BaseResponse<JsonArray>> devicesMine(@HeaderMap Map<String,String> map, @QueryMap Map<String, String> headMap);

    // 查询支付信息
    @GET("/storage/queryPayInfo/{orderId}")
    Observable<BaseResponse<String>> getOrderId(@HeaderMap Map<String,String> map, @Path("orderId") String orderId);

    // 获取发送短信
    @GET("/api-hive/member/smsCode/{mobile}")
    Observable<BaseResponse<String>> getSmsCode(@Path("mobile") String mobile);

    // iot查询
    @GET("/storage/devices/info")
    Observable<BaseResponse<DeviceBean>> getDeviceInfo(@HeaderMap Map<String,String> map, @QueryMap Map<String, String> headMap);

    // iot查询
    @GET("/devices/iot")
    Observable<BaseResponse<DeviceBean>> devicesBindInfo(@HeaderMap Map<String,String> map, @QueryMap Map<String, String> headMap);

    // iot刷新
    @GET("/storage/devices/refresh")
    Observable<BaseResponse<Object>> refreshDeviceList(@HeaderMap Map<String,String> map, @QueryMap Map<String, String> headMap);

    // iot注释
    @POST("/devices/note")
    Observable<BaseResponse<Object>> devicesNote(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    /**
     * Object is the declared payload type, so the caller gets whatever structure the converter
     * builds for datas and must inspect it itself; the query map fills the URL parameters.
     */
    @GET("/storage/devices/bindinfo")
    Observable<BaseResponse<Object>> inquireEquipment(@HeaderMap Map<String,String> map,@QueryMap Map<String, String> headMap);

    /**
     * Sends only the caller's headers, with no query or body, and reads the payload as an array of
     * strings.
     */
    @GET("/devices/subsets")
    Observable<BaseResponse<String[]>> devicesSubsets(@HeaderMap Map<String,String> map);

    // 获取设备的分享权限
    @GET("/devices/share/permission/get")
    Observable<BaseResponse<ShareDeviceJurisdictionData>> devicesSharePermissionGet(@HeaderMap Map<String,String> map, @QueryMap Map<String, String> headMap);

    // 删除设备
    @POST("/devices/subset/delitem")
    Observable<BaseResponse<Object>> devicesSubsetDelItem(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    // 添加收藏设置
    @POST("/devices/favorite/setting")
    Observable<BaseResponse<Object>> addFavoriteSetting(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    // 删除收藏设置
    @POST("/devices/favorite/setting/del")
    Observable<BaseResponse<Object>> deleteFavoriteSetting(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    // 导卡
    @POST("/card/info/activate")
    Observable<BaseResponse<Object>> bindICCID(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    // 分享 - 返回分享二维码
    @POST("/devices/share/permission/sharecode")
    Observable<BaseResponse<Object>> devicesSharePermissionShareCode(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    // 分享的权限设置
    @POST("/devices/share/permission/set")
    Observable<BaseResponse<Object>> devicesSharePermissionSet(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    // 分享确认记录
    @POST("/devices/share/permission/ack")
    Observable<BaseResponse<Object>> devicesSharePermissionAck(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);

    // 分享预置
    @POST("/devices/share/permission/preset")
    Observable<BaseResponse<Object>> devicesSharePermissionPreset(@HeaderMap Map<String,String> map, @Body RequestBody requestBody);
}
