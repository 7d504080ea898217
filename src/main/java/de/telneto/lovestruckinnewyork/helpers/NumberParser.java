/*
 * Keeps only the digits of text and parses them, so "a1b2" gives 12.
 */
package de.telneto.lovestruckinnewyork.helpers;

public class NumberParser {
    public static int parseDigits(String text) {
        return Integer.valueOf(text.replaceAll("[^0-9]", ""));
    }

}
