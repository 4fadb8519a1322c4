package com.galverio.engine;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility methods for dealing with email addresses - check validity, match in text etc
 */
public class EmailAddress {
	private static String expression = "([a-zA-Z0-9](?:[\\w\\.\\-\\+]*[a-zA-Z0-9])?@[a-zA-Z0-9](?:[\\w\\.\\-\\+]*[a-zA-Z0-9])?\\.[a-zA-Z][0-9a-zA-Z\\.]*[a-zA-Z])";
	private static Pattern patternAnywhere = Pattern.compile(expression);
	/**
	 * Anchored so the whole string must be an address, while findInText accepts one anywhere in
	 * the text.
	 */
	private static Pattern patternEmailOnly = Pattern.compile("^" + expression + "$");
	
	/**
	 * Find an email address in the text provided
	 * 
	 * @param text
	 * @return address or null if none
	 */
	public static String findInText(String text) {
		// A null text is not checked here, unlike valid.
		Matcher matcherEmail = patternAnywhere.matcher(text);

		if (matcherEmail.find()) {
			return matcherEmail.group(1);
		} else {
			return null;
		}
	}

	/**
	 * Check the email address provided is valid
	 * 
	 * @param emailAddress
	 * @return whether the address is valid
	 */
	public static boolean valid(String emailAddress) {
		if (emailAddress == null) {
			return false;
		}

		Matcher matcherEmail = patternEmailOnly.matcher(emailAddress);
		return matcherEmail.find();
	}
}
