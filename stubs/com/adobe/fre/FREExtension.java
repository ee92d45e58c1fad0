package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's extension API (the host program): the runtime creates the
 * extension, calls initialize(), createContext() and, at the end, dispose().
 */
public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
