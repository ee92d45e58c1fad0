package com.belrivan.ane.utils;

/**
 * @Describe 定义调用状态事件名称的类
 */
public class DefinitionEventName {
	//初始化完成
	public static final String INIT_COMPLETE_EVENT = "init_complete_event";
	//授权完成
	public static final String AUTH_COMPLETE_EVENT = "auth_complete_event";
	//支付完成
	public static final String PAY_COMPLETE_EVENT = "pay_complete_event";
}
