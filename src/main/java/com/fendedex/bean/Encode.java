package com.fendedex.bean;

/** The call that the app's hidden strings go through; it decodes nothing and hands the bytes back as they stand. */
public class Encode {

	public static String get(byte[] bytes) {
		return new String(bytes);
	}
}
