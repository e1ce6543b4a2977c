/*
 * Checks that BadDevInputException uses its errors map's text form as its message. It also checks
 * that a BasedException wrapping it keeps it as cause, repeats its message, and renders a trace
 * that names the wrapper first and then has a Caused by line for the inner exception.
 */
package com.cc.common.exception;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BadDevInputExceptionTest {
    @Test
    void reportsTheErrorsAndTheWholeTrace() {
        // A single entry keeps the expected text fixed, since Map.of gives no iteration order for
        // more entries.
        Map<String, Object> errors = Map.of("name", "is required but null supplied.");
        BadDevInputException bad = new BadDevInputException(errors);
        assertEquals("{name=is required but null supplied.}", bad.getMessage());

        BasedException wrapped = new BasedException(bad);
        assertSame(bad, wrapped.getCause());
        assertEquals(bad.getMessage(), wrapped.getMessage());
        String trace = wrapped.getStackTraceString();
        // Passing the trace as the failure message shows the whole text if either check fails.
        assertTrue(trace.startsWith(BasedException.class.getName()), trace);
        assertTrue(trace.contains("Caused by: " + BadDevInputException.class.getName() + ": {name="), trace);
    }
}
