/*
 * Builds validator chains from a ValidationRule and runs them against one value, recording at most
 * one message per key in the caller's errors map. buildRule wires fresh link objects on every
 * call, so no state is shared between validations. The STRING_ helpers reject a non-null value
 * that is not a String, then build a chain and pass their bounds and flags as the varargs params.
 * Each link reads its settings from fixed params slots, so the argument order and boxed types must
 * match the links the rule uses.
 */
package com.cc.common.validator;

import java.util.InputMismatchException;
import java.util.Map;
import java.util.function.Supplier;

import org.springframework.lang.NonNull;

public class Validation {
    private Validation() {

    }

    /**
     * Returns a BasedValidator head whose chain follows the rule, with the caller's validator,
     * which may be null, after the last link. Every link first gets that validator as its
     * successor, then the rule branch overwrites the successors of the earlier links, so only the
     * final link keeps it; for MANDATORY_NOT_BLANK the order is based, require, charBlank, then
     * the caller's validator.
     */
    public static Validator buildRule(@NonNull ValidationRule rule, Validator validator) {
        Validator basedValidator = new BasedValidator();
        Validator requireValidator = new MandatoryValidator();
        Validator notRequireValidator = new NotRequireValidator();
        Validator charBlankValidator = new CharBlankValidator();
        Validator charLengthValidator = new CharLengthValidator();
        Validator objectExpectValidator = new ObjectCustomValidator();
        Validator numberLimitValidator = new NumberLimitValidator();


        // All validation rule need to add validator
        requireValidator.setNextChain(validator);
        notRequireValidator.setNextChain(validator);
        charBlankValidator.setNextChain(validator);
        charLengthValidator.setNextChain(validator);
        objectExpectValidator.setNextChain(validator);
        numberLimitValidator.setNextChain(validator);


        // Apply Validation Rule
        if (rule == ValidationRule.MANDATORY) {
            basedValidator.setNextChain(requireValidator);
        } else if (rule == ValidationRule.MANDATORY_NOT_BLANK) {
            basedValidator.setNextChain(requireValidator);
            requireValidator.setNextChain(charBlankValidator);
        } else if (rule == ValidationRule.MANDATORY_NOT_BLANK_LENGTH_CHECK) {
            basedValidator.setNextChain(requireValidator);
            requireValidator.setNextChain(charBlankValidator);
            charBlankValidator.setNextChain(charLengthValidator);
        } else if (rule == ValidationRule.MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES) {
            // ObjectCustomValidator reads params[2] and params[3], so these rules need four
            // params.
            basedValidator.setNextChain(requireValidator);
            requireValidator.setNextChain(charBlankValidator);
            charBlankValidator.setNextChain(charLengthValidator);
            charLengthValidator.setNextChain(objectExpectValidator);
        } else if (rule == ValidationRule.NOT_MANDATORY_NOT_BLANK) {
            // Optional chains start with NotRequireValidator, so a null value stops there with no
            // error and never reaches the blank, length or appended checks.
            basedValidator.setNextChain(notRequireValidator);
            notRequireValidator.setNextChain(charBlankValidator);
        } else if (rule == ValidationRule.NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK) {
            basedValidator.setNextChain(notRequireValidator);
            notRequireValidator.setNextChain(charBlankValidator);
            charBlankValidator.setNextChain(charLengthValidator);
        } else if (rule == ValidationRule.NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES) {
            basedValidator.setNextChain(notRequireValidator);
            notRequireValidator.setNextChain(charBlankValidator);
            charBlankValidator.setNextChain(charLengthValidator);
            charLengthValidator.setNextChain(objectExpectValidator);
        } else if (rule == ValidationRule.NUMBER_LENGTH_CHECK) {
            // Number chains have no null gate, so a null value throws inside NumberLimitValidator.
            basedValidator.setNextChain(numberLimitValidator);
        } else if (rule == ValidationRule.NUMBER_LENGTH_CHECK_CUSTOM_RULES) {
            basedValidator.setNextChain(numberLimitValidator);
            numberLimitValidator.setNextChain(objectExpectValidator);
        }

        return basedValidator;
    }

    /**
     * Fixed chain for a required string: min and max autobox to Integer as CharLengthValidator's
     * casts need, and isValid and feedback fill params slots 2 and 3. A null value passes the type
     * check so MandatoryValidator can report it; any other non-String throws
     * InputMismatchException before errors is touched.
     */
    public static void STRING_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, int min, int max, boolean isValid, @NonNull String feedback) throws InputMismatchException {

        if (getter.get() != null && getter.get().getClass() != String.class) {
            throw new InputMismatchException("Getter must be String only");
        }

        Validator basedValidator = buildRule(ValidationRule.MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES, null);

        basedValidator.validate(errors, key, getter, min, max, isValid, feedback);

    }

    /**
     * This overload builds the length-check rule and appends the caller's validator, which gets
     * params of only min and max and runs only once the value is present, not blank and within
     * bounds.
     */
    public static void STRING_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, int min, int max, Validator validator) throws InputMismatchException {

        if (getter.get() != null && getter.get().getClass() != String.class) {
            throw new InputMismatchException("Getter must be String only");
        }

        Validator basedValidator = buildRule(ValidationRule.MANDATORY_NOT_BLANK_LENGTH_CHECK, validator);

        basedValidator.validate(errors, key, getter, min, max);

    }

    /**
     * With min 3 and max 10, "ab" stores Feedback.CHAR_MUST_BE_BETWEEN(3, 10), while "   " gets
     * the blank message and its length is never checked.
     */
    public static void STRING_MANDATORY_NOT_BLANK_LENGTH_CHECK(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, int min, int max) throws InputMismatchException {

        if (getter.get() != null && getter.get().getClass() != String.class) {
            throw new InputMismatchException("Getter must be String only");
        }

        Validator basedValidator = buildRule(ValidationRule.MANDATORY_NOT_BLANK_LENGTH_CHECK, null);

        basedValidator.validate(errors, key, getter, min, max);

    }

    /**
     * No params are passed, and neither link in this chain reads any.
     */
    public static void STRING_MANDATORY_NOT_BLANK(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter) throws InputMismatchException {

        if (getter.get() != null && getter.get().getClass() != String.class) {
            throw new InputMismatchException("Getter must be String only");
        }

        Validator basedValidator = buildRule(ValidationRule.MANDATORY_NOT_BLANK, null);

        basedValidator.validate(errors, key, getter);

    }

    /**
     * Optional version of the appended-validator variant: a null value adds nothing and skips the
     * caller's validator.
     */
    public static void STRING_NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, int min, int max, Validator validator) throws InputMismatchException {

        if (getter.get() != null && getter.get().getClass() != String.class) {
            throw new InputMismatchException("Getter must be String only");
        }
        Validator basedValidator = buildRule(ValidationRule.NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK, validator);

        basedValidator.validate(errors, key, getter, min, max);

    }

    /**
     * When the value is null, isValid is ignored and no error is stored.
     */
    public static void STRING_NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, int min, int max, boolean isValid, @NonNull String feedback) throws InputMismatchException {

        if (getter.get() != null && getter.get().getClass() != String.class) {
            throw new InputMismatchException("Getter must be String only");
        }
        Validator basedValidator = buildRule(ValidationRule.NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES, null);

        basedValidator.validate(errors, key, getter, min, max, isValid, feedback);

    }

    public static void STRING_NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, int min, int max) throws InputMismatchException {

        if (getter.get() != null && getter.get().getClass() != String.class) {
            throw new InputMismatchException("Getter must be String only");
        }

        Validator basedValidator = buildRule(ValidationRule.NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK, null);

        basedValidator.validate(errors, key, getter, min, max);

    }

    /**
     * A present but blank string is still an error; only null is let through.
     */
    public static void STRING_NOT_MANDATORY_NOT_BLANK(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter) throws InputMismatchException {

        if (getter.get() != null && getter.get().getClass() != String.class) {
            throw new InputMismatchException("Getter must be String only");
        }

        Validator basedValidator = buildRule(ValidationRule.NOT_MANDATORY_NOT_BLANK, null);

        basedValidator.validate(errors, key, getter);

    }


    /**
     * No type check here: a non-integer value such as a Double skips the range test and goes
     * straight to the caller's validator. min and max autobox to Long, matching
     * NumberLimitValidator's casts.
     */
    public static void NUMBER_LENGTH_CHECK_CUSTOM_RULES(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, long min, long max, Validator validator) {
        Validator basedValidator = buildRule(ValidationRule.NUMBER_LENGTH_CHECK, validator);

        basedValidator.validate(errors, key, getter, min, max);

    }

    public static void NUMBER_LENGTH_CHECK(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, long min, long max) {
        Validator basedValidator = buildRule(ValidationRule.NUMBER_LENGTH_CHECK, null);

        basedValidator.validate(errors, key, getter, min, max);

    }

    /**
     * Generic entry with no type check, so params must carry the boxed types the rule's links
     * cast; for MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES, passing (2, 5, false, "bad") stores
     * the custom message for a string of 2 to 5 characters, and number rules need long literals
     * such as 1L.
     */
    public static void validate(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, @NonNull ValidationRule rule, Validator validator, @NonNull Object... params) {
        Validator basedValidator = buildRule(rule, validator);
        basedValidator.validate(errors, key, getter, params);
    }

    /**
     * Same as the overload above with no appended validator.
     */
    public static void validate(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, @NonNull ValidationRule rule, @NonNull Object... params) {
        validate(errors, key, getter, rule, null, params);
    }

}
