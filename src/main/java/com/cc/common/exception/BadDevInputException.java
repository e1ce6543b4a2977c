/*
 * Checked exception that hands its detail map straight to BasedException.
 */
package com.cc.common.exception;

import java.util.Map;

public class BadDevInputException extends BasedException {
    public BadDevInputException(Map<?,?> msg) {
        super(msg);
    }
}
