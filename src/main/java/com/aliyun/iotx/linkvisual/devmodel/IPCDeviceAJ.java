/*
 * Wraps one camera device, keyed by its iotId, and sends each operation either as a cloud-only
 * panel service call or as a delegated LinkVisualAPI query. Most methods fill an
 * InvokeServiceRequest with an identifier and an args map and pass it to invokeService.
 * invokeService checks the request, then checks isValid, then serializes the request with fastjson
 * and calls panelDevice.invokeService. A failure before sending is reported to the callback as
 * "request is invalid" or "init is wrong". Many configuration calls use the TransControlv2
 * identifier: a JSON payload of Type, Ch and Data travels as a string, together with its length, a
 * TransUrl and an Opt. The overloads without a callback report to the panelCallback field, and
 * each init attempt replaces the shared panelDevice.
 */
package com.aliyun.iotx.linkvisual.devmodel;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.tmp.TmpSdk;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.data.PanelMethodExtraData;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tmp.utils.TmpEnum;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iotx.linkvisual.devmodel.bean.InvokeServiceRequest;
import com.aliyun.iotx.linkvisual.devmodel.bean.NvrOSDBean;
import com.aliyun.iotx.linkvisual.devmodel.bean.TransContorLv2Bean;
import com.aliyun.iotx.linkvisual.devmodel.bean.TransControLV2DataBean;
import com.aliyun.iotx.linkvisual.linkvisualapi.ILinkVisualAPI2Dev;
import com.aliyun.iotx.linkvisual.linkvisualapi.LinkVisualAPI;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Results come back on one of two paths: panel service calls answer on an IPanelCallback, and the
 * queries handed to LinkVisualAPI answer on an IoTCallback.
 */
public class IPCDeviceAJ extends IPCDevice implements ILinkVisualAPI2Dev {
	private final String TAG="IPCDeviceAJ";
	public IPCDeviceAJ(Context context, String iotId) {
		super(context, iotId);
	}

	public IPCDeviceAJ(Context context, String iotId, IPanelCallback panelCallback) {
		super(context, iotId, panelCallback);
	}

	@Override
	public PanelDevice getPanelDevice() {
		// This returns the current field, which can be null before any init attempt has created a
		// PanelDevice; isValid covers that case for the request methods.
		return this.panelDevice;
	}

	@Override
	public String getIotId() {
		return this.iotId;
	}

	@Override
	public boolean isValid() {
		// A missing PanelDevice and one that is not yet initialized both count as invalid. The
		// panel request methods below then report "init is wrong" instead of calling the device.
		if (panelDevice == null) {
			return false;
		}
		return panelDevice.isInit();
	}

	@Override
	public void reInit(Context context) {
		// Passing true allows one retry: if the first attempt fails, IPCDeviceInit runs again with
		// false, and only that second outcome reaches the callback.
		IPCDeviceInit(context, this.iotId, true);
	}

	@Override
	public void reInit(Context context, IPanelCallback panelCallback) {
		// The field is set before init starts because the init callback reads panelCallback when
		// the result arrives, so the new callback receives the outcome.
		this.panelCallback = panelCallback;
		IPCDeviceInit(context, this.iotId, true);
	}

	/**
	 * 设配初始化
	 * 若失败，会重新init一次（oneMoreTime作用）
	 *
	 * @param context           context
	 * @param iotId             iotId
	 * @param oneMoreTime      是否需要再次初始化
	 */
	private void IPCDeviceInit(final Context context, final String iotId, final boolean oneMoreTime) {
		// Only an exception thrown here is caught. It is logged and reported to the callback as
		// a failure.
		try {
			// Each attempt builds a new cloud-channel-only PanelDevice and replaces the field, so
			// isValid reflects only the latest attempt.
			panelDevice = new PanelDevice(iotId,new PanelMethodExtraData(TmpEnum.ChannelStrategy.CLOUD_CHANNEL_ONLY));
			panelDevice.init(context, new IPanelCallback() {
				@Override
				public void onComplete(boolean isSuccess, Object value) {
					// A success goes straight to the stored callback; the retry branch below runs
					// only on failure.
					if (isSuccess) {
						if (panelCallback != null) {
							panelCallback.onComplete(isSuccess, value);

						}
					} else {
						if (oneMoreTime) {
							// The retry passes false, so the recursion stops after two attempts in
							// total.
							IPCDeviceInit(context, iotId, false);
						} else {
							//再次重新init了，还是失败，就直接返回onComplete
							if (panelCallback != null) {
								panelCallback.onComplete(isSuccess, value);
							}
						}
					}
				}
			});
		} catch (Exception e) {
			Log.e("IPCDevice","init error     e:"+e.toString());
			Log.e("IPCDevice","init error     TmpSdk.getCloudProxy:"+TmpSdk.getCloudProxy());
			if (panelCallback != null) {
				panelCallback.onComplete(false, e.toString());
			}
		}
	}

	@Override
	public void getStatus() {
		if (isValid()) {
			// This overload uses the stored callback, so the status result goes to whichever
			// callback was given at construction or by reInit.
			panelDevice.getStatus(panelCallback);
		} else {
			if (panelCallback != null) {
				panelCallback.onComplete(false, "init is wrong");
			}
		}
	}

	@Override
	public void getStatus(final IPanelCallback panelCallback) {
		// The parameter shadows the field, so both the failure message and the status result go
		// only to the callback passed in.
		if (isValid()) {
			panelDevice.getStatus(panelCallback);
		} else {
			if (panelCallback != null) {
				panelCallback.onComplete(false, "init is wrong");
			}
		}
	}

	@Override
	public void setProperties(Map<String, Object> items) {
		if (items == null) {
			if (panelCallback != null) {
				panelCallback.onComplete(false, "request is invalid");
			}
			return;
		}
		// A null map reports "request is invalid" and returns before the check below.
		if (isValid()) {
			// The body sent is fastjson text of one object holding this device's iotId and the
			// caller's items map, for example {"iotId":"…","items":{"Key":1}}.
			HashMap<String, Object> params = new HashMap<>();
			params.put("iotId", this.iotId);
			params.put("items", items);
			panelDevice.setProperties(JSON.toJSONString(params), panelCallback);
		} else {
			if (panelCallback != null) {
				panelCallback.onComplete(false, "init is wrong");
			}
		}
	}

	@Override
	public void setProperties(Map<String, Object> items, final IPanelCallback panelCallback) {
		// This matches the overload above, but every outcome, including the null-items check, goes
		// to the given callback instead of the field.
		if (items == null) {
			if (panelCallback != null) {
				panelCallback.onComplete(false, "request is invalid");
			}
			return;
		}

		if (isValid()) {
			Map<String,Object> params = new HashMap<>();
			params.put("iotId", this.iotId);
			params.put("items", items);
			panelDevice.setProperties(JSON.toJSONString(params), panelCallback);
		} else {
			if (panelCallback != null) {
				panelCallback.onComplete(false, "init is wrong");
			}
		}
	}

	@Override
	public void getProperties() {
		if (isValid()) {
			panelDevice.getProperties(panelCallback);
		} else {
			if (panelCallback != null) {
				panelCallback.onComplete(false, "init is wrong");
			}
		}
	}

	@Override
	public void getProperties(final IPanelCallback panelCallback) {
		if (isValid()) {
			panelDevice.getProperties(panelCallback);
		} else {
			if (panelCallback != null) {
				panelCallback.onComplete(false, "init is wrong");
			}
		}
	}

	private boolean invokeServiceRequestIsValid(InvokeServiceRequest request) {
		// A null request, a null or empty iotId, or a null or empty identifier fails the check;
		// args are not inspected, so a request with null args passes.
		if (request == null || request.getIotId() == null || "".equals(request.getIotId())
				|| request.getIdentifier() == null || "".equals(request.getIdentifier())) {
			return false;
		}
		return true;
	}

	@Override
	public void invokeService(InvokeServiceRequest serviceRequest) {
		// The request is validated before the init check, so a bad request reports "request is
		// invalid" even when the device is not initialized.
		if (!invokeServiceRequestIsValid(serviceRequest)) {
			if (panelCallback != null) {
				panelCallback.onComplete(false, "request is invalid");
			}
			return;
		}
		if (isValid()) {
			// The whole request, including iotId, identifier and args, is serialized with fastjson
			// before it is handed to the panel device.
			String request = JSON.toJSONString(serviceRequest);
			panelDevice.invokeService(request, panelCallback);
		} else {
			if (panelCallback != null) {
				panelCallback.onComplete(false, "init is wrong");
			}
		}
	}

	@Override
	public void invokeService(InvokeServiceRequest serviceRequest, final IPanelCallback panelCallback) {
		if (!invokeServiceRequestIsValid(serviceRequest)) {
			if (panelCallback != null) {
				panelCallback.onComplete(false, "request is invalid");
			}
			return;
		}
		if (isValid()) {
			String request = JSON.toJSONString(serviceRequest);
			panelDevice.invokeService(request, panelCallback);
		} else {
			if (panelCallback != null) {
				panelCallback.onComplete(false, "init is wrong");
			}
		}
	}

	/**
	 *
	 * 基本设备信息
	 *
	 */


	@Override
	public void BaseInfoAbility(IPanelCallback panelCallback) {
		// Ability queries set only the iotId and identifier; no args map is attached.
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);

		invokeServiceRequest.setIdentifier("BaseInfoAbility");
		invokeService(invokeServiceRequest, panelCallback);
	}


	/**
	 *
	 * 画面控制
	 *
	 */

	@Override
	public void PTZActionControl(int type, int step, String PTZItem,final IPanelCallback panelCallback) {
		Log.e("PTZ操作","IPCDevice_PTZActionControl,control:"+PTZItem+",type:"+type+", step："+step);
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);

		invokeServiceRequest.setIdentifier(PTZItem);
		Map<String, Object> args = new HashMap<String, Object>();
		// Only the two identifiers checked here receive args; any other PTZItem is sent with an
		// empty map.
		if("PtzControl".equals(PTZItem)){
			args.put("Cmd", type);
			args.put("Speed", step);
			// In this overload PersetIndex is 20 for every PtzControl request, whatever the type.
			args.put("PersetIndex",20);
			if(type==115||type==116){
				args.put("PersetIndex",20);
			}
		}else if("PTZActionControl".equals(PTZItem)){
			Log.e("PTZ操作安佳设备", "code:" +type);
			// For PTZActionControl, type becomes ActionType and step becomes Step, and no preset
			// index is sent.
			args.put("ActionType", type);
			args.put("Step", step);
		}
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	@Override
	public void PTZActionControl(int code, int step, String PTZItem, int presetIndex,final IPanelCallback panelCallback) {
		Log.e("PTZ操作","IPCDevice_PTZActionControl,control:"+PTZItem+",code:"+code+", step："+step);
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);

		invokeServiceRequest.setIdentifier(PTZItem);
		Map<String, Object> args = new HashMap<String, Object>();
		if("PtzControl".equals(PTZItem)){
			Log.e("PTZ操作恩智设备", "");
			args.put("Cmd", code);
			args.put("Speed", step);
			// PersetIndex is added only for these three codes; for any other code presetIndex is
			// ignored on this path. For example, code 115 with presetIndex 3 sends
			// {"Cmd":115,"Speed":step,"PersetIndex":3}.
			if(code==115||code==116||code==117){
				args.put("PersetIndex",presetIndex);
			}
		}else if("PTZActionControl".equals(PTZItem)){
			Log.e("PTZ操作安佳设备", "code:" +code);
			Log.e("PTZ操作安佳设备", "step:" +step);
			Log.e("PTZ操作安佳设备", "preset:" +presetIndex);
			args.put("ActionType", code);
			args.put("Step", step);
			// Step is first set from step and then overwritten with presetIndex, so for these
			// three codes the step argument has no effect.
			if(code==101||code==102||code==107){
				args.put("Step", presetIndex);
			}
		}
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	@Override
	public void PTZCruiseControl(int locationIdx, final IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		invokeServiceRequest.setIdentifier("TransControlv2");
		Map<String, Object> args = new HashMap<String, Object>();


		// The payload is a Type 0 request with Opt 1 on channel locationIdx, with Command
		// frmDevicePara and empty Data; the int argument only selects Ch.
		JSONObject osdDetailObject = new JSONObject();
		try {
			osdDetailObject.put("Type",0);
			osdDetailObject.put("Ch",locationIdx);
			osdDetailObject.put("Command","frmDevicePara");
			osdDetailObject.put("Data",new JSONObject());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		args.put("TransType", 1);
		args.put("Opt", 1);
		args.put("TransUrl", "frmIotOsdCfg");
		args.put("PayloadType", 0);
		// PayloadLen is the char count of the payload string. Every value put above is ASCII text
		// or a number, so it equals the byte count here.
		args.put("PayloadLen", osdDetailObject.toString().length());
		args.put("Payload", osdDetailObject.toString());
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	/**
	 *
	 * OSD
	 *
	 */

	@Override
	public void putEZOsd(String firstText, String secondText, int titleEnable, int titleLocation,
	                     int timeEnable, int timeLocation, int timeFormat, int mainFontSize,
	                     int subFontSize,final IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		invokeServiceRequest.setIdentifier("TransControlv2");
		Map<String, Object> args = new HashMap<String, Object>();

		// Opt is 0 here, unlike the 1 and 2 used by the other TransControlv2 envelopes built in
		// this class.
		args.put("TransType", 1);
		args.put("Opt", 0);
		args.put("TransUrl", "frmIotOsdCfg");
		args.put("PayloadType", 0);

		JSONObject osdObject = new JSONObject();//整体

		JSONObject osdDetailObject = new JSONObject();//data
		JSONObject titleDetailObject = new JSONObject();
		JSONObject timeDetailObject = new JSONObject();
		JSONObject subVideoObject = new JSONObject();
		try {
			// The payload always targets Dev 1, Ch 1 with Type 1, because this method takes no
			// channel argument.
			osdObject.put("Type", 1);
			osdObject.put("Dev", 1);
			osdObject.put("Ch", 1);

			titleDetailObject.put("Enable",titleEnable);
			titleDetailObject.put("FirstTitle", firstText);
			titleDetailObject.put("SecondTitle", secondText);
			// Locations are shifted by one before sending: a caller passing 0 sends 1, and a
			// caller passing 3 sends 4.
			titleDetailObject.put("Location",titleLocation+1);

			subVideoObject.put("Main", new JSONObject());
			subVideoObject.put("Sub", new JSONObject());

			timeDetailObject.put("Enable",timeEnable);
			timeDetailObject.put("Format", timeFormat);
			timeDetailObject.put("Location", timeLocation+1);
			osdDetailObject.put("MainFontSize",mainFontSize);
			osdDetailObject.put("SubFontSize", subFontSize);
			osdDetailObject.put("TimeOsd", timeDetailObject);
			osdDetailObject.put("TitleOsd", titleDetailObject);
			// TimeOsd and TitleOsd sit inside Data next to the two font sizes. If a put throws,
			// the partly built object is still measured and sent.
			osdObject.put("Data",osdDetailObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// firstText and secondText may contain non-ASCII characters, so the length is the UTF-8
		// byte count.
		args.put("PayloadLen", osdObject.toString().getBytes(Charset.forName("UTF-8")).length);
		args.put("Payload", osdObject.toString());
		Log.d("putEZOsd", "param:" +args.toString());
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	/**
	 *
	 * 配置
	 *
	 */

	@Override
	public void configAbility(IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		// DevConfigAbility is sent with an empty args map rather than none.
		invokeServiceRequest.setIdentifier("DevConfigAbility");
		Map<String, Object> args = new HashMap<String, Object>();
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	/**
	 *
	 * 灯光设置
	 *
	 */
	@Override
	public void lightControl(Map<String, Object> param, IPanelCallback panelCallback) {
		Log.d("TAG", "灯光设置");
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		// The caller's map is sent unchanged as the LightConfig args. A null map is not rejected,
		// because the request check ignores args.
		invokeServiceRequest.setIdentifier("LightConfig");
		invokeServiceRequest.setArgs(param);
		invokeService(invokeServiceRequest,panelCallback);
	}

	@Override
	public void OSDLineConfig(Map<String, Object> param, IPanelCallback panelCallback) {
		Log.d("TAG", "OSD设置");
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		// Nothing is added to the caller's map, unlike transControlV2, which fills TransType, Opt,
		// TransUrl, PayloadType, PayloadLen and Payload itself.
		invokeServiceRequest.setIdentifier("TransControlv2");
		invokeServiceRequest.setArgs(param);
		invokeService(invokeServiceRequest,panelCallback);
	}

	/**
	 * 设置设备时间
	 * @param panelCallback panelCallback
	 */
	@Override
	public void timeControl(IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		invokeServiceRequest.setIdentifier("TimeConfig");
		Map<String,Object> param = new HashMap<>();
		// Time is the phone's current local time in the yyyy-MM-dd'T'HH:mm:ss pattern with no zone
		// offset. format receives a Long, which DateFormat treats as epoch milliseconds.
		param.put("Method",2);
		param.put("Time",new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date().getTime()));
		invokeServiceRequest.setArgs(param);
		invokeService(invokeServiceRequest,panelCallback);
	}

	@Override
	public void formatStorageMedium(IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		invokeServiceRequest.setIdentifier("FormatStorageMedium");
		Map<String, Object> args = new HashMap<String, Object>();
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	@Override
	public void frmIotRecordCfg(int locationIdx, final IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		// This overload uses frmIotRecordCfg as its own service identifier, with Type 0, Ch and an
		// empty Data object as plain args. It is not wrapped in a TransControlv2 payload like the
		// five-argument overload.
		invokeServiceRequest.setIdentifier("frmIotRecordCfg");
		Map<String, Object> args = new HashMap<String, Object>();

		args.put("Type",0);
		args.put("Ch",locationIdx);
		args.put("Data",new JSONObject());
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	/**
	 *
	 * 直播相关
	 *
	 */

	@Override
	public void LiveViewAbility(IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		// The request is addressed to this device's iotId field.
		invokeServiceRequest.setIotId(iotId);

		invokeServiceRequest.setIdentifier("TransControlv2");
		// Every OSD setting is a fixed value; only the TransControlv2 wrapper is built on each
		// call.
		NvrOSDBean osdBean = new NvrOSDBean();
		osdBean.setChanName("IpCamera1230");
		osdBean.setChanNameTopLeftH(25);
		osdBean.setChanNameTopLeftW(100);
		osdBean.setSDTopLeftH(100);
		osdBean.setSDTopLeftW(25);
		osdBean.setOSDAttribute(0);
		osdBean.setOSDHourType(0);
		osdBean.setOSDType(1);
		osdBean.setIsDisplayWeek(1);
		osdBean.setIsShowChanName(1);

		osdBean.setOSDTopLeftH(25);
		osdBean.setOSDTopLeftW(80);
		osdBean.setOSDTopLeftX(253);
		osdBean.setOSDTopLeftY(0);
		Gson gson = new Gson();

		// The Gson round trip turns the bean into a JsonObject, so creatTransControlV can nest it
		// under the OSD key.
		JsonObject jsonObject1 = gson.fromJson(gson.toJson(osdBean), JsonObject.class);

		// If creatTransControlV catches an exception it returns null, and that null becomes the
		// request args.
		invokeServiceRequest.setArgs(creatTransControlV(jsonObject1));
		Log.d("LiveViewAbility", "request:"+invokeServiceRequest.toString());
		invokeService(invokeServiceRequest, panelCallback);

	}

	private TransContorLv2Bean creatTransControlV(JsonElement ele){
		TransContorLv2Bean bean = null;
		try{
			TransControLV2DataBean beanData = new TransControLV2DataBean();

			// The envelope data always targets Dev 1, Ch 1 with Type 0, whatever the OSD bean
			// holds.
			beanData.setCh(1);
			beanData.setDev(1);
			beanData.setType(0);

			/* 设置标签数据 */
			JsonObject co = new JsonObject();
			co.add("OSD", ele);
			List<Integer> lst = new ArrayList<Integer>();
			// CopyChannels becomes a JSON array of ten zeros: [0,0,0,0,0,0,0,0,0,0].
			for (int i = 0; i < 10; i++) {
				lst.add(0);
			}
			Gson gson = new Gson();
			JsonArray copyChannels = gson.toJsonTree(lst, new TypeToken<List<Integer>>(){}.getType()).getAsJsonArray();
			co.add("CopyChannels", copyChannels);
			beanData.setData(co);

			bean = new TransContorLv2Bean();
			// TransType 1, Opt 1 and PayloadType 0 are the same envelope values transControlV2
			// sends when it is called with opt 1.
			bean.setTransType(1);
			bean.setOpt(1);
			bean.setPayloadType(0);
			String json = gson.toJson(beanData);
			// As in putEZOsd, PayloadLen here is a byte count. getBytes uses the platform charset,
			// which is UTF-8 on Android.
			bean.setPayloadLen(json.getBytes().length);
			bean.setPayload(json);
			bean.setTransUrl("frmSingleLineOSD");
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
		return bean;
	}


	@Override
	public void overlay() {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);

		invokeServiceRequest.setIdentifier("TransControlv2");
		Map<String, Object> args = new HashMap<String, Object>();
	}

	private String getDateTime(){
		// The timestamp has no zero padding, so 8:05:09 appears as T8:5:9 and month 3 as -3-.
		// Month is raised by one because Calendar.MONTH counts from zero, and the string always
		// ends with the fixed +09:00 suffix.
		String curTime = null;
		Calendar calendar = Calendar.getInstance();
		int mYear = calendar.get(Calendar.YEAR);
		int mMonth = calendar.get(Calendar.MONTH)+1;
		int mDay = calendar.get(Calendar.DAY_OF_MONTH);
		int mHour = calendar.get(Calendar.HOUR_OF_DAY);
		int mMinute = calendar.get(Calendar.MINUTE);
		int mSecond = calendar.get(Calendar.SECOND);
		curTime = mYear + "-" + mMonth + "-" + mDay + "T" + mHour + ":" + mMinute + ":" + mSecond +"+09:00";
		Log.d("获取到的本地时间getDateTime: ", curTime);
		return curTime;
	}


	/***********
	 * 云台操作
	 ************/

	@Override
	public void startPTZ(int actionType, int step) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		// ActionType and Speed go to StartPTZAction. The one-argument invokeService is used, so
		// the result reaches the stored callback.
		invokeServiceRequest.setIdentifier("StartPTZAction");
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("ActionType", actionType);
		args.put("Speed", step);
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest);
	}

	@Override
	public void startPTZ(int actionType, int step, IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		invokeServiceRequest.setIdentifier("StartPTZAction");
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("ActionType", actionType);
		args.put("Speed", step);
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	@Override
	public void stopPTZ() {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		// StopPTZAction carries no values; an empty map is sent, and the result goes to the stored
		// callback.
		invokeServiceRequest.setIdentifier("StopPTZAction");
		Map<String, Object> args = new HashMap<String, Object>();
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest);
	}

	@Override
	public void stopPTZ(IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		invokeServiceRequest.setIdentifier("StopPTZAction");
		Map<String, Object> args = new HashMap<String, Object>();
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	@Override
	public void reboot() {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		invokeServiceRequest.setIdentifier("Reboot");
		Map<String, Object> args = new HashMap<String, Object>();
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest);
	}

	@Override
	public void reboot(IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		invokeServiceRequest.setIdentifier("Reboot");
		Map<String, Object> args = new HashMap<String, Object>();
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	@Override
	public void queryCardRecordList(long beginTime, long endTime, int querySize, int type) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		// The times and sizes are passed as given. No range check or unit conversion happens here,
		// so a beginTime after endTime is sent unchanged.
		invokeServiceRequest.setIdentifier("QueryRecordList");
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("BeginTime", beginTime);
		args.put("EndTime", endTime);
		args.put("QuerySize", querySize);
		args.put("Type", type);
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest);
	}

	@Override
	public void queryCardRecordList(long beginTime, long endTime, int querySize, int type, IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		invokeServiceRequest.setIdentifier("QueryRecordList");
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("BeginTime", beginTime);
		args.put("EndTime", endTime);
		// The time range, the page size and the type go to the device.
		args.put("QuerySize", querySize);
		args.put("Type", type);
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	@Override
	public void queryCardTimeList(long beginTime, long endTime, int querySize, int type, IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		// querySize is not used. Only type decides the record type.
		Log.d("wang", "IDENTIFIER_QUERY_RECORD_TIME_LIST_type:"+type);
		invokeServiceRequest.setIdentifier("QueryRecordTimeList");
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("BeginTime", beginTime);
		args.put("EndTime", endTime);
		args.put("Type", type);
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	@Override
	public void queryRecordByMonth(int year, long month, IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		invokeServiceRequest.setIdentifier("QueryRecordByMonth");
		Map<String, Object> args = new HashMap<String, Object>();
		// QueryYear and QueryMonth are sent as two separate numbers, unlike QueryMonthRecord,
		// which joins them into one string.
		args.put("QueryYear", year);
		args.put("QueryMonth", month);
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	@Override
	public void QueryMonthRecord(int year, long month,IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		invokeServiceRequest.setIdentifier("QueryMonthRecord");
		Log.d("安佳获取月录像", "year:" +year);
		Log.d("安佳获取月录像", "month:" +month);
		Map<String, Object> param = new HashMap<String, Object>();
		// Months up to 9 get a leading zero, so the result is the year followed by two digits. For
		// year Y, month 5 gives Y then 05, month 11 gives Y then 11, and month 0 gives Y then 00.
		if (month>9){
			param.put("Month",""+year+month);
		}else {
			param.put("Month",""+year +"0"+ month);
		}

		invokeServiceRequest.setArgs(param);
		invokeService(invokeServiceRequest, panelCallback);
	}

	@Override
	public void capture(IoTCallback ioTCallback) {
		// Capture goes through LinkVisualAPI with this device's iotId, so the result arrives on
		// the IoTCallback and never on a panel callback.
		LinkVisualAPI.getInstance().capture(iotId, ioTCallback);
	}

	@Override
	public void getEventRecordPlan2Dev(int type, IoTCallback ioTCallback) {
		// Record plans are selected by iotId and type alone; the LinkVisualAPI methods below all
		// follow the same pattern of adding iotId to the caller's arguments.
		LinkVisualAPI.getInstance().getEventRecordPlan2Dev(iotId, type, ioTCallback);
	}

	@Override
	public void addEventRecordPlan2Dev(String json, int type, IoTCallback ioTCallback) {
		LinkVisualAPI.getInstance().addEventRecordPlan2Dev(iotId, json, type, ioTCallback);
	}

	@Override
	public void deleteEventRecordPlan2Dev(int type, IoTCallback ioTCallback) {
		LinkVisualAPI.getInstance().deleteEventRecordPlan2Dev(iotId, type, ioTCallback);
	}

	@Override
	public void queryDevPictureFileList(long beginTime, long endTime, int pageNo, int pageSize, int filterFlag,
	                                    int fileType, IoTCallback callback) {
		LinkVisualAPI.getInstance().queryDevPictureFileList(iotId, beginTime, endTime, pageNo, pageSize,
				filterFlag, fileType, callback);
	}

	@Override
	public void deleteDevPictureFile(String fileIds, long date, IoTCallback callback) {
		LinkVisualAPI.getInstance().deleteDevPictureFile(iotId, fileIds, date, callback);
	}

	@Override
	public void getDevPictureFileById(List<String> fileIds, int getSmallImage, IoTCallback callback) {
		LinkVisualAPI.getInstance().getDevPictureFilesById(iotId, fileIds, getSmallImage, callback);
	}

	@Override
	public void queryEventLst(long beginTime, long endTime, Integer eventType, int pageStart,
	                          int pageSize, IoTCallback ioTCallback) {
		LinkVisualAPI.getInstance().queryEventLst(iotId, beginTime, endTime, eventType, pageStart,
				pageSize, ioTCallback);
	}

	@Override
	public void queryVideoLst(int type, int beginTime, int endTime, int recordType, int pageStart,
	                          int pageSize, IoTCallback callback) {
		// LinkVisualAPI is initialized with a fixed string on every call, before the video list
		// query is issued.
		LinkVisualAPI.getInstance().init("2.1.3");
		LinkVisualAPI.getInstance().queryVideoLst(iotId, type, beginTime, endTime, recordType, pageStart,
				pageSize, callback);
	}

	@Override
	public void queryMonthVideos(String month, IoTCallback ioTCallback) {
		LinkVisualAPI.getInstance().queryMonthVideos(iotId, month, ioTCallback);
	}


	/**************************************************************************
	* TransControlv2 透传请求
	**************************************************************************/

	private void transControlV2(int opt, int type, int locationIdx, JSONObject data, String transUrl, final IPanelCallback panelCallback) {
		// All the frm* methods below share this builder. Type, Ch and Data form the payload, while
		// opt and transUrl go into the envelope. The query and set callers pass opt 1 for type 0
		// and opt 2 for type 1.
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		invokeServiceRequest.setIdentifier("TransControlv2");
		Map<String, Object> args = new HashMap<String, Object>();


		JSONObject osdDetailObject = new JSONObject();
		try {
			osdDetailObject.put("Type",type);
			osdDetailObject.put("Ch",locationIdx);
			osdDetailObject.put("Data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		args.put("TransType", 1);
		args.put("Opt", opt);
		args.put("TransUrl", transUrl);
		args.put("PayloadType", 0);
		// PayloadLen is the char count of the payload string; it equals the byte count only while
		// data holds ASCII text.
		args.put("PayloadLen", osdDetailObject.toString().length());
		args.put("Payload", osdDetailObject.toString());
		Log.d("IPCDeviceAJ", "PTZCruiseControl_param:"+args);
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	private void transControlV2NVR(int opt, int type, int locationIdx, JSONObject data, String transUrl, String command, final IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		invokeServiceRequest.setIdentifier("TransControlv2");
		Map<String, Object> args = new HashMap<String, Object>();

		// The envelope is the same as in transControlV2, except that the payload carries an extra
		// Command field next to Type, Ch and Data.
		JSONObject osdDetailObject = new JSONObject();
		try {
			osdDetailObject.put("Type",type);
			osdDetailObject.put("Ch",locationIdx);
			osdDetailObject.put("Command",command);
			osdDetailObject.put("Data",data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		args.put("TransType", 1);
		args.put("Opt", opt);
		args.put("TransUrl", transUrl);
		args.put("PayloadType", 0);
		args.put("PayloadLen", osdDetailObject.toString().length());
		args.put("Payload", osdDetailObject.toString());
		Log.d("IPCDeviceAJ", "PTZCruiseControl_param:"+args);
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	@Override
	public void frmIotOsdCfg(boolean isNVR, int type, int locationIdx, JSONObject data, final IPanelCallback panelCallback) {
		// Only type 0 is handled; any other type sends nothing and never calls the callback. The
		// NVR path posts to frmSingleLineOSD with frmIotOsdCfg as Command, while the camera path
		// posts to frmIotOsdCfg directly.
		if(type==0){//查询
			if(isNVR){//nvr
				transControlV2NVR(1, type, locationIdx, data, "frmSingleLineOSD", "frmIotOsdCfg", panelCallback);
			}else {
				transControlV2(1, type, locationIdx, data, "frmIotOsdCfg", panelCallback);
			}
		}
	}

	@Override
	public void frmOneKeyDriveControl(int type, int locationIdx, int enable, final IPanelCallback panelCallback) {
		// Type 0 queries with empty Data and opt 1, and type 1 sets Enable with opt 2. Any other
		// type sends nothing, and the callback is never called.
		if(type==0){//查询
			transControlV2(1, type, locationIdx, new JSONObject(), "frmOneKeyDriveControl", panelCallback);
		}else if(type==1){//设置
			JSONObject osdDetailObject = new JSONObject();
			try {
				osdDetailObject.put("Enable",enable);
				transControlV2(2, type, locationIdx, osdDetailObject, "frmOneKeyDriveControl", panelCallback);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void frmOneKeyDriveCfg(int type, int locationIdx, int Duration, int enableAudio, int enableLight, final IPanelCallback panelCallback) {
		if(type==0){//查询
			transControlV2(1, type, locationIdx, new JSONObject(), "frmOneKeyDriveCfg", panelCallback);
		}else if(type==1){//设置
			// For a set, the three values go in as given. For example, type 1 with Duration 30
			// sends Data {"Duration":30,"EnableAudio":…,"EnableLight":…} with opt 2.
			JSONObject osdDetailObject = new JSONObject();
			try {
				osdDetailObject.put("Duration",Duration);
				osdDetailObject.put("EnableAudio",enableAudio);
				osdDetailObject.put("EnableLight",enableLight);
				transControlV2(2, type, locationIdx, osdDetailObject, "frmOneKeyDriveCfg", panelCallback);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void frmIotAlarmCfg(int type, int locationIdx, JSONObject data, final IPanelCallback panelCallback) {
		// The caller's data is forwarded unchanged; type 0 picks opt 1 and type 1 picks opt 2.
		// Other types send nothing and leave the callback uncalled.
		if(type == 0){
			transControlV2(1, type, locationIdx, data, "frmIotAlarmCfg", panelCallback);
		}else if(type == 1){
			transControlV2(2, type, locationIdx, data, "frmIotAlarmCfg", panelCallback);
		}

	}

	@Override
	public void frmIotAlarmCfg(int locationIdx, int Enable, int Sensitive, JSONObject PushCfg,
	                           JSONArray AlarmList, JSONObject LightCfg, JSONObject AudioCfg,JSONObject IOAlarmCfg, final IPanelCallback panelCallback) {
		// org.json's put removes a key whose value is null, so a null config object is left out of
		// the payload. The built object is then sent as a set, with type 1 and opt 2.
		JSONObject AlarmObject = new JSONObject();
		try {
			AlarmObject.put("Enable",Enable);
			AlarmObject.put("Sensitive",Sensitive);
			AlarmObject.put("PushCfg",PushCfg);
			AlarmObject.put("AlarmList",AlarmList);
			AlarmObject.put("LightCfg",LightCfg);
			AlarmObject.put("AudioCfg",AudioCfg);
			AlarmObject.put("IOAlarmCfg",IOAlarmCfg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.d("报警配置设置", "设置报警数据："+AlarmObject.toString());
		frmIotAlarmCfg(1, locationIdx, AlarmObject, panelCallback);
	}

	@Override
	public void frmIotSDStatus(int type, int locationIdx, JSONObject data, final IPanelCallback panelCallback) {
		if(type == 0){
			transControlV2(1, type, locationIdx, data, "frmIotSDStatus", panelCallback);
		}else if(type == 1){
			// Type 1 posts to frmIotSDFormat instead of frmIotSDStatus, so the same method reaches
			// two different TransUrls depending on type.
			transControlV2(2, type, locationIdx, data, "frmIotSDFormat", panelCallback);
		}
	}

	@Override
	public void frmIotRecordCfg(int type, int locationIdx, int RecordMode, JSONArray RecordSched,final IPanelCallback panelCallback) {
		// The same empty object serves as Data for a query. For a set, it first receives
		// RecordMode and RecordSched.
		JSONObject osdObject  = new JSONObject();
		if(type==0){
			transControlV2(1, type, locationIdx, osdObject, "frmIotRecordCfg", panelCallback);
		}else if(type==1){
			try {
				osdObject.put("RecordMode",RecordMode);
				osdObject.put("RecordSched",RecordSched);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			transControlV2(2, type, locationIdx, osdObject, "frmIotRecordCfg", panelCallback);
		}
	}

	@Override
	public void frmAudioPara(int type, int locationIdx, JSONObject data, IPanelCallback panelCallback) {
		if(type==0){
			transControlV2(1, type, locationIdx, data, "frmAudioPara", panelCallback);
		}else if(type==1){
			transControlV2(2, type, locationIdx, data, "frmAudioPara", panelCallback);
		}
	}

	@Override
	public void frmIotLightCfg(int type, int locationIdx, JSONObject data, IPanelCallback panelCallback) {
		if(type==0){
			transControlV2(1, type, locationIdx, data, "frmIotLightCfg", panelCallback);
		}else if(type==1){
			transControlV2(2, type, locationIdx, data, "frmIotLightCfg", panelCallback);
		}
	}

	@Override
	public void frmDevicePara(int type, int locationIdx, JSONObject data, IPanelCallback panelCallback) {
		// Opt is always 1 whatever type is, so type only appears inside the payload.
		transControlV2(1, type, locationIdx, data, "frmDevicePara", panelCallback);
	}

	@Override
	public void videoEffect(int method, int brigthness, int contrast, int saturation, int hue, IPanelCallback panelCallback) {
		InvokeServiceRequest invokeServiceRequest = new InvokeServiceRequest();
		invokeServiceRequest.setIotId(iotId);
		invokeServiceRequest.setIdentifier("VideoEffect");
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("Method", method);
		// Only Method 2 adds the four picture values; any other method sends Method alone.
		if(method==2){//设置
			args.put("Brigthness", brigthness);
			args.put("Contrast", contrast);
			args.put("Saturation", saturation);
			args.put("Hue", hue);
		}
		invokeServiceRequest.setArgs(args);
		invokeService(invokeServiceRequest, panelCallback);
	}

	@Override
	public void frmVideoParaEx(int type, int locationIdx, JSONObject data, IPanelCallback panelCallback) {
		if(type==0){
			transControlV2(1, type, locationIdx, data, "frmVideoParaEx", panelCallback);
		}else if(type==1){
			transControlV2(2, type, locationIdx, data, "frmVideoParaEx", panelCallback);
		}
	}

	@Override
	public void frmIotPresetControl(int type, int locationIdx, JSONObject data, IPanelCallback panelCallback) {
		// Opt follows the sign of type: zero or a negative type gives 1, and any positive type
		// gives 2. For example, type 0 gives opt 1 and type 3 gives opt 2, and type itself is
		// still sent in the payload.
		transControlV2(type>0?2:1, type, locationIdx, data, "frmIotPresetControl", panelCallback);
	}

}
