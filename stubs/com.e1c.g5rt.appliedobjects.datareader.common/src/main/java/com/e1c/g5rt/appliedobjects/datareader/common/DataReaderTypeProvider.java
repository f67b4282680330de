package com.e1c.g5rt.appliedobjects.datareader.common;

import com.e1c.g5rt.appliedobjects.api.ITypesProvider;
import com.e1c.g5rt.types.G5TypeSpec;

import java.util.Collection;
import java.util.List;

/**
 * Stand-in: provides the three data reader types.
 */
public final class DataReaderTypeProvider implements ITypesProvider {

    public static final DataReaderTypeProvider INSTANCE = new DataReaderTypeProvider();

    private DataReaderTypeProvider() {
    }

    @Override
    public Collection<G5TypeSpec> getTypes() {
        return List.of(DataReaderType.INSTANCE, DataReaderOptionsType.INSTANCE, ReadDataResultType.INSTANCE);
    }
}
