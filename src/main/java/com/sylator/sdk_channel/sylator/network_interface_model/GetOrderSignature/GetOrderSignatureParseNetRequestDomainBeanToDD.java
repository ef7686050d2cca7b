/*
 * Checks a request to get an order signature and turns it into a flat string map of request
 * parameters. The map's keys are the enum constant names from
 * GetOrderSignatureDatabaseFieldsConstant.RequestBean. Most fields come from the request bean, but
 * uid and uname come from the SDK's current login info, so a user must be logged in first. The
 * first missing or empty value stops the build with an IllegalArgumentException whose message is a
 * localized string from the app's resources.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class GetOrderSignatureParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SylatorGetOrderSignatureRequestBean>{

	@Override
	public Map<String,String> parseNetRequestBeanToDataDictionary(
			SylatorGetOrderSignatureRequestBean netRequestDomainBean)
			throws Exception {
		// A null bean is rejected before anything else, because every later step reads from it.
		if (netRequestDomainBean == null)
			throw new IllegalArgumentException("netRequestDomainBean is null!");

		//类型不对
		if (netRequestDomainBean instanceof SylatorGetOrderSignatureRequestBean == false)
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_RequestBeanTypeError));

		// The login info supplies uid and uname below, so calling this before login fails here,
		// before any field is checked.
		if(SylatorSDK.getInstance.getUserLoginInfo()==null){
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_FirstLoginSecondCallGetOrderSignature));
		}

		//检查参数
		String channel = netRequestDomainBean.getChannel();
		String partenerOrderID = netRequestDomainBean.getPartenerOrderID();
		String goodsName = netRequestDomainBean.getGoodsName();
		String goodsId = netRequestDomainBean.getGoodsId();
		String serverID = netRequestDomainBean.getServerID();
		// Login info is read again for each field, so it must not change between these two calls.
		String uid = SylatorSDK.getInstance.getUserLoginInfo().getUid();
		String uname = SylatorSDK.getInstance.getUserLoginInfo().getUname();
		
		// The checks run in this order, and the first failing one decides the message.
		// TextUtils.isEmpty treats both null and "" as missing.
		if (TextUtils.isEmpty(channel))
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_channelIsNull));

		if (TextUtils.isEmpty(partenerOrderID))
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_partenerOrderIDIsNull));

		if (TextUtils.isEmpty(goodsName))
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_goodsNameIsNull));

		if (TextUtils.isEmpty(goodsId))
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_goodsNameIsNull));

		if (TextUtils.isEmpty(uid))
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_uidIsNull));
		if (TextUtils.isEmpty(uname))
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_unameIsNull));
		if (TextUtils.isEmpty(serverID))
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.framework_tips_netRequestBean_valid_test_serverIDIsNull));

        
		// Each key is an enum constant's name(), so renaming a constant changes the parameter name
		// sent to the server.
		Map<String,String> dictionary = new HashMap<String, String>();

		dictionary.put(GetOrderSignatureDatabaseFieldsConstant.RequestBean.channel.name(), channel);
		dictionary.put(GetOrderSignatureDatabaseFieldsConstant.RequestBean.partenerOrderID.name(), partenerOrderID);

		dictionary.put(GetOrderSignatureDatabaseFieldsConstant.RequestBean.goodsId.name(), goodsId);
		dictionary.put(GetOrderSignatureDatabaseFieldsConstant.RequestBean.goodsName.name(), goodsName);
		dictionary.put(GetOrderSignatureDatabaseFieldsConstant.RequestBean.uid.name(), uid);
		dictionary.put(GetOrderSignatureDatabaseFieldsConstant.RequestBean.uname.name(), uname);
		dictionary.put(GetOrderSignatureDatabaseFieldsConstant.RequestBean.serverID.name(), serverID);	
		// extraParameters is optional. When it is null or empty, its key is left out entirely, so
		// the map holds seven entries, or eight when it is present.
		if(!TextUtils.isEmpty(netRequestDomainBean.getExtraParameters())){
			dictionary.put(GetOrderSignatureDatabaseFieldsConstant.RequestBean.extraParameters.name(), netRequestDomainBean.getExtraParameters());
		}

		return dictionary;
	}

}
