package com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;

/**
 * The engine only hands over answers whose code is 0 (an unknown account comes back as an error),
 * and their data is empty, so any answer here is a success.
 */
public final class ForgotPasswordParseNetResponseDataToNetRespondBean implements IParseNetResponseDataToNetRespondBean<SylatorForgotPasswordRespondBean> {

	/**
	 * netRespondData is never read, so its content, even null, cannot make this parse fail. Each
	 * call returns a new bean.
	 */
	@Override
	public SylatorForgotPasswordRespondBean parseNetResponseDataToNetRespondBean(Object netRespondData) throws SylatorException {
		return new SylatorForgotPasswordRespondBean();
	}
}
