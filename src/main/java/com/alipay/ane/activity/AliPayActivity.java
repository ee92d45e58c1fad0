/*
 * Starts one Alipay payment for the order string passed in the intent extras and reports the
 * result back to AIR. The SDK call blocks, so payV2 runs it on a worker thread and posts the
 * result map to mHandler on the main thread. There the handler maps the status to a success or
 * failure text, shows it as a toast, sends it as JSON through the static
 * AliPaySdkExtension.freContext, then finishes the activity. createContext must therefore have run
 * before any result arrives. authV2 follows the same thread-then-handler path but only shows a
 * toast, so each activity instance serves a single request.
 */
package com.alipay.ane.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.ane.extension.AliPaySdkExtension;
import com.alipay.ane.utils.AuthResult;
import com.alipay.ane.utils.DefinitionEventName;
import com.alipay.ane.utils.PayResult;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Description: AliPaySdk Android端实例
 * </p>
 */
public class AliPayActivity extends FragmentActivity {
	
	public static final int SDK_PAY_FLAG = 1;
	public static final int SDK_AUTH_FLAG = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The intent must carry extras with key orderInfo, as PayFunction sets them; if it was
		// started with no extras, getExtras returns null and this line throws.
		Bundle mBundle = getIntent().getExtras();
		String payInfo = mBundle.getString("orderInfo");
		
		// Returns at once after starting the worker thread; the activity stays open until the
		// handler calls finish.
		payV2(payInfo);
		
	}	
	
	/**
	 * Built in a field initializer during construction on the main thread, so this Handler is
	 * bound to the main looper and handleMessage runs there even when a worker thread sends the
	 * message.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					String resultCode = "";
					// Only status "9000" counts as success; any other status, including a null
					// one, which TextUtils.equals compares without throwing, is reported as
					// failure.
					if (TextUtils.equals(resultStatus, "9000")) {
						resultCode = "支付成功";
					} else {
						resultCode = "支付失败";
					}	  
					Toast.makeText(AliPayActivity.this,
							resultCode, Toast.LENGTH_SHORT).show();
					// The AIR side receives a JSON object whose single key resultCode holds the
					// Chinese success or failure text.
					JSONObject resultObj = new JSONObject();
					try {
						resultObj.put("resultCode", resultCode);
					} catch (JSONException e) {
					}
					AliPaySdkExtension.freContext.dispatchStatusEventAsync(DefinitionEventName.PAY_COMPLETE_EVENT,
							resultObj.toString());	
					break;
				}
				case SDK_AUTH_FLAG: {
					@SuppressWarnings("unchecked")
					AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
					String resultStatus = authResult.getResultStatus();

					// 判断resultStatus 为“9000”且result_code
					// 为“200”则代表授权成功
					if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
						Toast.makeText(AliPayActivity.this,
								"授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
					} else {
						// 其他状态值则为授权失败
						Toast.makeText(AliPayActivity.this,
								"授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
					}
					break;
				}
				default:
					break;
			}
			// Runs for every message, including unknown codes, so the activity always closes after
			// its first result.
			AliPayActivity.this.finish();
		};
	};
	
	/**
	 * 支付宝支付业务示例
	 */
	public void payV2(final String orderInfo) {
		
		final Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				try {
					// PayTask.payV2 blocks until the user leaves the payment flow, which is why
					// this runs on the worker thread and not on the main thread.
					PayTask alipay = new PayTask(AliPayActivity.this);
					// 调用支付接口，获取支付结果
					Map<String, String> result = alipay.payV2(orderInfo, true);
					
					Message msg = new Message();
		            msg.what = SDK_PAY_FLAG;
		            msg.obj = result;
		            mHandler.sendMessage(msg);
		            
				} catch (Exception e) {
					Log.i("Error", "payV2 Error = " + e.getStackTrace());
					// On any exception an empty map is still sent under SDK_PAY_FLAG, so the
					// handler runs, dispatches a payment event and finishes the activity rather
					// than leaving it open.
					mHandler.sendMessage(mHandler.obtainMessage(SDK_PAY_FLAG, new HashMap<String, String>()));
				}
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/**
	 * 支付宝授权业务示例
	 */
	public void authV2(final String authInfo) {
		// Same pattern as payV2, but there is no catch here, so an exception from the SDK ends the
		// thread without any message reaching the handler.
		Runnable authRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造AuthTask 对象
				AuthTask authTask = new AuthTask(AliPayActivity.this);
				// 调用授权接口，获取授权结果
				Map<String, String> result = authTask.authV2(authInfo, true);

				Message msg = new Message();
				msg.what = SDK_AUTH_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		Thread authThread = new Thread(authRunnable);
		authThread.start();
	}
	
	/**
	 * 获取支付宝 SDK 版本号
	 */
	public void getSDKVersion() {
		// Runs on the caller's thread and only shows the version as a toast.
		PayTask payTask = new PayTask(this);
		String version = payTask.getVersion();
		Toast.makeText(this, version, Toast.LENGTH_SHORT).show();
	}
	
}
