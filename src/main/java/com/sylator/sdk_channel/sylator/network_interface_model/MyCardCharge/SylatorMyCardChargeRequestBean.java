/*
 * Holds the values a caller supplies for a MyCard charge.
 * MyCardChargeParseNetRequestDomainBeanToDD reads productId, seri, mathe, MNCC and platformOrderID
 * from it, but takes uid and token from the SDK login info instead of from this bean. All fields
 * can be changed through setters.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge;

/**MyCard充值的网络请求ＰJSON键值对对应类
 * 
 */
public final class SylatorMyCardChargeRequestBean {
	
	//***************************************************** INSTNCE MEMBER *********************************************************
	private String productId ;				//Eagamebox平台分配给开发商产品ID号。
	private String uid ;								//用户的uid。
	private String token ;							//用户的token。
	private String seri;
	private String mathe;
	private String MNCC;							//手機的國碼
	private String platformOrderID;

	/**
	 * No value is checked here; empty values are caught only when the request parser runs.
	 */
	public SylatorMyCardChargeRequestBean(String productId, String uid, String token, String seri, String mathe, String MNCC, String platformOrderID){
		this.productId = productId;
		this.uid = uid;
		this.token = token;
		this.seri = seri;
		this.mathe = mathe;
		this.MNCC = MNCC;
		this.platformOrderID = platformOrderID;
	}

	/**
	 * The text lists productId, uid, token, seri, mathe and MNCC; platformOrderID is not included.
	 */
	@Override
	public String toString() {
		return "SylatorMyCardChargeRequestBean [productId=" + productId
				+ ", uid=" + uid + ", token=" + token
				+ ", seri=" + seri + ", mathe=" + mathe
				+ "[MNCC=" + MNCC + "]";
	}
	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getSeri() {
		return seri;
	}

	public void setSeri(String seri) {
		this.seri = seri;
	}

	public String getMNCC() {
		return MNCC;
	}

	public String getMathe() {
		return mathe;
	}

	public void setMathe(String mathe) {
		this.mathe = mathe;
	}

	/**
	 * The setter's parameter is spelled mNCC, and assigning to MNCC writes the field because no
	 * local variable shadows it.
	 */
	public void setMNCC(String mNCC) {
		MNCC = mNCC;
	}
	
	public String getPlatformOrderID() {
		return platformOrderID;
	}

	public void setPlatformOrderID(String platformOrderID) {
		this.platformOrderID = platformOrderID;
	}

	
	
	
}
