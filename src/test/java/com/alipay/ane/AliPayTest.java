/*
 * Drives the Alipay extension as the AIR host does: it creates the context, records its events,
 * calls pay and runs the AliPayActivity that pay starts until that activity finishes.
 * PayTask.answer sets the outcome of the next SDK call only; with none set, the call gets 6001,
 * and the tests check the toasts and events that follow.
 */
package com.alipay.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.alipay.ane.activity.AliPayActivity;
import com.alipay.ane.extension.AliPaySdkExtension;
import com.alipay.sdk.app.PayTask;
import com.telrario.tianheiiapppay.AirHostExample;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AliPayTest {
	/**
	 * Every status event the context dispatches, in order, as "code level". JUnit makes a new test
	 * instance for each test, so each test starts with an empty list.
	 */
	private final List<String> events = new ArrayList<>();

	/** The AIR side calls pay; Android starts the activity that it asks for and runs it until it finishes. */
	private AliPayActivity pay(String orderInfo) throws Exception {
		FREContext context = new AliPaySdkExtension().createContext("");
		context.host = (code, level) -> events.add(code + " " + level);
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		context.getFunctions().get("pay").call(context, new FREObject[] {FREObject.newObject(orderInfo)});
		// Pay must start an activity instead of paying on the calling thread, and the intent must
		// carry orderInfo unchanged.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(orderInfo, started.getStringExtra("orderInfo"));
		AliPayActivity activity = (AliPayActivity) AirHostExample.startAndFinish(started);
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void payIsPaidOnlyWhenAlipayAnswers9000() throws Exception {
		pay("app_id=1&biz_content={\"subject\":\"a,b\"}&sign=x=");
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		PayTask.answer("9000", "{}");
		pay("app_id=1");
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("pay_complete_event {\"resultCode\":\"支付失败\"}",
				"pay_complete_event {\"resultCode\":\"支付成功\"}"), events);
	}

	@Test
	public void authSucceedsOnlyWith9000AndResultCode200() throws Exception {
		AliPayActivity activity = pay("app_id=1");
		// Each row gives resultStatus, result and the expected toast. Only 9000 together with
		// result_code 200 gives 授权成功, and the quotes around auth_code are removed from the shown
		// value.
		String[][] cases = {
				{"9000", "success=\"true\"&result_code=\"200\"&auth_code=\"A1\"", "授权成功\nauthCode:A1"},
				{"9000", "result_code=\"1005\"&auth_code=\"A2\"", "授权失败authCode:A2"},
				{"6001", "result_code=\"200\"", "授权失败authCode:null"}};
		for (String[] c : cases) {
			PayTask.answer(c[0], c[1]);
			// Counting toasts before the call lets the wait tell this call's toast from earlier
			// ones.
			int toasts = ShadowToast.shownToastCount();
			activity.authV2("app_id=1&target_id=t");
			AirHostExample.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void sdkVersionIsShown() throws Exception {
		pay("app_id=1").getSDKVersion();
		// getSDKVersion shows PayTask's version as a toast.
		assertEquals(new PayTask(null).getVersion(), ShadowToast.getTextOfLatestToast());
	}
}
