/*
 * Builds, once, two lookup tables from a request-bean class name to an implementation class: one
 * to the SDKCommand subclass for that bean, and one to the IDomainBeanHelper that gives the
 * request-data parser, response parser, URL path and HTTP method. The constructor registers 26
 * command entries and 16 net entries through command() and net(). Fifteen bean classes are in both
 * tables, the command-only beans all come from sdk_command_model packages, and
 * SylatorThirdPartyLoginRequestBean has only a net entry. Callers read both tables through getters
 * that return read-only views.
 */
package com.sylator.sdk_channel.sylator;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.ChangePasswordDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword.ForgotPasswordDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword.SylatorForgotPasswordRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.GetOrderSignatureDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPayment.GetPaymentDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPayment.SylatorGetPaymentRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod.GetPaymentMethodDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod.SylatorGetPaymentMethodRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.Log.LogDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.Log.SylatorLogRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge.MyCardChargDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge.SylatorMyCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.Register.RegisterDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.Register.SylatorRegisterRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.RoleLevelChanged.RoleChangedDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.RoleLevelChanged.SylatorRoleChangedRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.ThirdPartyLogin.SylatorThirdPartyLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.ThirdPartyLogin.ThirdPartyLoginDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.SylatorTryGameUserBindRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.TryGameUserBindDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge.SylatorUPayCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge.UPayCardChargeDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.SylatorUserVerifyRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.UserVerifyDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.SylatorVNPTCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.VNPTCardChargeDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.login.LoginDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.PaymentCallBackDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.ChangePassword.ChangePasswordCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.ForgotPassword.ForgotPasswordCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.GetOrderSignature.GetOrderSignatureCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.GetPayment.GetPaymentCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.GetPaymentMethod.GetPaymentMethodCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.Register.RegisterCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.RoleLevelChanged.RoleChangedCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.TryGameLogin.SylatorTryGameLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.TryGameLogin.TryGameLoginCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.TryGameUserBind.TryGameUserBindCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.UPayCardCharge.UPayCardChargeCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.UserVerify.UserVerifyCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.VNPTCardCharge.VNPTCardChargeCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.facebook.FacebookCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.facebook.SylatorFacebookLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.googlePay.GooglePayCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.googlePay.SylatorGooglePayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.log.LogCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.login.LoginCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_pin.MolPinCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_pin.SylatorMolPinRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_wallet.MolWelletCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_wallet.SylatorMolWalletRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mycard.MycardChargeCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.mycard.MycardCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.mycard.SylatorMycardRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.NativeLoginCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.SylatorNativeLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.NativePayCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.paymentCallBack.PaymentCallBackCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.PaypalCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.SylatorPaypalRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.upayweb.SylatorUPayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.upayweb.UPayCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.vnpt.SylatorVNPTRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.vnpt.VNPTCommand;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The two tables the SDK dispatches on, both keyed by the request bean's class name: the
 * SDKCommand that SylatorSDK.requestCommand runs, and the IDomainBeanHelper the network engine
 * sends with.
 */
public enum EngineHelperForSylator {

	/**
	 * The single enum constant makes the tables one per class loader, built when the enum class is
	 * first initialized.
	 */
	getInstance;

	/**
	 * Keyed by Class.getName(), the fully qualified name, so a lookup must use the bean's
	 * getName() and not getSimpleName(). Values are command classes, not instances.
	 */
	private final Map<String, Class<? extends SDKCommand>> sdkCommandMapping = new HashMap<>();
	/**
	 * Keyed the same way as sdkCommandMapping; values are helper classes, not instances.
	 */
	private final Map<String, Class<? extends IDomainBeanHelper>> netRequestBeanMapping = new HashMap<>();

	/**
	 * Both maps are written only here. Registering a bean class twice in one table keeps the later
	 * entry, because HashMap.put replaces the old value.
	 */
	EngineHelperForSylator() {
		// Native login and pay, try-game login and Facebook login are command-only: looking up
		// these beans in netRequestBeanMapping returns null.
		command(SylatorNativeLoginRequestBean.class, NativeLoginCommand.class);
		command(SylatorNativePayRequestBean.class, NativePayCommand.class);
		command(SylatorTryGameLoginRequestBean.class, TryGameLoginCommand.class);
		command(SylatorFacebookLoginRequestBean.class, FacebookCommand.class);
		// This entry and each one after it up to the UPayCardCharge bean come from
		// network_interface_model packages and also have a net() entry below, so the same bean
		// class selects a command here and a helper there.
		command(SylatorLoginRequestBean.class, LoginCommand.class);
		command(SylatorRegisterRequestBean.class, RegisterCommand.class);
		command(SylatorTryGameUserBindRequestBean.class, TryGameUserBindCommand.class);
		command(SylatorChangePasswordRequestBean.class, ChangePasswordCommand.class);
		command(SylatorForgotPasswordRequestBean.class, ForgotPasswordCommand.class);
		command(SylatorUserVerifyRequestBean.class, UserVerifyCommand.class);
		command(SylatorLogRequestBean.class, LogCommand.class);
		command(SylatorRoleChangedRequestBean.class, RoleChangedCommand.class);
		command(SylatorGetOrderSignatureRequestBean.class, GetOrderSignatureCommand.class);
		command(SylatorGetPaymentRequestBean.class, GetPaymentCommand.class);
		command(SylatorGetPaymentMethodRequestBean.class, GetPaymentMethodCommand.class);
		// This is the payment-callback bean that GlobalDataCacheForNeedSaveToDisk queues on disk
		// and sends again through SimpleNetworkEngineSingleton.requestDomainBean.
		command(SylatorPaymentCallBackRequestBean.class, PaymentCallBackCommand.class);
		// The MyCardCharge bean and the later Mycard bean are separate classes with separate
		// commands. Their keys differ in both package and name, so neither entry replaces the
		// other.
		command(SylatorMyCardChargeRequestBean.class, MycardChargeCommand.class);
		command(SylatorVNPTCardChargeRequestBean.class, VNPTCardChargeCommand.class);
		command(SylatorUPayCardChargeRequestBean.class, UPayCardChargeCommand.class);
		// Google Pay through UPay are payment-channel beans with commands only; none of them has a
		// net() entry.
		command(SylatorGooglePayRequestBean.class, GooglePayCommand.class);
		command(SylatorPaypalRequestBean.class, PaypalCommand.class);
		command(SylatorMolPinRequestBean.class, MolPinCommand.class);
		command(SylatorMolWalletRequestBean.class, MolWelletCommand.class);
		command(SylatorMycardRequestBean.class, MycardCommand.class);
		// The VNPT and UPay beans here are distinct from the VNPTCardCharge and UPayCardCharge
		// beans above, which are registered in both tables.
		command(SylatorVNPTRequestBean.class, VNPTCommand.class);
		command(SylatorUPayRequestBean.class, UPayCommand.class);

		// Helper entries: every bean here except the third-party login one also has a command
		// entry above.
		net(SylatorLoginRequestBean.class, LoginDomainBeanHelper.class);
		net(SylatorRegisterRequestBean.class, RegisterDomainBeanHelper.class);
		// This is the only net entry without a command, so looking up this bean in
		// sdkCommadMapping returns null.
		net(SylatorThirdPartyLoginRequestBean.class, ThirdPartyLoginDomainBeanHelper.class);
		net(SylatorTryGameUserBindRequestBean.class, TryGameUserBindDomainBeanHelper.class);
		net(SylatorChangePasswordRequestBean.class, ChangePasswordDomainBeanHelper.class);
		net(SylatorForgotPasswordRequestBean.class, ForgotPasswordDomainBeanHelper.class);
		net(SylatorUserVerifyRequestBean.class, UserVerifyDomainBeanHelper.class);
		net(SylatorRoleChangedRequestBean.class, RoleChangedDomainBeanHelper.class);
		net(SylatorLogRequestBean.class, LogDomainBeanHelper.class);
		net(SylatorGetOrderSignatureRequestBean.class, GetOrderSignatureDomainBeanHelper.class);
		net(SylatorGetPaymentRequestBean.class, GetPaymentDomainBeanHelper.class);
		net(SylatorGetPaymentMethodRequestBean.class, GetPaymentMethodDomainBeanHelper.class);
		net(SylatorMyCardChargeRequestBean.class, MyCardChargDomainBeanHelper.class);
		// Pairs with the payment-callback bean that GlobalDataCacheForNeedSaveToDisk passes to
		// requestDomainBean.
		net(SylatorPaymentCallBackRequestBean.class, PaymentCallBackDomainBeanHelper.class);
		net(SylatorVNPTCardChargeRequestBean.class, VNPTCardChargeDomainBeanHelper.class);
		net(SylatorUPayCardChargeRequestBean.class, UPayCardChargeDomainBeanHelper.class);
	}

	/**
	 * The bean is taken as Class<?>, and only its name is stored, so bean classes need no common
	 * base type to be registered.
	 */
	private void command(Class<?> requestBean, Class<? extends SDKCommand> command) {
		sdkCommandMapping.put(requestBean.getName(), command);
	}

	/**
	 * Same as command(): only the bean's fully qualified name becomes the key.
	 */
	private void net(Class<?> requestBean, Class<? extends IDomainBeanHelper> helper) {
		netRequestBeanMapping.put(requestBean.getName(), helper);
	}

	/**
	 * Returns a read-only view of the live map, not a copy, and put on it throws
	 * UnsupportedOperationException. The map is filled only in the constructor, so the view does
	 * not change afterwards.
	 */
	public Map<String, Class<? extends SDKCommand>> sdkCommadMapping() {
		return Collections.unmodifiableMap(sdkCommandMapping);
	}

	/**
	 * Read-only view of the helper table, with the same rules as sdkCommadMapping().
	 */
	public Map<String, Class<? extends IDomainBeanHelper>> netRequestBeanMapping() {
		return Collections.unmodifiableMap(netRequestBeanMapping);
	}
}
