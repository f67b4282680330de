package com.e1c.g5rt.appliedobjects.datareader.common;

import com.e1c.g5rt.types.G5TypeSpec;

/**
 * Stand-in: the script type ReadDataResult.
 */
public final class ReadDataResultType extends G5TypeSpec {

    public static final ReadDataResultType INSTANCE = new ReadDataResultType();

    private ReadDataResultType() {
        super("ReadDataResult");
    }
}
