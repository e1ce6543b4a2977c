/*
 * Names the chain shapes Validation.buildRule can assemble; toString returns the stored string,
 * which for the two string CUSTOM_RULES constants has a double underscore and so differs from
 * name().
 */
package com.cc.common.validator;

public enum ValidationRule {
    MANDATORY("MANDATORY"),
    MANDATORY_NOT_BLANK("MANDATORY_NOT_BLANK"),
    MANDATORY_NOT_BLANK_LENGTH_CHECK("MANDATORY_NOT_BLANK_LENGTH_CHECK"),
    MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES("MANDATORY_NOT_BLANK_LENGTH_CHECK__CUSTOM_RULES"),
    NOT_MANDATORY_NOT_BLANK("NOT_MANDATORY_NOT_BLANK"),
    NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK("NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK"),
    NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK_CUSTOM_RULES("NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK__CUSTOM_RULES"),
    NUMBER_LENGTH_CHECK("NUMBER_LENGTH_CHECK"),
    NUMBER_LENGTH_CHECK_CUSTOM_RULES("NUMBER_LENGTH_CHECK_CUSTOM_RULES");

    private final String rule;

    ValidationRule(String rule) {
        this.rule = rule;
    }

    @Override
    public String toString() {
        return rule;
    }
}
