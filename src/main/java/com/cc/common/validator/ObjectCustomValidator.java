/*
 * Chain link that applies a verdict computed by the caller instead of inspecting the value:
 * params[2] says whether it is valid and params[3] is the text for
 * Feedback.UNEXPECTED_VALUE_SUPPLIED.
 */
package com.cc.common.validator;

import com.cc.common.exception.Feedback;

import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import org.springframework.lang.NonNull;

public class ObjectCustomValidator implements Validator {
    private Validator validator;

    @Override
    public void setNextChain(Validator validator) {
        this.validator = validator;
    }

    @Override
    public void validate(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, @NonNull Object... params) {
        // Slots 0 and 1 belong to the preceding bounds check, so custom chains take four params in
        // this order.
        boolean isValid = (boolean) params[2];
        String feedback = (String) params[3];
        if (!isValid) {
            errors.put(key, Feedback.UNEXPECTED_VALUE_SUPPLIED(feedback));
        }

        if (!errors.containsKey(key) && Objects.nonNull(validator)) {
            validator.validate(errors, key, getter, params);
        }
    }
}
