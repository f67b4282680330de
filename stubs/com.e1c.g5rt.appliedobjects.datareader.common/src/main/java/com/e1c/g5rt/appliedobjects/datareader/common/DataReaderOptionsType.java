package com.e1c.g5rt.appliedobjects.datareader.common;

import com.e1c.g5rt.types.G5TypeSpec;

/**
 * Stand-in: the script type DataReaderOptions.
 */
public final class DataReaderOptionsType extends G5TypeSpec {

    public static final DataReaderOptionsType INSTANCE = new DataReaderOptionsType();

    private DataReaderOptionsType() {
        super("DataReaderOptions");
    }
}
