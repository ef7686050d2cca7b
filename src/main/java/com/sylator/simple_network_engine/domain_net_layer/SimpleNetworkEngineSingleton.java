/*
 * Runs each request on a pool thread. send finds the request bean's helper class by the bean's
 * class name, builds the form fields, performs the HTTP exchange, checks the JSON "code" field and
 * hands the root to the helper's parser. The result, either a respond bean or a SylatorErrorBean,
 * is posted to the main looper, where the listener gets onSuccess or onFailure once. Every failure
 * goes through error(), which also records it in SdkLogCollectionSingleton.
 */
package com.sylator.simple_network_engine.domain_net_layer;

import android.os.Handler;
import android.os.Looper;

import com.sylator.platform_sdk.NetRequestHandleOfFuture;
import com.sylator.sdk_channel.sylator.EngineHelperForSylator;
import com.sylator.sdk_log_collection.SdkLogCollectionSingleton;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.simple_network_engine.net_layer.INetRequestHandle;
import com.sylator.toolutils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Sends a request bean to its endpoint off the main thread and calls the listener once, on the
 * main looper, with the parsed respond bean or an error bean.
 * The server answers {"code":0,"msg":"...","data":{...}}; any other code is an error with its msg.
 */
public enum SimpleNetworkEngineSingleton {

	getInstance;

	private final String TAG = getClass().getSimpleName();
	/**
	 * This limit applies separately to connecting and to reading.
	 */
	private static final int TIMEOUT_MILLIS = 15000;
	/**
	 * A cached pool creates threads as needed, so concurrent requests do not queue behind one
	 * another.
	 */
	private final ExecutorService executorService = Executors.newCachedThreadPool();
	private final Handler handlerInMainLooper = new Handler(Looper.getMainLooper());

	public <K, V> INetRequestHandle requestDomainBean(final K requestBean, final IRespondBeanAsyncResponseListener<V> listener) {
		FutureTask<Void> futureTask = new FutureTask<>(new Callable<Void>() {
			@Override
			public Void call() {
				// send catches every Exception and returns an error bean instead, so the posted
				// runnable only has to decide by type.
				final Object result = send(requestBean);
				handlerInMainLooper.post(new Runnable() {
					@Override
					public void run() {
						// With a null listener the request still runs and any error is still
						// recorded, but nobody is told the result.
						if (listener == null) {
							return;
						}
						if (result instanceof SylatorErrorBean) {
							listener.onFailure((SylatorErrorBean) result);
						} else {
							// This is an unchecked cast, so the caller's listener type has to
							// match what the helper's parser returns.
							listener.onSuccess((V) result);
						}
					}
				});
				return null;
			}
		});
		executorService.execute(futureTask);
		return new NetRequestHandleOfFuture(futureTask);
	}

	/**
	 * @return the respond bean, or a SylatorErrorBean
	 */
	private <K> Object send(K requestBean) {
		try {
			if (requestBean == null) {
				throw new IllegalArgumentException("requestBean is null");
			}
			// The mapping is keyed by the fully qualified class name, so a subclass of a mapped
			// bean finds no helper.
			Class<? extends IDomainBeanHelper> helperClass = EngineHelperForSylator.getInstance.netRequestBeanMapping().get(requestBean.getClass().getName());
			if (helperClass == null) {
				throw new IllegalArgumentException("no IDomainBeanHelper for " + requestBean.getClass().getName());
			}
			// A new helper is created per request by reflection, so helper classes need an
			// accessible no-argument constructor. A reflection failure ends in the generic catch
			// as a client error.
			IDomainBeanHelper<K, Object> helper = helperClass.newInstance();
			Map<String, String> form = helper.parseNetRequestDomainBeanToDataDictionaryFunction().parseNetRequestBeanToDataDictionary(requestBean);
			String answer;
			try {
				answer = exchange(helper.specialUrlPath(requestBean), helper.httpRequestMethod(), encode(form));
			} catch (IOException e) {
				// I/O failures (connect, timeout, or an HTTP error status with no body) become
				// code -1004 with the exception text appended.
				return error(SylatorErrorCodeEnum.kErrorCodeEnum_Net_Error.getCode(), SylatorErrorCodeEnum.kErrorCodeEnum_Net_Error.getMessage() + ": " + e);
			}
			JSONObject root;
			try {
				root = new JSONObject(answer);
			} catch (JSONException e) {
				return error(SylatorErrorCodeEnum.kErrorCodeEnum_Server_Data_Error.getCode(), SylatorErrorCodeEnum.kErrorCodeEnum_Server_Data_Error.getMessage());
			}
			// A missing code defaults to -1005, so an answer without a code is treated as an
			// error. Example: {"msg":"x"} gives error(-1005,"x"), while {"code":0,"data":{}} goes
			// on to the parser.
			int code = root.optInt("code", SylatorErrorCodeEnum.kErrorCodeEnum_Server_Data_Error.getCode());
			if (code != 0) {
				return error(code, root.optString("msg", SylatorErrorCodeEnum.kErrorCodeEnum_Server_Data_Error.getMessage()));
			}
			// The parser receives the whole root object, not only "data".
			return helper.parseNetResponseDataToNetRespondBeanFunction().parseNetResponseDataToNetRespondBean(root);
		} catch (SylatorException e) {
			return error(e.getCode(), e.getMessage());
		} catch (Exception e) {
			// Other failures, such as a null bean, a missing mapping or a throwing form builder,
			// become -1001 with the exception's message.
			return error(SylatorErrorCodeEnum.kErrorCodeEnum_Client_Error.getCode(), e.getLocalizedMessage());
		}
	}

	private SylatorErrorBean error(int code, String msg) {
		SylatorErrorBean errorBean = new SylatorErrorBean(code, msg);
		// Every error is recorded under the method name "requestDomainBean", whichever step
		// failed.
		SdkLogCollectionSingleton.getInstance.recordLog(TAG, "requestDomainBean", errorBean.toString());
		return errorBean;
	}

	private static String encode(Map<String, String> form) throws IOException {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> field : form.entrySet()) {
			// Example: fields a=1 and b="x y" give "a=1&b=x+y". Fields follow the map's iteration
			// order, and a null value is sent as empty.
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
		}
		return body.toString();
	}

	private String exchange(String url, String method, String body) throws IOException {
		boolean isGet = "GET".equalsIgnoreCase(method);
		DebugLog.i(TAG, method + " " + url);
		// For GET the form goes into the query string, and an empty form adds no "?".
		HttpURLConnection connection = (HttpURLConnection) new URL(isGet && body.length() > 0 ? url + "?" + body : url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			// Other methods are uppercased, so "post" becomes "POST".
			connection.setRequestMethod(isGet ? "GET" : method.toUpperCase());
			if (!isGet) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			int status = connection.getResponseCode();
			// Statuses of 400 and above are read from the error stream, so a JSON error body still
			// reaches the code check in send.
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			if (in == null) {
				throw new IOException("HTTP " + status);
			}
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				answer.write(buffer, 0, n);
			}
			in.close();
			// An error status with an empty body throws here and so ends up as a network error.
			if (status >= 400 && answer.size() == 0) {
				throw new IOException("HTTP " + status);
			}
			return answer.toString("UTF-8");
		} finally {
			// The connection is released in finally, even when reading or writing threw.
			connection.disconnect();
		}
	}
}
