package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.base.UndefinedG5Type;

import java.math.BigDecimal;

/**
 * Stand-in: turns Java numbers into script numbers, which are BigDecimal.
 */
public final class MetaUtils {

    private MetaUtils() {
    }

    public static BigDecimal asNum(Number value) {
        return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString());
    }

    public static Object asNumUndef(Number value) {
        return value == null ? UndefinedG5Type.VALUE_INSTANCE : asNum(value);
    }
}
