package com.alipay.ane.utils;

/**
 * <p>Description: ANE事件名称定义</p>
 */
public class DefinitionEventName {
	//支付完成
	public static final String PAY_COMPLETE_EVENT = "pay_complete_event";
	
}
