/*
 * Base of the SDK's commands. A caller fills a command through the setters, then run() moves to
 * the main looper and calls the subclass's execute(). The subclass reports back by calling
 * onSdkSuccess or onSdkFailure, and each of these posts the listener call and then end() to the
 * main looper, so listeners always get results on that thread. handlerInMainLooper must be set
 * before run or either report method is called, since all three post through it.
 */
package com.sylator.platform_sdk;

import android.content.Context;
import android.os.Handler;

import com.sylator.sdk_log_collection.SdkLogCollectionSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;

import java.util.concurrent.FutureTask;

/**
 * One SDK command, made by SylatorSDK.requestCommand for a request bean. execute() runs on the
 * main looper, since commands open dialogs and activities; it ends in onSdkSuccess or
 * onSdkFailure, whose listener calls are posted to the main looper too.
 */
public abstract class SDKCommand<K, V> implements Runnable {

	protected Context context;
	protected K requestBean;
	private Handler handlerInMainLooper;
	private FutureTask<V> future;
	private IRespondBeanAsyncResponseListener<V> respondBeanAsyncResponseListener;

	public void setContext(Context context) {
		this.context = context;
	}

	public void setHandlerInMainLooper(Handler handlerInMainLooper) {
		this.handlerInMainLooper = handlerInMainLooper;
	}

	public void setFuture(FutureTask<V> future) {
		this.future = future;
	}

	public void setNetRequestBean(K requestBean) {
		this.requestBean = requestBean;
	}

	public void setRespondBeanAsyncResponseListener(IRespondBeanAsyncResponseListener<V> respondBeanAsyncResponseListener) {
		this.respondBeanAsyncResponseListener = respondBeanAsyncResponseListener;
	}

	protected abstract void execute();

	@Override
	public void run() {
		// run may be called off the main thread; execute itself only starts when the main looper
		// reaches this post.
		handlerInMainLooper.post(new Runnable() {
			@Override
			public void run() {
				try {
					execute();
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception from execute becomes a failure with the client error code and
					// the exception's localized message, so the listener still gets a result and
					// end() still runs.
					onSdkFailure(getClass().getSimpleName(), new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_Client_Error.getCode(), e.getLocalizedMessage()));
				}
			}
		});
	}

	public void onSdkSuccess(final V respondBean) {
		handlerInMainLooper.post(new Runnable() {
			@Override
			public void run() {
				// A null listener is allowed; end() is still reached and then does nothing.
				if (respondBeanAsyncResponseListener != null) {
					respondBeanAsyncResponseListener.onSuccess(respondBean);
				}
				end();
			}
		});
	}

	public void onSdkFailure(String tag, final SylatorErrorBean errorBean) {
		// The log is written on the caller's thread before the post; errorBean must not be null,
		// since its toString is called here.
		SdkLogCollectionSingleton.getInstance.recordLog(tag, "onSdkFailure", errorBean.toString());
		handlerInMainLooper.post(new Runnable() {
			@Override
			public void run() {
				if (respondBeanAsyncResponseListener != null) {
					respondBeanAsyncResponseListener.onFailure(errorBean);
				}
				end();
			}
		});
	}

	private void end() {
		// onEnd is called only for listeners with UI control, after their onSuccess or onFailure.
		if (respondBeanAsyncResponseListener instanceof IRespondBeanAsyncResponseListenerWithUIControl) {
			((IRespondBeanAsyncResponseListenerWithUIControl<V>) respondBeanAsyncResponseListener).onEnd();
		}
	}
}
