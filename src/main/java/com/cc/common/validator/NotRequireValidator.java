/*
 * Gate for optional values: null ends the chain with no error and without calling the next
 * validator, while any non-null value is passed on; this link never writes an error.
 */
package com.cc.common.validator;

import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import org.springframework.lang.NonNull;

public class NotRequireValidator implements Validator {
    private Validator validator;

    @Override
    public void setNextChain(Validator validator) {
        this.validator = validator;
    }

    @Override
    public void validate(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, Object... params) {

        if (Objects.nonNull(getter.get()) && Objects.nonNull(validator)) {
            validator.validate(errors, key, getter, params);
        }
    }
}
