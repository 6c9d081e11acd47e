/*
 * Cordova plugin that bridges page scripts to device features: push registration data, one-off
 * location lookups, opening URLs in a browser, native alerts, saving the user id and starting
 * speech recognition. pluginInitialize must run first, since it starts the push SDK and sets up
 * the shared recognizer and listener that the microphone actions use. execute dispatches on the
 * action name and answers each call through its CallbackContext; location answers arrive later
 * from a listener, so that action keeps the callback open. Flags such as recode_power and the
 * device id are exchanged with other code through ShareDataUtils under PRINT_TAG.
 */
package com.elritix.cordova.print;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.elritix.cordova.data.ShareDataUtils;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.igexin.sdk.PushManager;

import java.net.URLEncoder;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Print extends CordovaPlugin implements AMapLocationListener {

	/**
	 * Created lazily by initLocation on the first location request and reused afterwards.
	 */
	private LocationManagerProxy mLocationManagerProxy = null;

	private SpeechRecognizer mIat; // 语音识别器

	private RecognizerListener mRecoListener;

	// 初始化
	@Override
	protected void pluginInitialize() {
		PushManager.getInstance().initialize(
				this.cordova.getActivity().getApplicationContext());
		System.out.println(11);
		// The microphone actions use this shared instance, so it must be set before they are
		// called.
		mIat = PigApp.mIat;

		mRecoListener = new RecognizerListener() {
			// 音量值0~30
			public void onVolumeChanged(int volume) {

			}

			// 开始录音
			public void onBeginOfSpeech() {
			}

			// 结束录音
			public void onEndOfSpeech() {
			}

			// 扩展用接口
			public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
			}

			public void onError(SpeechError error) {
				// Error code 20006 stores recode_power as false, which
				// getStatusOfPowerToUserMicrophone then reports as 4.
				if (error.getErrorCode() == 20006) {
					ShareDataUtils
							.setSharedBooleanData(cordova.getActivity()
									.getApplicationContext(),
									ShareDataUtils.PRINT_TAG, "recode_power",
									false);
				}
				// Any recognizer error cancels the current session.
				mIat.cancel();

			}

			public void onResult(RecognizerResult results, boolean isLast) {

			}
		};

		// Hardware volume keys then adjust the music stream while this activity is in front.
		cordova.getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

	}

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		boolean flag = false;
		// Each recognised action returns true even when it reports an error through the callback;
		// unknown actions return false.
		if ("getDeviceToken".equals(action)) {
			JSONArray temp = getDeviceToken();
			// A null array means no usable device id is stored, reported as error 0.
			if (temp == null) {
				callbackContext.error(0);
				return true;
			}
			System.out.println("---->" + temp.toString());
			callbackContext.success(temp);
			callbackContext.sendPluginResult(new PluginResult(
					PluginResult.Status.OK, 1123));
			flag = true;
		} else if ("getLocation".equals(action)) {
			getLocation(callbackContext);
			// NO_RESULT with keepCallback leaves the JavaScript callback open so the location
			// listener can answer it later.
			PluginResult pluginResult = new PluginResult(
					PluginResult.Status.NO_RESULT);
			pluginResult.setKeepCallback(true);
			callbackContext.sendPluginResult(pluginResult);
			flag = true;
		} else if ("openSarfari".equals(action)) {
			int temp;
			String url = args.getString(0);
			try {
				// Exceptions from opening the URL, such as no activity able to view it, become
				// error 0.
				temp = openSarfari(url);
				callbackContext.success(temp);
			} catch (Exception e) {
				callbackContext.error(0);
			}
			flag = true;
		} else if ("functionPrintInXcode".equals(action)) {
			Object obj = args.getString(0);
			try {
				functionPrintInXcode(obj);
				callbackContext.success();
			} catch (Exception e) {
				callbackContext.error(0);
			}
			flag = true;
		} else if ("giveIdOfUser".equals(action)) {
			String userID = args.getString(0);
			try {
				giveIdOfUser(userID);
				callbackContext.success();
			} catch (Exception e) {
				callbackContext.error(0);
			}
			flag = true;
		} else if ("showAlert".equals(action)) {
			try {
				// Arguments are title, message and button text in that order; a missing one throws
				// and gives error 0.
				showAlert(args.getString(0), args.getString(1), args.getString(2));
				callbackContext.success();
			} catch (Exception e) {
				callbackContext.error(0);
			}
			flag = true;
		} else if ("getPowerToUserMicrophone".equals(action)) {
			// Success is sent as soon as listening starts; recognition results are not passed back
			// to the page.
			mIat.startListening(mRecoListener);
			callbackContext.success();
			flag = true;
		} else if ("getStatusOfPowerToUserMicrophone".equals(action)) {
			// Gives 3 when recode_power is true and 4 otherwise, including when it was never
			// stored, because the getter defaults to false.
			callbackContext
					.success(ShareDataUtils.getSharedBooleanData(this.cordova
							.getActivity().getApplicationContext(),
							ShareDataUtils.PRINT_TAG, "recode_power") ? 3 : 4);
			flag = true;
		}
		return flag;
	}

	// 获取设备的DeviceTokenString
	private JSONArray getDeviceToken() {
		JSONArray js = null;
		String deviceToken = ShareDataUtils.getSharedStringData(this.cordova
				.getActivity().getApplicationContext(),
				ShareDataUtils.PRINT_TAG, "deviceID");
		// isNull rejects null, empty and the literal strings null or NULL, leaving js null.
		if (!isNull(deviceToken)) {
			String urlEncode = null;
			try {
				JSONObject json = new JSONObject();
				json.put("DeviceId", deviceToken);
				json.put("DeviceType", 1);
				json.put("PushService", "Getui");
				// URL-encoding turns the JSON text into one query-safe string, e.g. { becomes %7B
				// and a quote becomes %22; if encoding fails urlEncode stays null.
				urlEncode = URLEncoder.encode(json.toString(), "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Result shape is [1, encoded JSON].
			js = new JSONArray().put(1).put(urlEncode);
		}
		return js;
	}

	private void functionPrintInXcode(Object obj) {
		System.out.println(obj.toString());
	}

	// 保存用户Id
	private int giveIdOfUser(String userID) {
		// Stored in PigApp's private preferences file rather than through ShareDataUtils.
		SharedPreferences prefs = cordova.getActivity().getSharedPreferences(
				PigApp.PREFS_PRIVATE, Context.MODE_PRIVATE);
		prefs.edit().putString(PigApp.PREFS_USERID, userID).commit();
		return 1;
	}

	// 实现打开http
	private int openSarfari(String url) {
		if (url == null) {
			return 0;
		}
		if (!url.startsWith("http")) {
			url = "http://" + url;
		}
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		cordova.getActivity().startActivity(it);
		return 1;
	}

	// 获取地理位置
	private void getLocation(final CallbackContext cbc) {
		// The location manager is built only once location is first requested.
		if (mLocationManagerProxy == null) {
			initLocation();
		}
		// A new listener per request ties each answer to that request's callback rather than to
		// the class-level listener.
		mLocationManagerProxy.requestLocationData(
				"lbs", -1, 15,
				new AMapLocationListener() {
					@Override
					public void onLocationChanged(AMapLocation aMapLocation) {
						// Success sends [longitude, latitude, address]; a null location or a
						// nonzero error code sends error 2.
						if (aMapLocation != null
								&& aMapLocation.getAMapException()
										.getErrorCode() == 0) {
							JSONArray result = new JSONArray();
							try {
								result.put(aMapLocation.getLongitude());
								result.put(aMapLocation.getLatitude());
								result.put(aMapLocation.getAddress());
								cbc.success(result);
							} catch (Exception e) {
								cbc.error(2);
							}

						} else {
							cbc.error(2);
						}
					}

					@Override
					public void onLocationChanged(Location arg0) {

					}

					@Override
					public void onStatusChanged(String arg0, int arg1,
							Bundle arg2) {

					}

					@Override
					public void onProviderEnabled(String arg0) {

					}

					@Override
					public void onProviderDisabled(String arg0) {

					}
				});

	}

	private int showAlert(String title, String detailInfo, String titleOfBtn) {
		// A null click listener makes the button only dismiss the dialog; the method returns
		// without waiting for the user.
		new AlertDialog.Builder(cordova.getActivity()).setTitle(title)
				.setMessage(detailInfo)
				.setPositiveButton(titleOfBtn, null).create().show();
		return 0;
	}

	public int showStatusOfDevice() {
		ActivityManager am = (ActivityManager) cordova.getActivity()
				.getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the most recent task is requested; its top activity decides the result.
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		// Returns 0 when another package's activity is on top, and 1 when this app is on top or no
		// task is listed.
		if (!taskInfo.isEmpty()) {
			ComponentName topActivity = taskInfo.get(0).topActivity;
			if (!topActivity.getPackageName().equals(
					cordova.getActivity().getApplicationContext()
							.getPackageName())) {
				return 0;
			}
		}
		return 1;

	}

	/**
	 * 初始化定位
	 */
	private void initLocation() {
		mLocationManagerProxy = LocationManagerProxy.getInstance(cordova
				.getActivity());
		// GPS is turned off, so fixes come from the library's other sources.
		mLocationManagerProxy.setGpsEnable(false);
	}

	/**
	 * Class-level listener callback; it only prints the result, since location requests here pass
	 * their own anonymous listener.
	 */
	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		if (aMapLocation != null
				&& aMapLocation.getAMapException().getErrorCode() == 0) {
			JSONArray result = new JSONArray();
			try {
				result.put(aMapLocation.getLongitude());
				result.put(aMapLocation.getLatitude());
				result.put(aMapLocation.getAddress());
				System.out.println(result.toString());
			} catch (JSONException e) {
			}
		}
	}

	@Override
	public void onLocationChanged(Location arg0) {

	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

	}

	@Override
	public void onProviderEnabled(String arg0) {

	}

	@Override
	public void onProviderDisabled(String arg0) {

	}

	private void showTip(String tip) {
		System.out.println(tip);
	}

	/**
	 * 初始化语音识别
	 */
	private void initRecognizer() {
		// 使用SpeechRecognizer对象，可根据回调消息自定义界面；
		mIat = SpeechRecognizer.createRecognizer(this.cordova.getActivity(),
				null);
		mIat.setParameter("params", null);
		mIat.setParameter("domain", "iat");
		// 设置听写引擎
		mIat.setParameter("engine_type", "cloud");
		// 设置返回结果格式
		mIat.setParameter("result_type", "json");
		// Audio is sampled at 8000 Hz.
		mIat.setParameter("sample_rate", "8000");
		// 设置识别语言
		mIat.setParameter("language", "zh_cn");
		// 设置语言区域
		mIat.setParameter("accent", "mandarin");
		// vad_bos is the front endpoint: milliseconds of silence allowed before speech begins.
		mIat.setParameter("vad_bos", "4000");
		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入；
		// 自动停止录音，范围{0~10000}
		mIat.setParameter("vad_eos", "1000");
		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		mIat.setParameter("asr_ptt", "1");
		// 设置听写结果是否结果动态修正，为“1”则在听写过程中动态递增地返回结果，否则只在听写结束之后返回最终结果
		mIat.setParameter("asr_dwa", "0");
	}

	/**
	 * Empty text and the words null or NULL count as empty, so a value stored as the text null is
	 * treated as missing; a single space is not.
	 */
	public boolean isNull(String str) {
		if (str == null || str.length() == 0 || str.equals("")
				|| str.equals("null") || str.equals("NULL")) {
			return true;
		} else {
			return false;
		}
	}

}
