package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's extension API: a function that the AIR side calls by name.
 */
public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
