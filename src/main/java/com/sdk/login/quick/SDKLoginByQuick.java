/*
 * Connects the game to QuickSDK. onCreate sets up the SDK and registers its notifiers, and the
 * other lifecycle methods pass their events on to Sdk. login and logout hand their work to the UI
 * thread. QuickSDK notifiers return results to the game's init, login and logout callbacks. All of
 * this runs through one shared instance and its fields: the init flags, a deferred login action
 * and a stored switch-account user. onCreate must run before login or logout can do anything but
 * fail.
 */
package com.sdk.login.quick;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.log.quick.SDKLogMgrByQuick;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.sdk.config.SDKConfigMgr;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class SDKLoginByQuick {

	public SDKLoginByQuick() {
		_m_bIsInit = false;
	}

	/**
	 * Created eagerly, so getInstance returns this same object on each call.
	 */
	private static SDKLoginByQuick _m_cInstance = new SDKLoginByQuick();

	public static SDKLoginByQuick getInstance() {
		if (_m_cInstance == null)
			_m_cInstance = new SDKLoginByQuick();
		return _m_cInstance;
	}

	/**
	 * Kept from init; it also receives logouts and account switches that the game did not request.
	 */
	private _ISDKLoginInitByQuickCallBack _m_dInitCallBack;
	/**
	 * Overwritten on each login call; later QuickSDK login results are reported to whichever
	 * callback was stored last.
	 */
	private _ISDKLoginByQuickCallBack _m_cLoginCallBack;
	private boolean _m_bIsInit = false;// SDK是否初始化成功
	private Activity _m_activity = null;// Activity
	/**
	 * True from the moment onCreate starts SDK init until InitNotifier reports success or failure;
	 * login calls made in that window are deferred.
	 */
	private boolean isIniting = false;

	private interface Action {
		void execute();
	}

	/**
	 * Holds at most one pending login; a second login during init replaces the first.
	 */
	private Action onLateLogin = null;

	// -------------------------------------执行周期方法---------------------------------------------
	public void onCreate(final Activity activity, Bundle bundle) {
		_m_activity = activity;
		// If onCreate is already on the UI thread, this runs immediately, so init happens before
		// Sdk.onCreate below.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				QuickSDK.getInstance().setIsLandScape(true);
				// Notifiers are registered before init so that the init result has a listener to
				// reach.
				registerSDKNotifier();

				isIniting = true;
				Sdk.getInstance().init(_m_activity, SDKConfigMgr.ProductCode, SDKConfigMgr.productKey);
				// Set as soon as the init call returns, without waiting for InitNotifier, so
				// isInitSuc can be true while isIniting is still true.
				_m_bIsInit = true;

			}
		});

		Sdk.getInstance().onCreate(_m_activity);
	}

	public void onStart() {
		Sdk.getInstance().onStart(_m_activity);
	}

	public void onRestart() {
		Sdk.getInstance().onRestart(_m_activity);
	}

	public void onResume() {
		Sdk.getInstance().onResume(_m_activity);
	}

	public void onPause() {
		Sdk.getInstance().onPause(_m_activity);
	}

	public void onStop() {
		Sdk.getInstance().onStop(_m_activity);
	}

	public void onNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);
	}

	public void onDestroy() {
		Sdk.getInstance().onDestroy(_m_activity);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Sdk.getInstance().onActivityResult(_m_activity, requestCode, resultCode, data);
	}

	public void applicationOnCreate(Application application) {

	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}

	// -------------------------------------接口方法---------------------------------------------
	public boolean isInitSuc() {
		return _m_bIsInit;
	}

	/**
	 * Only records the callback and reports success; the SDK itself is initialized in onCreate. If
	 * InitNotifier succeeds later, the stored callback receives onSuc again.
	 */
	public void init(Activity _activity, _ISDKLoginInitByQuickCallBack _callback, boolean isDebug) {
		// 初始化日志
		SDKLogMgrByQuick.getInstance().setIsDebug(isDebug);

		// Without a callback there is nowhere to report, so the call only logs.
		if (null == _callback) {
			Log.e("Cys-SDK", "调用SDK初始化接口失败 _callback == null return");
			return;
		}
		if (_activity == null) {
			Log.e("Cys-SDK", "调用SDK初始化接口失败 null== _activity return");
			_callback.onFail();
			return;
		}
		_m_dInitCallBack = _callback;
		if (_m_bIsInit) {
			_callback.onSuc();
			return;
		}

		Log.i("Cys-SDK", "调用SDK初始化接口");
		_m_dInitCallBack.onSuc();
	}

	public void login(final Activity _activity, final boolean _isAutoLogin, final _ISDKLoginByQuickCallBack _callBack) {
		Log.i("Cys-SDK", "enter login function");
		// Stored before the null check, so a null callback here clears any earlier login callback.
		_m_cLoginCallBack = _callBack;
		if (isIniting) {
			Log.i("Cys-SDK", "onLateLogin??");
			// The closure clears itself and then calls login again with the same arguments.
			// InitNotifier runs it after isIniting is false, so the replay goes past this branch.
			onLateLogin = new Action() {
				@Override
				public void execute() {
					onLateLogin = null;
					login(_activity, _isAutoLogin, _callBack);

				}
			};
			return;
		}
		if (null == _callBack) {
			Log.e("Cys-SDK", "调用SDK登录接口失败 callback == null");
			return;
		}
		_m_cLoginCallBack = _callBack;
		if (_activity == null) {
			Log.e("Cys-SDK", "调用SDK登录接口失败 _activity == null");
			_loginFail();
			return;
		}
		if (!_m_bIsInit) {
			Log.e("Cys-SDK", "SDK没有初始化");
			_loginFail();
			return;
		}

		Log.i("Cys-SDK", "runOnUiThread");
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// SDK登录
				// 登录需要在主线程中运行
				if (_isAutoLogin && null != _m_dQuickSDKSwitchAccountUserInfo) {
					Log.i("Cys-SDK", "Switch info autologin");
					_loginSuccess(_m_dQuickSDKSwitchAccountUserInfo);
					_m_dQuickSDKSwitchAccountUserInfo = null;
				} else {
					// A manual login first logs the current user out, so the SDK shows its login
					// screen again.
					if (!_isAutoLogin) {
						Log.i("Cys-SDK", "logout");
						User.getInstance().logout(_activity);
					}
					Log.i("Cys-SDK", "Call quick login!");
					User.getInstance().login(_activity);
				}
			}
		});
	}

	public void logout(final Activity _activity, _ISDKLogoutByQuickCallBack _callback) {
		if (null == _callback) {
			Log.e("Cys-SDK", "调用SDK注销账号接口失败 callback == null");
			return;
		}
		if (_activity == null) {
			Log.e("Cys-SDK", "调用SDK注销账号接口失败 _activity == null");
			_callback.onFail();
			return;
		}
		if (!_m_bIsInit) {
			Log.e("Cys-SDK", "SDK没有初始化");
			_callback.onFail();
			return;
		}
		Log.i("Cys-SDK", "调用SDK注销账号接口");
		// Set only here; LogoutNotifier uses it to tell a game-requested logout from one started
		// by the SDK.
		_m_cLogoutCallBack = _callback;
		_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// SDK注销
				// 注销需要在主线程中运行
				User.getInstance().logout(_activity);
			}
		});
	}

	// ---------------------------------------QuickSDK接口回调
	private void registerSDKNotifier() {
		// 初始化SDK回调
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				// SDK初始化成功回调该接口
				Log.i("Cys-SDK", "SDK初始化成功回调");
				_m_bIsInit = true;
				isIniting = false;
				if (null != _m_dInitCallBack) {
					_m_dInitCallBack.onSuc();
				}
				// On success the deferred login runs right away; on failure it is dropped and the
				// login callback receives onLoginFail.
				if (onLateLogin != null) {
					onLateLogin.execute();
				}
			}

			@Override
			public void onFailed(String message, String trace) {
				// SDK初始化失败回调该接口
				isIniting = false;
				Log.i("Cys-SDK", "SDK初始化失败回调");
				if (null != _m_dInitCallBack) {
					_m_dInitCallBack.onFail();
				}
				if (onLateLogin != null) {
					onLateLogin = null;
					if (null != _m_cLoginCallBack) {
						_m_cLoginCallBack.onLoginFail();
					}
				}
			}
		});

		// 登录回调
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				// 登录用户信息，参见UserInfo类
				Log.i("Cys-SDK", "SDK登录成功回调");
				_loginSuccess(userInfo);
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.i("Cys-SDK", "SDK登录失败回调");
				_loginFail();
			}

			@Override
			public void onCancel() {
				// 取消登录回调该方法
				Log.i("Cys-SDK", "SDK登录取消回调");
				_loginFail();
			}
		});

		// 注销回调
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				Log.i("Cys-SDK", "SDK注销成功回调");
				// A game-requested logout is reported once and then cleared. Any later logout from
				// the SDK UI goes to the init callback's onLogout.
				if (null != _m_cLogoutCallBack) {
					Log.i("Cys-SDK", "SDK注销成功回调 判断SDK注销回调接口不为null，则回调注销成功");
					_m_cLogoutCallBack.onSuc();
					_m_cLogoutCallBack = null;
				} else if (null != _m_dInitCallBack) {
					Log.i("Cys-SDK",
							"SDK注销成功回调，判断SDK注销回调接口为null，则回调到初始化回调接口的注销成功接口");
					_m_dInitCallBack.onLogout();
				}
			}

			@Override
			public void onFailed(String message, String trace) {
				// 客户端不做任何处理
				Log.i("Cys-SDK", "SDK注销失败回调，客户端不做任何处理");
			}
		});

		// 切换账号，通过UserInfo来判断是否登陆成功
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				Log.i("Cys-SDK", "SDK切换账号成功回调");
				// Stored even when null; only a non-null value is used by the next auto-login.
				_m_dQuickSDKSwitchAccountUserInfo = userInfo;
				// 切换成功，userInfo为登录信息
				if (null != _m_dInitCallBack && null != userInfo) {
					Log.i("Cys-SDK", "SDK切换账号成功回调 且null != userInfo 则回调 onRestLogin接口 ");
					_m_dInitCallBack.onRestLogin();
				} else if (null != _m_dInitCallBack) {
					Log.i("Cys-SDK", "SDK切换账号成功回调 且null == userInfo 则回调 onLogout接口 ");
					_m_dInitCallBack.onLogout();
				}
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.i("Cys-SDK", "SDK切换账号失败回调，不做任何处理");
			}

			@Override
			public void onCancel() {
				Log.i("Cys-SDK", "SDK取消切换账号回调，不做任何处理");
			}
		});
	}

	public int getQuickSDKChannelType() {
		return Extend.getInstance().getChannelType();
	}

	/**
	 * Checks are made in order: no callback means only a log, and a null user or an uninitialized
	 * SDK means onLoginFail. Otherwise the result is a JSON object with token, product_code, uid
	 * and channel_code, for example {"token":"t1","product_code":"p","uid":"42","channel_code":9}.
	 */
	private void _loginSuccess(UserInfo _userInfo) {
		if (null == _m_cLoginCallBack) {
			Log.e("Cys-SDK", "调用SDK登录成功回调接口失败 _m_cLoginCallBack ==null");
			return;
		}
		if (null == _userInfo) {
			Log.e("Cys-SDK", "调用SDK登录成功回调接口失败 null == _userInfo");
			_m_cLoginCallBack.onLoginFail();
			return;
		}
		if (!_m_bIsInit) {
			Log.e("Cys-SDK", "SDK没有初始化");
			_m_cLoginCallBack.onLoginFail();
			return;
		}

		JSONObject _login_info = new JSONObject();
		try {

			_login_info.put("token", _userInfo.getToken());
			_login_info.put("product_code", SDKConfigMgr.ProductCode);// 固定配置，产品code
			_login_info.put("uid", _userInfo.getUID());
			_login_info.put("channel_code", getQuickSDKChannelType());

			_m_cLoginCallBack.onLoginSuc(SDKConfigMgr.ProductCode, _login_info);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("Cys-SDK", "调用SDK登录成功回调接口，但是读取参数json异常！");
			_m_cLoginCallBack.onLoginFail();
		}
	}

	/**
	 * Both branches report onLoginFail; they differ only in the log message.
	 */
	private void _loginFail() {
		if (null == _m_cLoginCallBack) {
			Log.e("Cys-SDK", "调用SDK登录失败回调接口失败 _m_cLoginCallBack == null");
			return;
		}

		if (!_m_bIsInit) {
			Log.e("Cys-SDK", "调用SDK登录失败回调接口失败 没有初始化");
			_m_cLoginCallBack.onLoginFail();
			return;
		}
		Log.i("Cys-SDK", "sdk 登录失败");
		_m_cLoginCallBack.onLoginFail();
	}

	private _ISDKLogoutByQuickCallBack _m_cLogoutCallBack;

	private UserInfo _m_dQuickSDKSwitchAccountUserInfo = null;

}
