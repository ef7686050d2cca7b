/*
 * Carries the order details a caller supplies for getting a platform order ID; five fields are
 * fixed at construction, while the extra parameters can be set afterwards.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

/**获取平台订单ID的网络请求类; uid 和 uname 由请求解析类从登录信息中取得
 * 
 */
public final class SylatorGetOrderSignatureRequestBean {

	private final String channel;
	private final String partenerOrderID;
	private final String goodsId;
	private final String goodsName;
	private final String serverID;
	/**
	 * Not final and not set by the constructor, so it stays null unless setExtraParameters is
	 * called before the request is sent.
	 */
	private String extraParameters;

	public SylatorGetOrderSignatureRequestBean(String channel, String partenerOrderID, String goodsId, String goodsName, String serverID) {
		this.channel = channel;
		this.partenerOrderID = partenerOrderID;
		this.goodsId = goodsId;
		this.goodsName = goodsName;
		this.serverID = serverID;
	}

	public String getChannel() {
		return channel;
	}

	public String getPartenerOrderID() {
		return partenerOrderID;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getServerID() {
		return serverID;
	}

	public String getExtraParameters() {
		return extraParameters;
	}

	/**
	 * Can be called any number of times; the last value given is the one kept.
	 */
	public void setExtraParameters(String extraParameters) {
		this.extraParameters = extraParameters;
	}

}
