/*
 * Head of every chain Validation builds: it checks nothing itself and forwards all arguments to
 * the next validator, doing nothing when none is set.
 */
package com.cc.common.validator;

import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import org.springframework.lang.NonNull;

public class BasedValidator implements Validator {
    private Validator validator;

    @Override
    public void setNextChain(Validator validator) {
        this.validator = validator;
    }

    @Override
    public void validate(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, Object... params) {
        if (Objects.nonNull(validator)) {
            validator.validate(errors, key, getter, params);
        }
    }


}
