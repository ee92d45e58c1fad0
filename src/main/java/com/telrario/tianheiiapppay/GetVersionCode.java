/*
 * Prints a fixed version string to standard output when run as a standalone program.
 */
package com.telrario.tianheiiapppay;

public class GetVersionCode {

	public static void main(String[] args) {

		String versionCode = "1.1.3";

		System.out.println(versionCode);

	}

}
