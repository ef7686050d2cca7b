/*
 * Builds the reply bean for the log call without reading netRespondData. Any reply, whatever its
 * contents, gives a fresh SylatorLogRespondBean with no fields.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Log;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;

/**Log的网络请求解析类
 * 
 *
 */
public final class LogParseNetResponseDataToNetRespondBean implements
		IParseNetResponseDataToNetRespondBean<SylatorLogRespondBean> {

	@Override
	public SylatorLogRespondBean parseNetResponseDataToNetRespondBean(
			Object netRespondData) throws SylatorException {
		
		SylatorLogRespondBean respondBean = new SylatorLogRespondBean();
		return respondBean;
	}

}
