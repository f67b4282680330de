package com.e1c.g5rt.appliedobjects.datareader.common;

import com.e1c.g5rt.types.G5TypeSpec;

/**
 * Stand-in: the script type DataReader.
 */
public final class DataReaderType extends G5TypeSpec {

    public static final DataReaderType INSTANCE = new DataReaderType();

    private DataReaderType() {
        super("DataReader");
    }
}
