/*
 * Drives the WeChat extension as the AIR host does: init runs before every test, then login or pay
 * is called, and the activity WXAPIFactory starts in answer runs until it finishes.
 * WXAPIFactory.answer sets the errCode and code of the next answer only. The tests check the toast
 * and status event each errCode gives, in both packages' entry activities.
 */
package com.belrivan.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.belrivan.ane.extension.WXSdkExtension;
import com.belrivan.ane.utils.AppConstants;
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrario.tianheiiapppay.AirHostExample;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXTest {
	/**
	 * The six string arguments handed to pay. The tests check only how the answer is handled, not
	 * these values.
	 */
	private static final String[] PAY_ARGS = {"nonce", "Sign=WXPay", "1900000109", "wx2017", "1490840662", "s="};
	private final List<String> events = new ArrayList<>();
	private FREContext context;

	@Before
	public void init() {
		// Each test gets a new context on a fresh activity, so events always begins with init's
		// init_complete_event.
		context = new WXSdkExtension().createContext("");
		context.host = (code, level) -> events.add(code + " " + level);
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		call("init", "wx0123");
	}

	/** Calls the function as the AIR side does; returns the intent of the activity that WeChat answers in. */
	private Intent call(String name, String... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		context.getFunctions().get(name).call(context, objects);
		// Null when the call started no activity.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** WeChat answers errCode; the answer goes to the given app's activity. Returns its toast, or "" for none. */
	private String answer(String entry, int errCode, String name, String... args) throws Exception {
		WXAPIFactory.answer(errCode, "CODE");
		// Keeps WeChat's answer in the intent but retargets it to the named entry class, so the
		// other package's activity handles it too.
		Intent answer = call(name, args).setClassName(RuntimeEnvironment.getApplication(), entry);
		int toasts = ShadowToast.shownToastCount();
		assertTrue(AirHostExample.startAndFinish(answer).isFinishing());
		return ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : "";
	}

	@Test
	public void initRegistersTheApp() {
		assertEquals("wx0123", AppConstants.APP_ID);
		assertNotNull(AppConstants.MAIN_API);
		assertEquals(List.of("init_complete_event 初始化完成"), events);
	}

	@Test
	public void loginAnswersInThisAppsEntryActivity() throws Exception {
		WXAPIFactory.answer(ErrCode.ERR_OK, "C0DE");
		Activity activity = AirHostExample.startAndFinish(call("login"));
		assertEquals(com.telrario.tianheiiapppay.wxapi.WXEntryActivity.class, activity.getClass());
		assertTrue(activity.isFinishing());
		assertEquals("用户同意授权", ShadowToast.getTextOfLatestToast());
		assertEquals("auth_complete_event C0DE", events.get(1));
	}

	@Test
	public void loginAnswersOfBothApps() throws Exception {
		for (String app : new String[] {"com.telrario.tianheiiapppay", "com.lantemex.qbkilltext"}) {
			String entry = app + ".wxapi.WXEntryActivity";
			// Each errCode gives its own toast. -1 is none of the named codes and gives 用户授权失败.
			assertEquals("用户拒绝授权", answer(entry, ErrCode.ERR_AUTH_DENIED, "login"));
			assertEquals("用户取消授权", answer(entry, ErrCode.ERR_USER_CANCEL, "login"));
			assertEquals("用户授权失败", answer(entry, -1, "login"));
			assertEquals("用户同意授权", answer(entry, ErrCode.ERR_OK, "login"));
		}
		// On success the event carries the code itself (CODE, from answer) instead of a message.
		// The list is expected once for each package.
		List<String> app = List.of("auth_complete_event 用户拒绝授权", "auth_complete_event 用户取消授权",
				"auth_complete_event 用户授权失败", "auth_complete_event CODE");
		assertEquals(Stream.of(List.of("init_complete_event 初始化完成"), app, app).flatMap(List::stream).toList(), events);
	}

	@Test
	public void payAnswersInThisAppsPayEntryActivity() throws Exception {
		// Pay answers carry no code.
		WXAPIFactory.answer(ErrCode.ERR_OK, null);
		Activity activity = AirHostExample.startAndFinish(call("pay", PAY_ARGS));
		assertEquals(com.telrario.tianheiiapppay.wxapi.WXPayEntryActivity.class, activity.getClass());
		assertTrue(activity.isFinishing());
		assertEquals("pay_complete_event 支付成功", events.get(1));
	}

	@Test
	public void payAnswersOfBothApps() throws Exception {
		for (String app : new String[] {"com.telrario.tianheiiapppay", "com.lantemex.qbkilltext"}) {
			String entry = app + ".wxapi.WXPayEntryActivity";
			assertEquals("取消支付", answer(entry, ErrCode.ERR_USER_CANCEL, "pay", PAY_ARGS));
			assertEquals("支付失败", answer(entry, -1, "pay", PAY_ARGS));
			// A successful pay shows no toast, yet it still dispatches 支付成功, as checked below.
			assertEquals("", answer(entry, ErrCode.ERR_OK, "pay", PAY_ARGS));
		}
		List<String> app = List.of("pay_complete_event 取消支付", "pay_complete_event 支付失败", "pay_complete_event 支付成功");
		assertEquals(Stream.of(List.of("init_complete_event 初始化完成"), app, app).flatMap(List::stream).toList(), events);
	}
}
