/*
 * A mutable holder for a card charge request's product id, uid, token, seri, mathe, MNCC and
 * platform order id. The constructor sets all seven values, and each has a setter to replace it
 * later.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge;

public final class SylatorVNPTCardChargeRequestBean {
	private String productId;
	private String uid;
	private String token;
	private String seri;
	private String mathe;
	private String MNCC;
	private String platformOrderID;
	
	/**
	 * The seven String parameters follow the order productId, uid, token, seri, mathe, MNCC,
	 * platformOrderID. A misordered call compiles silently and sends values under the wrong
	 * fields.
	 */
	public SylatorVNPTCardChargeRequestBean(String productId, String uid,
			String token, String seri,  String mathe, String MNCC,String platformOrderID) {
		super();
		this.productId = productId;
		this.uid = uid;
		this.token = token;
		this.seri = seri;
		this.mathe = mathe;
		this.MNCC = MNCC;
		this.platformOrderID = platformOrderID;
	}

	@Override
	public String toString() {
		return "SylatorMyCardChargeRequestBean [productId=" + productId
				+ ", uid=" + uid + ", token=" + token + ", seri=" + seri
				+ ", mathe=" + mathe + "[MNCC=" + MNCC + "]";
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

	public String getMathe() {
		return mathe;
	}

	public void setMathe(String mathe) {
		this.mathe = mathe;
	}

	public String getMNCC() {
		return MNCC;
	}

	/**
	 * The parameter is named mNCC, so the unqualified MNCC on the left is the field.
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
