/*
 * Shared predicate instances for picking words. There are exact and maximum lengths, QWERTY letter
 * rows, and left and right halves of the letter keys. Loading this class builds the bad-word
 * filter too.
 */
package com.galverio.typeraiders;

import com.google.common.base.Predicate;

public class WordFilters {
    public static Predicate<String> bad = new WordFilterBad();
    public static Predicate<String> short2 = new WordFilterLength(2);
    public static Predicate<String> short3 = new WordFilterLength(3);
    public static Predicate<String> short4 = new WordFilterLength(4);
    public static Predicate<String> short5 = new WordFilterLength(5);
    public static Predicate<String> max5 = new WordFilterMaxLength(5);
    public static Predicate<String> max6 = new WordFilterMaxLength(6);
    public static Predicate<String> max7 = new WordFilterMaxLength(7);
    public static Predicate<String> max8 = new WordFilterMaxLength(8);
    public static Predicate<String> max9 = new WordFilterMaxLength(9);
    /**
     * The sets are upper case only; "TYPE" passes qwe, but "type" does not.
     */
    public static Predicate<String> qwe = new WordFilterCharSet("QWERTYUIOP");
    public static Predicate<String> asd = new WordFilterCharSet("ASDFGHJKL");
    public static Predicate<String> zxc = new WordFilterCharSet("ZXCVBNM");
    public static Predicate<String> left = new WordFilterCharSet("QWERTASDFGZXCVB");
    public static Predicate<String> right = new WordFilterCharSet("YUIOPHJKLNM");
}
