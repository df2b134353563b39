/*
 * Fixed version, build and protocol strings; the support module reports version and build.
 */
package ru.pelraro.mrgservice;

public class MRGSSupportVersion {
	public static final String FRAMEWORK_BUILD = "11333";
	public static final String FRAMEWORK_VERSION = "4.14.0";
	public static final String PROTOCOL_VERSION = "5.0";
}
