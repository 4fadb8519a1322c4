/*
 * Accepts a key only when its character is one of a fixed set of letters, digits, space and
 * punctuation; the key code is ignored.
 */
package com.galverio.engine;

public class KeyFilterPrintable implements KeyFilter {
    private static final String validCharacters = " `1234567890-=[];\'\\,./~!@#$%^&*()_+{}:\"|<>?\'abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    @Override
    public boolean isValidKey(int key, char character) {
        return (validCharacters.indexOf(character) != -1);
    }

}
