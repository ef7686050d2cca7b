/*
 * Yields a new empty respond bean for every reply without reading netRespondData, so a malformed
 * body cannot make this step throw.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;

/**paymentCallBack的网络请求解析类; "data" 里没有字段, 走到这里即服务器已接受
 * 
 */
public final class PaymentCallBackParseNetResponseDataToNetRespondBean implements
		IParseNetResponseDataToNetRespondBean<SylatorPaymentCallBackRespondBean> {

	@Override
	public SylatorPaymentCallBackRespondBean parseNetResponseDataToNetRespondBean(
			Object netRespondData) throws SylatorException {

		// A fresh instance per call; nothing is kept between calls.
		return new SylatorPaymentCallBackRespondBean();
	}

}
