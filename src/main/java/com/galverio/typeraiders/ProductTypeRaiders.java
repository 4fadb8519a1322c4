/*
 * Fixed identity for the registration Product interface: title, crash-report endpoint, short id
 * and version string.
 */
package com.galverio.typeraiders;

import com.galverio.registration.Product;

public class ProductTypeRaiders implements Product {

	@Override
	public String getTitle() {
		return "Type Raiders";
	}
	
	@Override
	public String getCrashUrl() {
		return "http://crash-reports.example/";
	}

	@Override
	public String getId() {
		return "TR";
	}

	@Override
	public String getVersion() {
		return "1.1";
	}
}
