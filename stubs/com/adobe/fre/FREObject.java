package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's extension API: a value handed between AIR and Java (strings only here).
 */
public class FREObject {
	private final String value;

	private FREObject(String value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	/**
	 * Unlike AIR's, throws no checked exceptions.
	 */
	public String getAsString() {
		return value;
	}
}
