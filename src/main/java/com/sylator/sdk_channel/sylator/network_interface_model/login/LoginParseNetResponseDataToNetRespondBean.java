/*
 * Builds the account respond bean from a login reply and refuses any reply missing one of its
 * three account fields.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

import android.text.TextUtils;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.toolutils.JSONTools;

import org.json.JSONObject;

/**
 * Reads uid, token and uname from the answer's "data". The register, third-party login and bind
 * answers have the same shape, so their helpers use this parser too.
 */
public final class LoginParseNetResponseDataToNetRespondBean implements IParseNetResponseDataToNetRespondBean<SylatorLoginRespondBean> {

	@Override
	public SylatorLoginRespondBean parseNetResponseDataToNetRespondBean(Object netRespondData) throws SylatorException {
		// The cast assumes the engine hands over a JSONObject; another type fails with
		// ClassCastException rather than SylatorException.
		JSONObject rootJsonObject = JSONTools.optJSONObject((JSONObject) netRespondData, "data");
		String uid = JSONTools.optString(rootJsonObject, LoginFieldsConstant.RespondBean.uid.name());
		String token = JSONTools.optString(rootJsonObject, LoginFieldsConstant.RespondBean.token.name());
		String uname = JSONTools.optString(rootJsonObject, LoginFieldsConstant.RespondBean.uname.name());

		// Checked in the order uid, token, uname; for example, a reply with uid and uname but an
		// empty token fails with the token message.
		if (TextUtils.isEmpty(uid)) {
			throw new SylatorException("Key parameters missing :uid");
		}
		if (TextUtils.isEmpty(token)) {
			throw new SylatorException("Key parameters missing :token");
		}
		if (TextUtils.isEmpty(uname)) {
			throw new SylatorException("Key parameters missing :uname");
		}

		// Reached only with all three values non-empty.
		return new SylatorLoginRespondBean(uid, token, uname);
	}
}
