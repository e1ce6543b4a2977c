/*
 * Chain link that range-checks integer values against inclusive bounds in params[0] and params[1],
 * storing Feedback.NUMBER_MUST_BE_BETWEEN when out of range.
 */
package com.cc.common.validator;

import com.cc.common.exception.Feedback;

import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import org.springframework.lang.NonNull;

public class NumberLimitValidator implements Validator {
    private Validator validator;

    @Override
    public void setNextChain(Validator validator) {
        this.validator = validator;
    }

    @Override
    public void validate(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, @NonNull Object... params) {
        // Bounds must be boxed Longs; Integer arguments fail these casts.
        long min = (long) params[0], max = (long) params[1];
        // Only exact Short, Integer or Long values are tested, so a Byte or Double goes on
        // unchecked, and a null value throws NullPointerException here; with min 1 and max 10, 11
        // fails.
        if (getter.get().getClass() == Short.class || getter.get().getClass() == Integer.class || getter.get().getClass() == Long.class) {
            long value = ((Number) getter.get()).longValue();
            if (value > max || value < min) {
                errors.put(key, Feedback.NUMBER_MUST_BE_BETWEEN(min, max));
            }
        }

        if (!errors.containsKey(key) && Objects.nonNull(validator)) {
            validator.validate(errors, key, getter, params);
        }
    }
}
