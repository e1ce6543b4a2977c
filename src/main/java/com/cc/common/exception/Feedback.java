package com.cc.common.exception;

/**
 * Messages the validators put into the errors map. Each one follows the field key.
 */
public class Feedback {
    private Feedback() {

    }

    public static String CHAR_MUST_BE_BETWEEN(int min, int max) {
        return "must be between " + min + " and " + max + " characters.";
    }

    public static String NUMBER_MUST_BE_BETWEEN(long min, long max) {
        return "must be between " + min + " and " + max + ".";
    }

    public static String UNEXPECTED_VALUE_SUPPLIED(String feedback) {
        return "has an unexpected value supplied: " + feedback + ".";
    }
}
