/*
 * Drives Validation's field helpers and its validate and buildRule entry points against a shared
 * errors map, then compares the map with the exact expected messages per key. Each rule is a chain
 * of checks. A caller-supplied Validator can be the last link, and callerCheck's link records
 * CALLER, so finding CALLER shows the chain reached the end. The tests cover required and optional
 * text, inclusive bounds, the boxed types that are range-checked, one error per key, and the
 * exceptions for wrongly typed values or bounds.
 */
package com.cc.common.validator;

import com.cc.common.exception.Feedback;

import java.util.HashMap;
import java.util.InputMismatchException;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ValidationTest {
    /**
     * Copies of the messages the mandatory and not-blank checks record, compared literally.
     */
    private static final String REQUIRED = "is required but null supplied.";
    private static final String BLANK = "is required but null or empty supplied.";
    private static final String CALLER = "rejected by the caller.";

    /**
     * JUnit creates a new test instance per method by default, so each test starts with an empty
     * map.
     */
    private final Map<String, Object> errors = new HashMap<>();

    /** The caller's own last link: it records an error, so the map shows whether it ran. */
    private static Validator callerCheck() {
        return new Validator() {
            // Ignoring the next link means nothing set after this validator ever runs.
            @Override
            public void setNextChain(Validator validator) {
            }

            @Override
            public void validate(Map<String, Object> errors, String key, Supplier<Object> getter, Object... params) {
                errors.put(key, CALLER);
            }
        };
    }

    /**
     * Runs one rule under key "f" on a cleared map and returns its message, or null when the value
     * passed.
     */
    private Object errorOf(Supplier<Object> getter, ValidationRule rule, Object... params) {
        errors.clear();
        Validation.validate(errors, "f", getter, rule, params);
        return errors.get("f");
    }

    @Test
    void requiredTextField() {
        Validation.STRING_MANDATORY_NOT_BLANK(errors, "a", () -> null);
        Validation.STRING_MANDATORY_NOT_BLANK(errors, "b", () -> "  ");
        Validation.STRING_MANDATORY_NOT_BLANK(errors, "ok1", () -> "Bob");
        Validation.STRING_MANDATORY_NOT_BLANK_LENGTH_CHECK(errors, "c", () -> "abcdef", 2, 5);
        // A false flag records UNEXPECTED_VALUE_SUPPLIED with the given text, while true on the
        // next line passes.
        Validation.STRING_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES(errors, "d", () -> "bob", 2, 5, false, "name taken");
        Validation.STRING_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES(errors, "ok2", () -> "bob", 2, 5, true, "name taken");
        Validation.STRING_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES(errors, "e", () -> "bob", 2, 5, callerCheck());
        // Null fails the mandatory check first, so "g" gets REQUIRED and the caller's link never
        // runs.
        Validation.STRING_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES(errors, "g", () -> null, 2, 5, callerCheck());

        // Map equality needs the exact key set, so the absent "ok" keys prove those calls recorded
        // nothing.
        assertEquals(Map.of("a", REQUIRED, "b", BLANK, "c", Feedback.CHAR_MUST_BE_BETWEEN(2, 5),
                "d", Feedback.UNEXPECTED_VALUE_SUPPLIED("name taken"), "e", CALLER, "g", REQUIRED), errors);
    }

    @Test
    void optionalTextFieldSkipsEveryCheckWhenNull() {
        Validation.STRING_NOT_MANDATORY_NOT_BLANK(errors, "ok1", () -> null);
        Validation.STRING_NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK(errors, "ok2", () -> null, 2, 5);
        Validation.STRING_NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES(errors, "ok3", () -> null, 2, 5, false, "bad");
        Validation.STRING_NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES(errors, "ok4", () -> null, 2, 5, callerCheck());
        // An optional field that is present but empty still fails the blank check.
        Validation.STRING_NOT_MANDATORY_NOT_BLANK(errors, "a", () -> "");
        Validation.STRING_NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK(errors, "b", () -> "abcdef", 2, 5);
        Validation.STRING_NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES(errors, "c", () -> "bob", 2, 5, false, "bad");
        Validation.STRING_NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES(errors, "d", () -> "bob", 2, 5, callerCheck());

        assertEquals(Map.of("a", BLANK, "b", Feedback.CHAR_MUST_BE_BETWEEN(2, 5),
                "c", Feedback.UNEXPECTED_VALUE_SUPPLIED("bad"), "d", CALLER), errors);
    }

    @Test
    void numberRangeRunsCallerCheckOnlyWhenInRange() {
        Validation.NUMBER_LENGTH_CHECK(errors, "a", () -> 11, 1L, 10L);
        Validation.NUMBER_LENGTH_CHECK(errors, "ok", () -> 5, 1L, 10L);
        Validation.NUMBER_LENGTH_CHECK_CUSTOM_RULES(errors, "b", () -> 5L, 1L, 10L, callerCheck());
        // 0 lies below 1, so the range message wins and the caller's link is not reached.
        Validation.NUMBER_LENGTH_CHECK_CUSTOM_RULES(errors, "c", () -> 0L, 1L, 10L, callerCheck());

        assertEquals(Map.of("a", Feedback.NUMBER_MUST_BE_BETWEEN(1, 10), "b", CALLER,
                "c", Feedback.NUMBER_MUST_BE_BETWEEN(1, 10)), errors);
    }

    @Test
    void everyRuleEndsWithTheCallersValidator() {
        // Every rule gets the same four params: bounds as Long for number rules or Integer for
        // text rules, a true flag, and a text. Since "bob" (length 3) and 5 pass every check, only
        // CALLER should remain.
        for (ValidationRule rule : ValidationRule.values()) {
            boolean number = rule.name().startsWith("NUMBER");
            Object value = number ? 5 : "bob";
            Object[] params = number ? new Object[]{1L, 10L, true, "f"} : new Object[]{2, 5, true, "f"};
            errors.clear();
            Validation.validate(errors, "f", () -> value, rule, callerCheck(), params);
            assertEquals(Map.of("f", CALLER), errors, rule.name());
        }
        errors.clear();
        // A null value stops the bare MANDATORY rule before its caller link.
        Validation.buildRule(ValidationRule.MANDATORY, callerCheck()).validate(errors, "f", () -> null);
        assertEquals(Map.of("f", REQUIRED), errors);
        assertEquals(Feedback.UNEXPECTED_VALUE_SUPPLIED("odd"),
                errorOf(() -> 5, ValidationRule.NUMBER_LENGTH_CHECK_CUSTOM_RULES, 1L, 10L, false, "odd"));
    }

    @Test
    void oneErrorPerKeyAndAnEarlierErrorStopsTheChain() {
        // An error already stored under "name" means the short "x" and the caller check add
        // nothing, and the old message stays.
        errors.put("name", "taken earlier.");
        Validation.STRING_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES(errors, "name", () -> "x", 2, 5, callerCheck());
        // The empty value fails the blank check before the false flag is looked at, so only BLANK
        // is kept.
        Validation.STRING_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES(errors, "nick", () -> "", 2, 5, false, "bad");
        assertEquals(Map.of("name", "taken earlier.", "nick", BLANK), errors);
    }

    @Test
    void boundsAreInclusive() {
        ValidationRule text = ValidationRule.MANDATORY_NOT_BLANK_LENGTH_CHECK;
        ValidationRule number = ValidationRule.NUMBER_LENGTH_CHECK;
        // Lengths 2 and 5 pass and 1 fails, and values 1 and 10 pass and 0 fails, so both ends are
        // inclusive.
        assertEquals(null, errorOf(() -> "ab", text, 2, 5));
        assertEquals(null, errorOf(() -> "abcde", text, 2, 5));
        assertEquals(Feedback.CHAR_MUST_BE_BETWEEN(2, 5), errorOf(() -> "a", text, 2, 5));
        assertEquals(null, errorOf(() -> 1, number, 1L, 10L));
        assertEquals(null, errorOf(() -> 10, number, 1L, 10L));
        assertEquals(Feedback.NUMBER_MUST_BE_BETWEEN(1, 10), errorOf(() -> 0, number, 1L, 10L));
    }

    @Test
    void onlyShortIntegerAndLongAreRangeChecked() {
        ValidationRule number = ValidationRule.NUMBER_LENGTH_CHECK;
        // A Short of 11 is range-checked, while the Double 11.5 passes unchecked.
        assertEquals(Feedback.NUMBER_MUST_BE_BETWEEN(1, 10), errorOf(() -> (short) 11, number, 1L, 10L));
        assertEquals(null, errorOf(() -> 11.5, number, 1L, 10L));
    }

    @Test
    void wrongTypesAreRejected() {
        // A non-String value for a text rule throws InputMismatchException.
        assertThrows(InputMismatchException.class, () -> Validation.STRING_MANDATORY_NOT_BLANK(errors, "f", () -> 5));
        assertThrows(InputMismatchException.class, () -> Validation.STRING_NOT_MANDATORY_NOT_BLANK(errors, "f", () -> 5));
        // Text bounds must be Integer and number bounds Long, and the other boxed type throws
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> errorOf(() -> "abc", ValidationRule.MANDATORY_NOT_BLANK_LENGTH_CHECK, 2L, 5L));
        assertThrows(ClassCastException.class, () -> errorOf(() -> 5, ValidationRule.NUMBER_LENGTH_CHECK, 1, 10));
        // The last throwing call left no entry, so it threw before recording anything.
        assertTrue(errors.isEmpty());
    }
}
