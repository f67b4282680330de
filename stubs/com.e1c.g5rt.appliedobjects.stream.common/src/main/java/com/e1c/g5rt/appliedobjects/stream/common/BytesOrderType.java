package com.e1c.g5rt.appliedobjects.stream.common;

import com.e1c.g5rt.types.G5TypeSpec;

/**
 * Stand-in: the script type BytesOrder.
 */
public final class BytesOrderType extends G5TypeSpec {

    public static final BytesOrderType INSTANCE = new BytesOrderType();

    private BytesOrderType() {
        super("BytesOrder");
    }
}
