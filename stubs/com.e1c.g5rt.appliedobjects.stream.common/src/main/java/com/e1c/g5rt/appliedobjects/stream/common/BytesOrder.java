package com.e1c.g5rt.appliedobjects.stream.common;

import com.e1c.g5rt.types.IG5Type;

/**
 * Stand-in: the byte orders, values of the script type BytesOrder.
 */
public enum BytesOrder {
    LITTLE_ENDIAN,
    BIG_ENDIAN;

    public IG5Type getG5Type() {
        return BytesOrderType.INSTANCE;
    }
}
