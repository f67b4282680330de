package com.e1c.g5rt.xbsl.mogen.utils.validators;

import java.util.List;

/**
 * Stand-in: refuses an empty array, which a script passes as a List. A string, Undefined and
 * other values pass.
 */
public final class NotEmptyArrayValidator {

    public static final NotEmptyArrayValidator INSTANCE = new NotEmptyArrayValidator();

    private NotEmptyArrayValidator() {
    }

    public void validate(Object value) {
        if (value instanceof List && ((List<?>) value).isEmpty())
            throw new IllegalArgumentException("The array must not be empty");
    }
}
