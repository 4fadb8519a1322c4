package com.galverio.registration;

/**
 * Identity of the product: window and folder title, crash report address, id and version.
 */
public interface Product {

	String getTitle();

	/**
	 * Where crash reports are sent.
	 */
	String getCrashUrl();

	String getId();

	String getVersion();

}
