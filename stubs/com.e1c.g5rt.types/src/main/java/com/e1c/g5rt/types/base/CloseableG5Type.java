package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5TypeSpec;

/**
 * Stand-in: the script type Closeable.
 */
public final class CloseableG5Type extends G5TypeSpec {

    public static final CloseableG5Type INSTANCE = new CloseableG5Type();

    private CloseableG5Type() {
        super("Closeable");
    }
}
