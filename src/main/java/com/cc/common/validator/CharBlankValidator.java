/*
 * Chain link that stores a required-message when the string value is null, empty or
 * whitespace-only, and otherwise hands on to the next validator.
 */
package com.cc.common.validator;

import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import org.apache.logging.log4j.util.Strings;
import org.springframework.lang.NonNull;

public class CharBlankValidator implements Validator {
    private Validator validator;

    @Override
    public void setNextChain(Validator validator) {
        this.validator = validator;
    }

    @Override
    public void validate(@NonNull Map<String, Object> errors, @NonNull String key, @NonNull Supplier<Object> getter, Object... params) {
        String str = (String) getter.get();
        if (Strings.isBlank(str)) {
            errors.put(key, "is required but null or empty supplied.");
        }

        // Any existing entry under key stops the chain, even one written before this chain ran.
        if (!errors.containsKey(key) && Objects.nonNull(validator)) {
            validator.validate(errors, key, getter, params);
        }
    }
}
