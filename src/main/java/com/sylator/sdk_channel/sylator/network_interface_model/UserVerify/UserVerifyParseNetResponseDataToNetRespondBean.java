/*
 * Extracts the message field from a user-verify response's "data" object into a respond bean. Any
 * failure to reach that object yields a bean whose message is null instead of an error.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.toolutils.JSONTools;

import org.json.JSONObject;

public final class UserVerifyParseNetResponseDataToNetRespondBean implements IParseNetResponseDataToNetRespondBean<SylatorUserVerifyRespondBean> {

	@Override
	public SylatorUserVerifyRespondBean parseNetResponseDataToNetRespondBean(Object netRespondData) throws SylatorException {
		
		JSONObject rootJsonObject = null;
		// A ClassCastException from the cast, or any other exception here, is caught and ignored.
		// rootJsonObject then stays null.
		try {
			rootJsonObject = JSONTools.optJSONObject((JSONObject) netRespondData, "data");
		} catch (Exception e) {
			
		}
		String message = null;
		if (rootJsonObject != null) {
			message = JSONTools.optString(rootJsonObject, UserVerifyFieldsConstant.RespondBean.message.name());
		}
		
		// The message is null when the data object was missing or unreadable, and otherwise
		// whatever JSONTools.optString returned.
		return new SylatorUserVerifyRespondBean(message);
	}
}
