/*
 * Chain link that checks a string's length against inclusive bounds in params[0] and params[1],
 * storing Feedback.CHAR_MUST_BE_BETWEEN when outside them and otherwise continuing.
 */
package com.cc.common.validator;

import com.cc.common.exception.Feedback;

import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import org.springframework.lang.NonNull;

public class CharLengthValidator implements Validator {
    private Validator validator;

    @Override
    public void setNextChain(Validator validator) {
        this.validator = validator;
    }

    @Override
    public void validate(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, @NonNull Object... params) {
        String str = (String) getter.get();
        // The bounds must be boxed Integers; a Long fails the cast, and fewer than two params
        // throws.
        int min = (int) params[0], max = (int) params[1];
        // With min 2 and max 5, "ab" and "abcde" pass while "abcdef" fails.
        if (str.length() > max || str.length() < min) {
            errors.put(key, Feedback.CHAR_MUST_BE_BETWEEN(min, max));
        }

        if (!errors.containsKey(key) && Objects.nonNull(validator)) {
            validator.validate(errors, key, getter, params);
        }
    }
}
