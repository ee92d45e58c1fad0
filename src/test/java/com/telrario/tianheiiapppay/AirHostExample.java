/*
 * Plays the AIR host on Robolectric. run() makes each call in turn, then runs every activity the
 * call started until it finishes, printing its class and any new toast. startAndFinish and
 * idleUntil are shared with the other tests.
 */
package com.telrario.tianheiiapppay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the AIR runtime's part (the host) on Robolectric's Android, as the README says:
 * -Dextension=<FREExtension class> -Dcalls='name|arg|arg;name|arg' (calls split at ';', args at '|').
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

	@Test
	public void run() throws Exception {
		FREExtension extension = (FREExtension) Class.forName(System.getProperty("extension"))
				.getDeclaredConstructor().newInstance();
		// Keeps FREExtension's order: initialize, then createContext, and dispose of context and
		// extension last.
		extension.initialize();
		FREContext context = extension.createContext("");
		context.host = (code, level) -> System.out.println("event " + code + ": " + level);
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		for (String call : System.getProperty("calls").split(";")) {
			String[] parts = call.split("\\|");
			// A call with no '|' has no arguments. split drops trailing empty strings, so "login|"
			// gives an empty array too.
			FREObject[] args = new FREObject[parts.length - 1];
			for (int i = 1; i < parts.length; i++) {
				args[i - 1] = FREObject.newObject(parts[i]);
			}
			System.out.println("call " + parts[0]);
			// An unknown name gets null from the map and throws NullPointerException.
			context.getFunctions().get(parts[0]).call(context, args);
			Intent started;
			// Drains every activity the call started, including any started while an earlier one
			// ran, before the next call.
			while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				int toasts = ShadowToast.shownToastCount();
				Activity activity = startAndFinish(started);
				System.out.println(activity.getClass().getName() + " finished"
						+ (ShadowToast.shownToastCount() > toasts ? ", toast: " + ShadowToast.getTextOfLatestToast() : ""));
			}
		}
		context.dispose();
		extension.dispose();
	}

	/** Android's part: builds the activity that the intent names and runs the main looper until it finishes. */
	public static Activity startAndFinish(Intent intent) throws Exception {
		// The intent must name an explicit component whose class is an Activity, or asSubclass
		// throws ClassCastException.
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		idleUntil(activity::isFinishing);
		return activity;
	}

	/** Runs the main looper, with short sleeps for the code's own threads, until done (2 s at most). */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// 200 rounds of idle plus a 10 ms sleep make the 2 s limit. If done never turns true it
		// just returns, leaving the caller's assertion to fail.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
