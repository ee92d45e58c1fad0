/*
 * Holds the app id and IWXAPI that init sets and that every other call reads.
 */
package com.belrivan.ane.utils;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class AppConstants {
	// APP_ID 在初始化时传入
	public static String APP_ID = "";
	//IWXAPI 是第三方app和微信通信的openapi接口
	public static IWXAPI MAIN_API = null;
}
