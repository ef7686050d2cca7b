/*
 * Runs the SDK's account dialog as one FrameLayout whose content is swapped between login,
 * register, forgot-password, bind-account, change-password and a transit view, each built in
 * initAllView with a callback object defined here. Login-type requests go through
 * SylatorSDK.requestCommand. On success they put the transit view in the frame, set its bind and
 * change-password options from the uname suffix, and call requestUserVerify. A passed verification
 * and several transit actions post one shared runnable with a 2000 ms delay, and leaving the
 * transit view removes it. When the runnable fires, loginSucessedHandler reports the login info to
 * the SDKCommand, may open the transit view's jump URL, and dismisses the dialog.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword.SylatorForgotPasswordRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword.SylatorForgotPasswordRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.Register.SylatorRegisterRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.SylatorTryGameUserBindRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.SylatorUserVerifyRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.SylatorUserVerifyRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.TryGameLogin.SylatorTryGameLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.facebook.SylatorFacebookLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.bindAccountView.BindAccountView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.bindAccountView.IBindAccount;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.changePasswordView.ChangePasswordView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.changePasswordView.IChangePassword;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.forgotPasswordView.ForgotPasswordView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.forgotPasswordView.IForgotPassword;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.loginView.ILogin;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.loginView.LoginView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.registerView.IRegister;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.registerView.RegisterView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.transitBeforeEnteringGameView.ITransitBeforeEnteringGame;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.transitBeforeEnteringGameView.TransitBeforeEnteringGameView;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.ToolsFunctionForThisProgect;

public class AccountDialog extends Dialog {
	private static final String TAG = "com.sylator.AccountDialog";
	
	/**
	 * Most recently constructed instance, set in the constructor; getAccountDialog and
	 * showFacebook read it, so a newer dialog replaces an older one here.
	 */
	private static AccountDialog accountDialog;
	private Context context;
	
	/**
	 * Command whose onSdkSuccess receives the login info when loginSucessedHandler runs.
	 */
	private SDKCommand commandForCallback;
	private boolean forceLoginView;
	private String message;

	/**
	 * Created without a Looper argument, so it is bound to the thread that constructs the dialog,
	 * and the delayed runnable runs on that thread.
	 */
	private Handler handler = new Handler();

	private BindAccountView bindAccountView;
	/**
	 * Static, so every instance shares this one reference; initAllView replaces it on each
	 * onCreate.
	 */
	private static TransitBeforeEnteringGameView transitBeforeEnteringGameView;
	private LoginView loginView;
	private RegisterView registerView;
	private ForgotPasswordView forgotPasswordView;
	private ChangePasswordView changePasswordView;

	/**
	 * 主内容布局
	 */
	private FrameLayout frameLayout;

	/**
	 * 用于在登录成功的时候延时执行的runnable
	 */
	private Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			loginSucessedHandler();
		}
	};
	
	/**
	 * Register view callbacks: submit sends the request with the progress dialog shown from
	 * onBegin to onEnd, and back returns to the login view.
	 */
	private IRegister iRegister = new IRegister() {

		@Override
		public void submit(SylatorRegisterRequestBean registerRequestBean) {
			SylatorSDK.getInstance.requestCommand(context, registerRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>() {

				@Override
				public void onSuccess(SylatorLoginRespondBean respondBean) {
					// The transit view takes the frame now; its 2000 ms countdown starts once user
					// verification succeeds.
					ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
					requestUserVerify();
				}

				@Override
				public void onFailure(SylatorErrorBean errorBean) {
					Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onBegin() {
					SylatorSDK.getInstance.showGameProgressDialog(context);
				}

				@Override
				public void onEnd() {
					SylatorSDK.getInstance.dismissGameProgressDialog();
				}
			});
		}

		@Override
		public void back() {
			ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, loginView);
			loginView.show();
		}
	};
	
	/**
	 * Login view callbacks. Each network path shows the progress dialog from onBegin to onEnd, and
	 * on failure it only toasts the server message, so the login view stays in place.
	 */
	private ILogin iLogin = new ILogin() {
		
		@Override
		public void tryGame() {
			SylatorTryGameLoginRequestBean tryGameLoginRequestBean = new SylatorTryGameLoginRequestBean();
			SylatorSDK.getInstance.requestCommand(context, tryGameLoginRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>() {

				@Override
				public void onSuccess(SylatorLoginRespondBean respondBean) {
					ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
					// A trial account gets the bind option and no change-password option.
					transitBeforeEnteringGameView.setShowBindAccount(true);
					transitBeforeEnteringGameView.setShowChangePassword(false);
					
					requestUserVerify();
				}

				@Override
				public void onFailure(SylatorErrorBean errorBean) {
					Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onBegin() {
					SylatorSDK.getInstance.showGameProgressDialog(context);
				}

				@Override
				public void onEnd() {
					SylatorSDK.getInstance.dismissGameProgressDialog();
				}
			});
		}

		@Override
		public void register() {
			ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, registerView);
		}

		@Override
		public void loginForgotPasswort() {
			ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, forgotPasswordView);
		}

		@Override
		public void login(SylatorLoginRequestBean loginRequestBean) {
			SylatorSDK.getInstance.requestCommand(context, loginRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>() {

				@Override
				public void onSuccess(SylatorLoginRespondBean respondBean) {
					ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
					String uname = SylatorSDK.getInstance.getUserLoginInfo().getUname();
					// The uname suffix picks the transit options. Names ending in neither suffix
					// get the options of a normal account.
					if (uname.endsWith("@mobile")) {
						// Example: "player@mobile" lands here; "player@facebook" hides both
						// options, and "player" shows only change password.
						transitBeforeEnteringGameView.setShowBindAccount(true);
						transitBeforeEnteringGameView.setShowChangePassword(false);
					} else if (uname.endsWith("@facebook")) {
						transitBeforeEnteringGameView.setShowBindAccount(false);
						transitBeforeEnteringGameView.setShowChangePassword(false);
					} else {
						transitBeforeEnteringGameView.setShowBindAccount(false);
						transitBeforeEnteringGameView.setShowChangePassword(true);
					}
					
					requestUserVerify();
				}

				@Override
				public void onFailure(SylatorErrorBean errorBean) {
					Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onBegin() {
					SylatorSDK.getInstance.showGameProgressDialog(context);
				}

				@Override
				public void onEnd() {
					SylatorSDK.getInstance.dismissGameProgressDialog();
				}
			});
		}

		@Override
		public void facebookLogin() {
			SylatorFacebookLoginRequestBean facebookLoginRequestBean = new SylatorFacebookLoginRequestBean();
			SylatorSDK.getInstance.requestCommand(context, facebookLoginRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>() {

				@Override
				public void onSuccess(SylatorLoginRespondBean respondBean) {
					// Success goes through showFacebook, which shows the static instance and runs
					// a suffix check and user verification like password login.
					showFacebook();
				}

				@Override
				public void onFailure(SylatorErrorBean errorBean) {
					Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onBegin() {
					SylatorSDK.getInstance.showGameProgressDialog(context);
				}

				@Override
				public void onEnd() {
					SylatorSDK.getInstance.dismissGameProgressDialog();
				}
			});
		}
	};

	/**
	 * Bind view callbacks; both outcomes return to the transit view and restart the 2000 ms entry
	 * countdown.
	 */
	private IBindAccount iBindAccount = new IBindAccount() {
		
		@Override
		public void submitBind(SylatorTryGameUserBindRequestBean tryGameUserBindRequestBean) {
			SylatorSDK.getInstance.requestCommand(context, tryGameUserBindRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>() {
				
				@Override
				public void onSuccess(SylatorLoginRespondBean respondBean) {
					ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
					// The account is now bound, so the bind option is hidden; user verification is
					// not repeated on this path.
					transitBeforeEnteringGameView.setShowBindAccount(false);
					transitBeforeEnteringGameView.show();
					
					handler.postDelayed(runnable, 2000);
				}
				
				@Override
				public void onFailure(SylatorErrorBean errorBean) {
					Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onBegin() {
					SylatorSDK.getInstance.showGameProgressDialog(context);
				}

				@Override
				public void onEnd() {
					SylatorSDK.getInstance.dismissGameProgressDialog();
				}
			});
		}
		
		@Override
		public void cancel() {
			ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
			transitBeforeEnteringGameView.show();
			// Cancel skips binding and resumes automatic entry.
			handler.postDelayed(runnable, 2000); 
		}
	};
	
	/**
	 * Transit view actions. Each action that leaves the transit view first removes the pending
	 * runnable, so the game is not entered while another view is open; facebookShare does nothing.
	 */
	private ITransitBeforeEnteringGame iTransitBeforeEnteringGame = new ITransitBeforeEnteringGame() {
		
		@Override
		public void facebookShare() {
		}
		
		@Override
		public void changePassword() {
			handler.removeCallbacks(runnable);
			ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, changePasswordView);
			changePasswordView.show();
		}
		
		@Override
		public void changeAccount() {
			handler.removeCallbacks(runnable);
			ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, loginView);
			loginView.show();
		}
		
		@Override
		public void bindAccount() {
			handler.removeCallbacks(runnable);
			ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, bindAccountView);
			bindAccountView.show();
		}
	};
	
	private IChangePassword iChangePassword = new IChangePassword() {
		
		@Override
		public void submitChange(SylatorChangePasswordRequestBean changePasswordRequestBean) {
			// The request is asynchronous, so the transit view shown below appears before the
			// response arrives.
			SylatorSDK.getInstance.requestCommand(context, changePasswordRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorChangePasswordRespondBean>() {
				
				@Override
				public void onSuccess(SylatorChangePasswordRespondBean respondBean) {
					// The transit view is already in the frame, so success only restarts the
					// countdown.
					handler.postDelayed(runnable, 2000);
				}
				
				@Override
				public void onFailure(SylatorErrorBean errorBean) {
					Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
					// Failure puts the change-password view back over the transit view so the user
					// can retry; no countdown is posted.
					ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, changePasswordView);
				}

				@Override
				public void onBegin() {
					SylatorSDK.getInstance.showGameProgressDialog(context);
				}

				@Override
				public void onEnd() {
					SylatorSDK.getInstance.dismissGameProgressDialog();
				}
			});
			ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
			transitBeforeEnteringGameView.show();
		}
		
		@Override
		public void cancel() {
			ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
			transitBeforeEnteringGameView.show();
			// Cancel restarts the countdown that changePassword removed.
			handler.postDelayed(runnable, 2000); 
		}
	};
	
	/**
	 * Forgot-password callbacks; a successful submit and back both lead to the login view.
	 */
	private IForgotPassword iForgotPassword = new IForgotPassword() {
		
		@Override
		public void submit(SylatorForgotPasswordRequestBean forgotPasswordRequestBean) {
			SylatorSDK.getInstance.requestCommand(context, forgotPasswordRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorForgotPasswordRespondBean>() {
				
				@Override
				public void onSuccess(SylatorForgotPasswordRespondBean respondBean) {
					ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, loginView);
					loginView.show();
				}
				
				@Override
				public void onFailure(SylatorErrorBean errorBean) {
					Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onBegin() {
					SylatorSDK.getInstance.showGameProgressDialog(context);
				}

				@Override
				public void onEnd() {
					SylatorSDK.getInstance.dismissGameProgressDialog();
				}
			});
		}
		
		@Override
		public void back() {
			ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, loginView);
			loginView.show();
		}
	};
	
	/**
	 * forceLoginView true forces the login view even when login info exists. message is the text
	 * the transit view shows when forceLoginView is false.
	 */
	public AccountDialog(Context context, SDKCommand commandForCallback, boolean forceLoginView, String message) {
		super(context);
		this.context = context;
		// Taps outside the dialog do not close it.
		this.setCanceledOnTouchOutside(false);
		// Registers this instance as the one getAccountDialog and showFacebook use.
		accountDialog = this;
		
		this.commandForCallback = commandForCallback;
		this.forceLoginView = forceLoginView;
		this.message = message;
	}
	
	/**
	 * Runs when the 2000 ms runnable fires. Removing the runnable first drops any other pending
	 * post of it, so entry happens once even if several paths posted it. The login info must be
	 * non-null: uname is appended to the welcome text, and the info is passed to onSdkSuccess
	 * before the dialog closes.
	 */
	private void loginSucessedHandler() {
		handler.removeCallbacks(runnable);
		String uname = SylatorSDK.getInstance.getUserLoginInfo().getUname();
		Toast.makeText(context, context.getResources().getString(R.string.toast_welcome_back) + uname, Toast.LENGTH_SHORT).show();
		commandForCallback.onSdkSuccess(SylatorSDK.getInstance.getUserLoginInfo());
		// A non-null jump URL is opened with an ACTION_VIEW intent after the callback; the dialog
		// is dismissed either way.
		if (transitBeforeEnteringGameView.getJumpUrl() != null) {
			Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(transitBeforeEnteringGameView.getJumpUrl());   
            intent.setData(content_url);  
            context.startActivity(intent);
		}
		this.dismiss();
	}
	
	/**
	 * 根据登录状态显示过渡页面或登录页面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setSoftInputMode(
		        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//限制键盘弹出时的跟随界面变化的效果 
		// requestWindowFeature must run before setContentView, as Android rejects feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The views and their callbacks must exist before the branch below places one of them in
		// the frame.
		initAllView();
		this.setContentView(R.layout.account_dialog_view_layout);

		// Every screen change goes through this layout, and it stays null until onCreate reaches
		// this line.
		frameLayout = (FrameLayout) findViewById(R.id.account_dialog_layout);

		// Existing login info and forceLoginView false skip the login screen. The transit view shows
		// and the game is entered automatically after 2000 ms.
		if (SylatorSDK.getInstance.getUserLoginInfo() != null && !forceLoginView) {
			
			String uname = SylatorSDK.getInstance.getUserLoginInfo().getUname();
			ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
			transitBeforeEnteringGameView.setMessage(message);
			if (uname.endsWith("@mobile")) {
				transitBeforeEnteringGameView.setShowBindAccount(true);
				transitBeforeEnteringGameView.setShowChangePassword(false);
			} else if (uname.endsWith("@facebook")) {
				// Unlike the login path, this branch leaves the bind flag untouched, and names
				// with neither suffix set no flag, so the transit view keeps the values it already
				// holds.
				transitBeforeEnteringGameView.setShowChangePassword(false);
			} 
			transitBeforeEnteringGameView.show();
			
			handler.postDelayed(runnable, 2000);
		} else {
			ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, loginView);
			loginView.show();
			// The login view opens with the soft keyboard hidden.
			ToolsFunctionForThisProgect.hideSoftInput(context, loginView);
		}
		
	}
	
	/**
	 * 初始化主要页面
	 */
	private void initAllView() {
		transitBeforeEnteringGameView = new TransitBeforeEnteringGameView(context, iTransitBeforeEnteringGame);
		loginView = new LoginView(context, iLogin);
		bindAccountView = new BindAccountView(context, iBindAccount);
		changePasswordView = new ChangePasswordView(context, iChangePassword);
		forgotPasswordView = new ForgotPasswordView(context, iForgotPassword);
		// Every onCreate creates fresh views and overwrites the static transit view field.
		registerView = new RegisterView(context, iRegister);
	}
	
	/**
	 * 进行用户校验<br>
	 * 获取信息
	 */
	private void requestUserVerify() {
		// Builds the request from the product id and the stored uid, uname and token. The login
		// info must be non-null, which holds after the login requests above succeed. This listener
		// has no onBegin or onEnd, so no progress dialog is shown during verification.
		SylatorUserVerifyRequestBean request = new SylatorUserVerifyRequestBean(SylatorSDK.getInstance.getSdkParams().getProductId(),
				SylatorSDK.getInstance.getUserLoginInfo().getUid(),
				SylatorSDK.getInstance.getUserLoginInfo().getUname(),
				SylatorSDK.getInstance.getUserLoginInfo().getToken());
		SylatorSDK.getInstance.requestCommand(context, request, new IRespondBeanAsyncResponseListener<SylatorUserVerifyRespondBean>() {

			@Override
			public void onSuccess(SylatorUserVerifyRespondBean respondBean) {
				// The server message replaces the transit view's text, then the 2000 ms countdown
				// starts.
				transitBeforeEnteringGameView.setMessage(respondBean.getMessage());
				transitBeforeEnteringGameView.show();

				handler.postDelayed(runnable, 2000);
			}

			@Override
			public void onFailure(SylatorErrorBean errorBean) {
				// As in NativeLoginCommand, a failed check sends the user back to the login view.
				Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
				ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, loginView);
				loginView.show();
			}
		});
	}
	
	/**
	 * 设置成不接受返回按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Because super is not called, the key is neither tracked nor consumed, so Dialog's back
		// handling never runs and the back key does not close the dialog.
		return false;
	}

	public static AccountDialog getAccountDialog() {
		// Null until the first AccountDialog is constructed; after that, the latest one.
		return accountDialog;
	}
	
	/**
	 * facebook登录成功后的回调操作
	 */
	public void showFacebook() {
		// Shows the instance held in the static field, which is the most recently constructed
		// dialog.
		accountDialog.show();
		ToolsFunctionForThisProgect.getAdaptiveScreenSizeView(context, frameLayout, transitBeforeEnteringGameView);
		String uname = SylatorSDK.getInstance.getUserLoginInfo().getUname();
		if (uname.endsWith("@mobile")) {
			transitBeforeEnteringGameView.setShowBindAccount(true);
			transitBeforeEnteringGameView.setShowChangePassword(false);
		} else if (uname.endsWith("@facebook")) {
			transitBeforeEnteringGameView.setShowBindAccount(false);
			// Names with neither suffix set no flag here, so unlike password login the
			// change-password option is not turned on.
			transitBeforeEnteringGameView.setShowChangePassword(false);
		}
		requestUserVerify();
	}
}
