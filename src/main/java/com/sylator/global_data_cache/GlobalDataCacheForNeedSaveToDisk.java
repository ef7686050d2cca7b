package com.sylator.global_data_cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Data that must survive a restart of the app:
 * the login info (in the application's preferences) and the queue of payment callbacks the
 * server has not taken yet (a serialized map in the application's files dir, each bean under a
 * key of its own). The queue is read and written under this class's lock, because the payment
 * timer thread and the main thread both use it.
 */
public final class GlobalDataCacheForNeedSaveToDisk {

	private static final String TAG = GlobalDataCacheForNeedSaveToDisk.class.getSimpleName();
	private static final String LOGIN_PREFERENCES_NAME = "sylator_user_login_info";
	private static final String KEY_UID = "uid";
	private static final String KEY_TOKEN = "token";
	private static final String KEY_UNAME = "uname";
	private static final String PAYMENT_QUEUE_FILE_NAME = "sylator_payment_queue";

	private GlobalDataCacheForNeedSaveToDisk() {
	}

	private static SharedPreferences getLoginPreferences() {
		// Precondition: SylatorSDK has its application set before any method here runs.
		return SylatorSDK.getInstance.getApplication().getSharedPreferences(LOGIN_PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Saves the login info; null clears the saved one.
	 */
	public static void setUserLoginInfo(SylatorLoginRespondBean userLoginInfo) {
		// Clearing first means no field of an earlier login survives, and null leaves nothing
		// saved.
		SharedPreferences.Editor editor = getLoginPreferences().edit().clear();
		if (userLoginInfo != null) {
			// A null value removes the key, so info with a null uid reads back as no login.
			editor.putString(KEY_UID, userLoginInfo.getUid());
			editor.putString(KEY_TOKEN, userLoginInfo.getToken());
			editor.putString(KEY_UNAME, userLoginInfo.getUname());
		}
		editor.commit();
	}

	/**
	 * @return the saved login info, or null when none is saved
	 */
	public static SylatorLoginRespondBean getUserLoginInfo() {
		SharedPreferences preferences = getLoginPreferences();
		// The uid key alone marks saved info; token and uname may come back null.
		if (!preferences.contains(KEY_UID)) {
			return null;
		}
		return new SylatorLoginRespondBean(preferences.getString(KEY_UID, null), preferences.getString(KEY_TOKEN, null), preferences.getString(KEY_UNAME, null));
	}

	/**
	 * Queues a payment callback the server has not taken, to be sent again by
	 * processPaymentFromDeviceFileSystem.
	 */
	public static synchronized void addPaymentToDeviceFileSystem(SylatorPaymentCallBackRequestBean paymentCallBackRequestBean) {
		// Read, change and write all happen under the one lock, so a concurrent add or remove is
		// not lost.
		LinkedHashMap<String, SylatorPaymentCallBackRequestBean> queue = readPaymentQueue();
		// A random key per entry lets equal beans queue separately and lets each success remove
		// exactly its own entry.
		queue.put(UUID.randomUUID().toString(), paymentCallBackRequestBean);
		writePaymentQueue(queue);
	}

	/**
	 * Sends every queued payment callback to the server again; each one the server takes is
	 * removed from the queue, each one that fails stays for the next run.
	 */
	public static void processPaymentFromDeviceFileSystem() {
		LinkedHashMap<String, SylatorPaymentCallBackRequestBean> queue;
		synchronized (GlobalDataCacheForNeedSaveToDisk.class) {
			// Only the read holds the lock and the requests run without it. Entries added
			// meanwhile wait for the next run.
			queue = readPaymentQueue();
		}
		for (Map.Entry<String, SylatorPaymentCallBackRequestBean> entry : queue.entrySet()) {
			final String key = entry.getKey();
			// Entries still queued when this runs again are sent again; the first success removes
			// them.
			SimpleNetworkEngineSingleton.getInstance.requestDomainBean(entry.getValue(), new IRespondBeanAsyncResponseListener<Object>() {
				@Override
				public void onSuccess(Object respondBean) {
					removePayment(key);
				}

				@Override
				public void onFailure(SylatorErrorBean errorBean) {
					DebugLog.e(TAG, "queued payment callback failed, kept for the next run: " + errorBean);
				}
			});
		}
	}

	private static synchronized void removePayment(String key) {
		// Re-reads the file rather than using the copy the sends started from, so entries added
		// since are kept.
		LinkedHashMap<String, SylatorPaymentCallBackRequestBean> queue = readPaymentQueue();
		// A key already gone, as after a second success for the same entry, leaves the file
		// untouched.
		if (queue.remove(key) != null) {
			writePaymentQueue(queue);
		}
	}

	private static File getPaymentQueueFile() {
		return new File(SylatorSDK.getInstance.getApplication().getFilesDir(), PAYMENT_QUEUE_FILE_NAME);
	}

	/**
	 * @return the queue on disk; empty when there is no file or it cannot be read
	 */
	@SuppressWarnings("unchecked")
	private static LinkedHashMap<String, SylatorPaymentCallBackRequestBean> readPaymentQueue() {
		File file = getPaymentQueueFile();
		if (!file.exists()) {
			return new LinkedHashMap<>();
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			// A file that cannot be read back, such as after the bean class changed, counts as
			// empty, and the next write replaces it.
			return (LinkedHashMap<String, SylatorPaymentCallBackRequestBean>) in.readObject();
		} catch (Exception e) {
			DebugLog.e(TAG, "readPaymentQueue", e);
			return new LinkedHashMap<>();
		}
	}

	private static void writePaymentQueue(LinkedHashMap<String, SylatorPaymentCallBackRequestBean> queue) {
		// The whole map is written over the old file each time. A failed write is only logged and
		// the caller goes on.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getPaymentQueueFile()))) {
			out.writeObject(queue);
		} catch (Exception e) {
			DebugLog.e(TAG, "writePaymentQueue", e);
		}
	}
}
