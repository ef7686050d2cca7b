/*
 * Connects a Unity game to Android services. Static methods called from the game side drive a
 * platform SDK (init, login, pay, share and level tracking), JPush, the clipboard, screen
 * brightness, alarms and device queries. Results go back to the game through
 * UnityPlayer.UnitySendMessage, addressed to the object named in SDKMan. onCreate must run first,
 * because it stores the activity in the static field that the static methods use, and then starts
 * the SDK and JPush. Brightness is shared state: onCreate and onResume snapshot the system level
 * and mode, SetLowBrightness overrides them, and RecoverBrightness or onDestroy write the snapshot
 * back.
 */
package com.pelrezo.ggplay.smcb;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.SylatorNativeLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.yunva.im.sdk.lib.YvLoginInit;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class MainActivity extends UnityPlayerActivity {

	public static Activity activity = null;
	public static Context context = null;
	/**
	 * Name of the Unity GameObject that receives every callback. Callbacks read it when they fire,
	 * so a rename through SDKSetReceiverName also reaches requests already in flight.
	 */
	public static String SDKMan = "SDKMan";
	/**
	 * Set true only by the init success callback and reset to false on failure, so SDKInit does
	 * nothing after a success but retries after a failure.
	 */
	public static boolean InitSucced = false;
	private static int ScreenBrightness = 255;// 因为调整了亮度要恢复原来的亮度
	private static ClipboardManager clipboard = null;
	private static boolean IsAutoScreen_Brightness = false;
	/** Set while the game's low brightness is in place, so resuming does not snapshot it. */
	private static boolean IsLowBrightness = false;
	
	/**
	 * Per-process counter handed to AlarmReceiver; it starts at 0 and each LocalNotify call takes
	 * the next value.
	 */
	private static int ID = 0;
	/**
	 * Uid from the last successful login; in this code it is only logged.
	 */
	public static String mUid = null;

	/**
	 * Registered in onCreate for ACTION_BATTERY_CHANGED; each broadcast forwards the charge to the
	 * game.
	 */
	public BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Level and scale come from the battery intent and default to -1 when an extra is
			// absent.
			int level = intent.getIntExtra("level", -1);
			int maxlevel = intent.getIntExtra("scale", -1);
			MainActivity.SendBatterLevel(level, maxlevel);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must come before SDKInit, which reads the static activity.
		activity = this;
		context = this;
		// All setup shares one try, so a failure in an early step skips every later one, including
		// the brightness snapshot.
		try {
			registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			YvLoginInit.initApplicationOnCreate(getApplication(), "YUNVA_APP_ID");
			SDKInit();
			JPushInterface.init(this);
			// getInt without a default throws SettingNotFoundException when the mode is unset,
			// which jumps to the catch before the level is read.
			if (Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
				IsAutoScreen_Brightness = true;
			}
			ScreenBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("UE-Java-MainActivity: onCreate:", "Exception:" + e.toString());
		}
	}

	/**
	 * Ends the app by killing its own process.
	 */
	public static void QuitUnity() {
		Log.e("UE-Java-QuitUnity", "begin");
		android.os.Process.killProcess(android.os.Process.myPid());
		activity.finish();
		System.exit(0);
		Log.e("UE-Java-QuitUnity", "end");
	}

	/**
	 * onDestroy also unregisters mReceiver, and Android throws IllegalArgumentException when a
	 * receiver that is not registered is unregistered.
	 */
	public void UnRegisterReceiver() {
		unregisterReceiver(mReceiver);
	}

	public static void SDKSetReceiverName(String name) {
		SDKMan = name;
	}

	public static void SDKInit() {
		// The SDK answers asynchronously, so a second call made before the first answer starts
		// another init.
		if (!InitSucced) {
			SylatorSDK.getInstance.initSDK(activity.getApplication(), activity,
					new IRespondBeanAsyncResponseListener<String>() {

						@Override
						public void onSuccess(String respondBean) {
							Log.e("UE-Java-SDKInit::", "init success!!");
							// A null response reaches the game as an empty string.
							String s = "";
							if (respondBean != null) {
								s = respondBean;
							}
							InitSucced = true;
							Log.e("UE-Java-SDKInit", "init callback success start");
							UnityPlayer.UnitySendMessage(MainActivity.SDKMan, "InitSuccessCallBack", s);
							Log.e("UE-Java-SDKInit", "init callback success end");

						}

						@Override
						public void onFailure(SylatorErrorBean errorBean) {
							Log.e("UE-Java-SDKInit::", "init fail!!!");
							int error = errorBean.getCode();
							String msg = errorBean.getMsg();
							InitSucced = false;
							Log.e("UE-Java-SDKInit::", "init fail callback start");
							Log.e("UE-Java-SDkInit::", "error:" + error + "error msg:" + msg);
							UnityPlayer.UnitySendMessage(MainActivity.SDKMan, "InitFailCallBack", msg);
							Log.e("UE-Java-SDkInit::", "init fail callback end");
						}
					});
		}
	}

	public static void ShareInit() {
	}

	public static boolean IsInitSucced() {
		return InitSucced;
	}

	/**
	 * Starts the SDK login; the result arrives asynchronously and is reported by message, so
	 * nothing is returned.
	 */
	public static void SDKLogin() {
		Log.e("UE-Java-SDKLogin:", "Login start");
		SylatorNativeLoginRequestBean requestBean = new SylatorNativeLoginRequestBean();
		SylatorSDK.getInstance.requestCommand(activity, requestBean,
				new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>() {

					@Override
					public void onBegin() {

					}

					@Override
					public void onEnd() {

					}

					@Override
					public void onFailure(SylatorErrorBean errorBean) {
						Log.e("UE-Java-SDKLogin:", "sdk login callback error start");
						int errorcode = errorBean.getCode();
						String errormsg = errorBean.getMsg();
						Log.e("UE-Java-SDKLogin:", "sdk login callback error code:" + errorcode + "msg:" + errormsg);
						// A null message becomes an empty string so the game always receives a
						// string.
						if (errormsg == null) {
							errormsg = "";
						}
						UnityPlayer.UnitySendMessage(MainActivity.SDKMan, "LoginFailCallBack", errormsg);
						Log.e("UE-Java-SDKLogin:", "sdk login callback error end");
					}

					@Override
					public void onSuccess(SylatorLoginRespondBean respondBean) {
						Log.e("UE-Java-SDKLogin:", "sdk login callback success start");
						// The device id is taken from the SDK at callback time, not from the
						// response.
						String deviceId = SylatorSDK.getInstance.getDeviceId();
						String uid = respondBean.getUid();
						mUid = uid;
						Log.e("UE-Java-SDKLogin:", "mUid:::"+mUid);
						String token = respondBean.getToken();
						String username = respondBean.getUname();
						Log.e("UE-Java-SDKLogin:", "SDK login callback respondBean:"
								+ respondBean.toJSONObject().toString());
						Log.e("UE-Java-SDKLogin:", "SDK login callback deviceId:" + deviceId + "uid:" + uid
								+ "username:" + username);
						// Fields are joined with commas in a fixed order, e.g. deviceId d1, uid
						// 42, token tk and username bob give "d1,42,tk,bob"; the game side splits
						// them in this order.
						String loginmessage = deviceId + "," + uid + "," + token + "," + username;
						UnityPlayer.UnitySendMessage(MainActivity.SDKMan, "LoginSuccessCallBack", loginmessage);
						Log.e("UE-Java-SDKLogin:", "sdk login callback success end");
					}

				});
	}
	
	
	/**
	 * Builds an order from the game's values plus the logged-in user's name and sends it to the
	 * SDK. Only productname, productid, price, serverID, roleid and timestamp reach the request.
	 */
	public static void SDKPay(String productname,String productid,String price,String partenerOrderID,
			String serverID,String extension,String roleid,String timestamp)

	{

		Log.e("UE-Java-SDKPay::",
				"productname:" + productname +
				"productid:" + productid +
				"price:" + price + 
				"partenerorderID:" + partenerOrderID + 
				"serverID:" + serverID + 
				"extension:" + extension +
				"roleID:" + roleid + 
				"timestamp:" + timestamp);
		Log.e("UE-Java-SDKPay::", "SDKPay start!!!-----mUid:"+mUid);
		// The order key is joined with '|': server 3, role 1001 and timestamp 12345 give
		// "3|1001|12345".
		String gameOrderID = serverID + "|" + roleid + "|" + timestamp;
		Log.e("UE-Java-SDKPay::","serverID:"+serverID+"mUid:"+mUid+"roleid:"+roleid+"timestamp:"+timestamp);
		// Without SDK login info no request is made, and the game gets only a log line, no pay
		// callback.
		if (SylatorSDK.getInstance.getUserLoginInfo() != null)
		{

			SylatorNativePayRequestBean requestBean = new SylatorNativePayRequestBean(SylatorSDK.getInstance
					.getUserLoginInfo().getUname(), productname, price, gameOrderID, "android");
			requestBean.setGoodsId(productid);
			requestBean.setExtraParameters("jymfpay");
			SylatorSDK.getInstance.requestCommand(activity, requestBean,
					new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {

						@Override
						public void onBegin() {

						}

						@Override
						public void onEnd() {

						}

						@Override
						public void onFailure(SylatorErrorBean errorBean) {
							Log.e("UE-Java-SDKPay:", "sdk pay callback error start");
							String msg = errorBean.getMsg();
							// The SDK's error text is forwarded as is.
							UnityPlayer.UnitySendMessage(MainActivity.SDKMan, "PayFailCallBack", msg);
							Log.e("UE-Java-SDKpay:", "sdk pay callback error end");
						}

						@Override
						public void onSuccess(SylatorNativePayRespondBean respondBean) {

							Log.e("UE-Java-SDKPay:", "sdk pay callback success start");
							Log.e("UE-Java-SDKPay:", "sdk pay callback success respondBean::"
									+ respondBean.toJSONObject().toString());
							String goodsCount = respondBean.getGoodsCount();
							String goodsId = respondBean.getGoodsId();
							String partnerOrderID = respondBean.getPartnerOrderID();
							String PlatformOrderID = respondBean.getPlatformOrderID();
							String TransactionIdentifier = respondBean.getTransactionIdentifier();
							String transactionReceipt = respondBean.getTransactionReceipt();
							// Six fields are comma-joined in a fixed order: count, goods id,
							// partner order, platform order, transaction id and receipt.
							String msg = goodsCount + "," + goodsId + "," + partnerOrderID + "," + PlatformOrderID
									+ "," + TransactionIdentifier + "," + transactionReceipt;
							UnityPlayer.UnitySendMessage(MainActivity.SDKMan, "PaySuccessCallBack", msg);
							Log.e("UE-Java-SDKPay:", "sdk pay callback success end");
						}

					});

		}
		else
		{
			Log.e("UE-Java-SDKPay:", "\u7487\u5cf0\u539b\u9427\u8bf2\u7d8d\u951b\u5c7e\u58a0\u9473\u501f\u7e58\u741b\u5c7d\u5396\u934a\u80a9\u6b91\u93bf\u5d84\u7d94 \u951b\u4f8a\u7d12\u951b?");
		}
		Log.e("UE-Java-SDKPay:", "SDKPay end");
	}
	
	
	public static void SDKLevelEvent(String serverid,String roleid,String level)
	{
		Log.e("UE-Java-SDKLevelEvent::","SDKLevelEvent start!");
		// parseInt throws NumberFormatException for a non-numeric level, and it is not caught
		// here.
		SylatorSDK.getInstance.traceRoleLevelChanged(serverid, roleid, Integer.parseInt(level));
		Log.e("UE-Java-SDKLevelEvent::","SDKLevelEvent end!");
	}
	
	
	
	public static void SDKShare(String title,String summary,String imageurl,String activityEcode)
	{
		Log.e("UE-Java-SDKShare:", "title:"+title+"summary:"+summary+"imageurl:"+imageurl);
		// Hands the share to the SDK; nothing is reported back to the game from here.
		SylatorSDK.getInstance.FacebookShareLinkWithTag(activity, title, summary, imageurl, activityEcode, null);
		Log.e("UE-Java-SDKShare:", "share success");
	}
	
	public static String SDKShareDeepLink()
	{
		// Returns the referral code currently held by the SDK.
		return SylatorSDK.getInstance.getRefCode();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		// JPush is told of the pause before the activity's own pause handling; onResume tells it
		// after.
		JPushInterface.onPause(activity);
		super.onPause();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		// Brightness is re-read on each resume so the restore value tracks changes made while the
		// app was in the background; not while the game's low brightness is in place.
		if (!IsLowBrightness) {
			ScreenBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
			try {
				// When the mode setting is unset, getInt throws and the flag keeps its previous
				// value.
				if (Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
					IsAutoScreen_Brightness = true;
				} else {
					IsAutoScreen_Brightness = false;
				}
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}
		}
		super.onResume();
		JPushInterface.onResume(activity);
	}

	@Override
	protected void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
	}

	@Override
	protected void onStop() {		
		Log.e("UE-Java-onStop", "start: ");
		super.onStop();
		Log.e("UE-Java-onStop", "end: ");
	}

	@Override
	protected void onDestroy() {
		Log.e("UE-Java-onDestroy", "start: ");
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
		// The level is put back if the game lowered it, then the mode.
		if (IsLowBrightness) {
			Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, ScreenBrightness);
		}
		if (IsAutoScreen_Brightness) {
			Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
					Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		}
		super.onDestroy();
		Log.e("UE-Java-onDestroy", "end: ");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	public static String GetDeviceName() {
		String devicename = "";
		try {
			devicename = android.os.Build.MODEL;
			// MODEL's bytes, encoded in the platform default charset, are decoded as UTF-8; if
			// anything throws, the value reached so far is returned.
			devicename = new String(devicename.getBytes(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return devicename;
	}

	public static String GetSystemVersion() {
		String systemversion = "";
		try {
			systemversion = android.os.Build.VERSION.RELEASE;
			systemversion = new String(systemversion.getBytes(), "UTF-8");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return systemversion;
	}

	public static String GetMacAddress() {
		String macAddress = "";
		try {

			// Interfaces are walked in the order the system lists them, and the first one with a
			// non-empty hardware address is returned; "" comes back when none has one or an
			// exception occurs.
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces.hasMoreElements()) {
				NetworkInterface networkInterface = interfaces.nextElement();
				byte[] addr = networkInterface.getHardwareAddress();
				if (addr != null && addr.length != 0) {
					StringBuilder buf = new StringBuilder();
					for (byte b : addr) {
						// Each byte becomes two uppercase hex digits and a colon; Formatter treats
						// a negative byte as unsigned, so 0xAB prints "AB".
						buf.append(String.format("%02X:", b));
					}
					if (buf.length() > 0) {
						// Drops the trailing colon, so "02:AB:" becomes "02:AB".
						buf.deleteCharAt(buf.length() - 1);
					}
					macAddress = new String(buf.toString().getBytes("UTF-8"));
					return macAddress;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Also runs on the early return, so every call logs its result.
			Log.e("UE-Java-GetMacAddress", "GetMacAddress wifiinfo: " + macAddress);
		}
		return macAddress;
	}

	public static int GetCurCpuFreq() {

		return UECPUTools.GetCurCpuFreq();
	}

	public static int GetMaxCpuFreq() {
		return UECPUTools.GetMaxCpuFreq();
	}

	public static int GetMinCpuFreq() {
		return UECPUTools.GetMinCpuFreq();
	}

	public static String GetCurCpuName() {
		return UECPUTools.GetCpuName();
	}

	public static long GetUnUsedMemery() {
		// availMem is in bytes, so dividing by 1024 gives KiB: 2147483648 bytes give 2097152.
		ActivityManager am = (ActivityManager) activity.getSystemService(ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return mi.availMem / 1024;
	}

	public static long GetTotalMemery() {
		// Fallback of 1048576, returned when the file cannot be read.
		long mTotal = 1024 * 1024;
		String path = "/proc/meminfo";
		String content = null;
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(path), 8192);
			String line;
			// Only the first line is used, which on Linux is the MemTotal line.
			if ((line = br.readLine()) != null) {
				content = line;
			}

			// Takes the text between the first ':' and the first 'k': "MemTotal:  3946124 kB"
			// gives 3946124, a size in kB.
			int begin = content.indexOf(':');
			int end = content.indexOf('k');
			content = content.substring(begin + 1, end).trim();
			mTotal = Integer.parseInt(content);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return mTotal;

	}

	public static void SendBatterLevel(int level, int maxlevel) {
		// Uses float division, so level 45 of scale 100 sends "0.45"; a scale of 0 gives Infinity
		// or NaN instead of throwing.
		String msg = Float.toString((float) level / maxlevel);
		UnityPlayer.UnitySendMessage(SDKMan, "BatterCallBack", msg);
	}

	public static void SetLowBrightness(int brightness) {
		// Values of 1 or below, including zero and negatives, are raised to 1.
		if (brightness <= 1) {
			brightness = 1;
		}
		try {
			// Auto mode is switched to manual first so that the written level takes effect.
			if (Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
				Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
						Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
			}
			Log.e("SetLowBrightness", String.valueOf(brightness));
			Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
			// Set only after both writes succeed, so if a write throws, onResume keeps refreshing
			// the snapshot.
			IsLowBrightness = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void RecoverBrightness() {
		Log.e("RecoverBrightness", String.valueOf(ScreenBrightness));
		// Writes back the snapshot from onCreate or from the last onResume taken while the level
		// was not lowered.
		Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, ScreenBrightness);
		IsLowBrightness = false;
		// Auto mode returns only if the snapshot found it on; users in manual mode stay manual.
		if (IsAutoScreen_Brightness) {
			Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
					Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		}
	}

	public static void LocalNotify(String name, String title, String message, int time, boolean repeat) {
		Log.e("UE-Java-LocalNotify:::", "name:"+name+"title:"+title+"message:"+message+"time:"+time+"repeat:"+repeat);
		if (repeat) {
			
			// Each alarm gets the next ID value.
			AlarmReceiver.startAlarm(name, title, message, time,ID++, repeat);
			
		} else {
			AlarmReceiver.startAlarm(name, title, message, time,ID++, repeat);
		}
	}

	public static void CancelLocalNotify() {
		AlarmReceiver.clearNotification(activity);
	}

	public static void StopPush() {
		JPushInterface.stopPush(activity);
	}

	public static void ResumePush() {
		// Resumes only when JPush reports that push is stopped.
		if (IsPushStoped()) {
			JPushInterface.resumePush(activity);
		}
	}

	public static boolean IsPushStoped() {
		return JPushInterface.isPushStopped(activity);
	}

	public static void CopyTextToClipboard(String str) {
		Log.e("UE-Java-CopyTextToClipboard", "str:" + str);
		try {
			// A calling thread without a Looper gets one before the clipboard service is used;
			// threads that already have one are left as they are.
			if (Looper.myLooper() == null) {
				Looper.prepare();
			}

			// The test is strictly greater, so API 11 itself takes the android.text path.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				// The manager is cached here; GetTextFromClipboard fetches it as well.
				clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("data", str);
				clipboard.setPrimaryClip(clip);
				Log.e("UE-Java-CopyTextToClipboard", "android.content.ClipboardManager set str to primaryclip :" + str);
			} else {
				android.text.ClipboardManager c = (android.text.ClipboardManager) activity
						.getSystemService(Context.CLIPBOARD_SERVICE);
				c.setText(str);
				Log.e("UE-Java-CopyTextToClipboard", "android.text.ClipboardManager str to primaryclip :" + str);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static String GetTextFromClipboard() {
		String s = "";
		clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		if (clipboard != null && clipboard.hasPrimaryClip()) {
			// Only plain-text clips are read, and only their first item; anything else returns "".
			if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
				ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
				s = item.getText().toString();
			}
		}
		return s;
	}
}
