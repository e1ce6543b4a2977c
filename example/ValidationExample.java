/*
 * Reads a name, an age and an optional nickname from the command line and runs each through a
 * Validation check that records failures in one map under the field's key. It prints success when
 * the map is empty, and otherwise throws and catches BadDevInputException and exits with status 1.
 */
import com.cc.common.exception.BadDevInputException;
import com.cc.common.validator.Validation;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Validates a sign-up form given on the command line: NAME AGE [NICKNAME].
 */
public class ValidationExample {
    public static void main(String[] args) {
        // At least two arguments are needed. With fewer, indexing fails, and a non-numeric age
        // makes parseLong throw before any check runs.
        String name = args[0];
        long age = Long.parseLong(args[1]);
        // The nickname is null when absent, and the not-mandatory check lets null through.
        String nickname = args.length > 2 ? args[2] : null;

        // The exception message is this map's text form, and insertion order lists failures in
        // check order.
        Map<String, Object> errors = new LinkedHashMap<>();
        Validation.STRING_MANDATORY_NOT_BLANK_LENGTH_CHECK(errors, "name", () -> name, 2, 20);
        Validation.NUMBER_LENGTH_CHECK(errors, "age", () -> age, 0L, 150L);
        Validation.STRING_NOT_MANDATORY_NOT_BLANK_LENGTH_CHECK(errors, "nickname", () -> nickname, 2, 10);

        try {
            if (!errors.isEmpty()) {
                throw new BadDevInputException(errors);
            }
            System.out.println("Input is valid.");
        } catch (BadDevInputException e) {
            System.out.println("Invalid input: " + e.getMessage());
            System.exit(1);
        }
    }
}
