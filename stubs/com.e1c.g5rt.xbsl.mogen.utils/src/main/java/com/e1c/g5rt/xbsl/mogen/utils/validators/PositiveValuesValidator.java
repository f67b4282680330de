package com.e1c.g5rt.xbsl.mogen.utils.validators;

import java.math.BigDecimal;

/**
 * Stand-in: refuses a number that is not above zero. Undefined and other values pass.
 */
public final class PositiveValuesValidator {

    public static final PositiveValuesValidator INSTANCE = new PositiveValuesValidator();

    private PositiveValuesValidator() {
    }

    public void validate(Object value) {
        if (value instanceof Number && new BigDecimal(value.toString()).signum() <= 0)
            throw new IllegalArgumentException("The value must be above zero: " + value);
    }
}
