package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Stand-in for the AIR runtime's extension API: the host side gives the context its activity
 * (setActivity) and takes each status event, in order, through {@link #host}.
 */
public abstract class FREContext {
	public BiConsumer<String, String> host = (code, level) -> { };
	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Calls host at once on this thread, unlike AIR, which delivers the event asynchronously.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		host.accept(code, level);
	}
}
