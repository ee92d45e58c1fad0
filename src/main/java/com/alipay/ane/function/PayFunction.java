/*
 * Native function called from AIR with the order string as its first argument. It starts
 * AliPayActivity with that string under the extra key orderInfo and returns null at once. The
 * payment result arrives later as a status event.
 */
package com.alipay.ane.function;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.alipay.ane.activity.AliPayActivity;

public class PayFunction implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] objectAry) {
		try {
			String payInfo = objectAry[0].getAsString();
			
			Intent intent = new Intent();       
			intent.setClass(context.getActivity(), AliPayActivity.class);   
			try {   
				intent.putExtra("orderInfo", payInfo);           
			} catch (Exception e) {}
			
			context.getActivity().startActivity(intent);  
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
