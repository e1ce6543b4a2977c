/*
 * Chain link that stores a required-message when the value is null and lets only a non-null value
 * reach the next validator.
 */
package com.cc.common.validator;

import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import org.springframework.lang.NonNull;

public class MandatoryValidator implements Validator {
    private Validator validator;

    @Override
    public void setNextChain(Validator validator) {
        this.validator = validator;
    }

    @Override
    public void validate(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, Object... params) {
        // Each later link calls the supplier again, so it should return the same value every time.
        if (Objects.isNull(getter.get())) {
            errors.put(key, "is required but null supplied.");
        }

        if (!errors.containsKey(key) && Objects.nonNull(validator)) {
            validator.validate(errors, key, getter, params);
        }
    }
}
