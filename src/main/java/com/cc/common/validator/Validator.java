/*
 * One link of a validation chain: setNextChain sets its successor, and validate checks one value
 * and records errors by key.
 */
package com.cc.common.validator;

import java.util.Map;
import java.util.function.Supplier;

import org.springframework.lang.NonNull;

public interface Validator {
    void setNextChain(Validator validator);

    void validate(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, Object... params);
}
