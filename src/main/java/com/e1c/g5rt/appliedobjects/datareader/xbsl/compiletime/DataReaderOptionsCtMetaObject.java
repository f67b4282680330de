/*
 * Describes the data reader options type to the compiler as a shared immutable singleton with
 * three properties and one parameterless constructor. The constructor builds both lists once, and
 * the getters return those same lists. The property order matters beyond this class, because
 * DataReaderOptionsRtMetaObject reads and writes properties by numbers 0, 1 and 2, which line up
 * with Encoding, BytesOrder and LineSplitters.
 */
package com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.datareader.common.DataReaderOptionsType;
import com.e1c.g5rt.appliedobjects.stream.common.BytesOrder;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.collections.ReadableArrayG5Type;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaConstructor;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

import static com.e1c.g5rt.types.G5TypeSet.typeSet;
import static com.e1c.g5rt.utils.common.Term.term;
import static com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaConstructor.ctor;
import static com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaProperty.prop;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "UnstableApiUsage"})
public final class DataReaderOptionsCtMetaObject extends CompileMetaObjectBase {

    public static final G5TypeSpec OWNER = DataReaderOptionsType.INSTANCE;

    // Declared after OWNER for the same reason as in DataReaderCtMetaObject: the constructor reads
    // OWNER while building the descriptors.
    public static final DataReaderOptionsCtMetaObject INSTANCE = new DataReaderOptionsCtMetaObject();

    private final List<ICompileTimeMetaProperty> properties;
    private final List<CompileTimeMetaConstructor> ctors;

    private DataReaderOptionsCtMetaObject() {
        properties = createPropertiesList();
        ctors = createConstructorList();
    }

    // Entry order fixes the property numbers used by the runtime switch, so inserting or
    // reordering entries here shifts those numbers. All three entries pass true in the same slot,
    // and the runtime class supplies a setter for each of them.
    private static List<ICompileTimeMetaProperty> createPropertiesList() {
        final ImmutableList.Builder<ICompileTimeMetaProperty> builder = ImmutableList.builderWithExpectedSize(3);
        builder.add(prop(
                OWNER,
                term("Encoding", "Кодировка"),
                null,
                typeSet(StringG5Type.INSTANCE),
                true,
                Collections.emptySet()
        ));
        // The type set is taken from the LITTLE_ENDIAN constant's getG5Type(); the runtime setter
        // casts incoming values to BytesOrder.
        builder.add(prop(
                OWNER,
                term("BytesOrder", "ПорядокБайтов"),
                null,
                typeSet(BytesOrder.LITTLE_ENDIAN.getG5Type()),
                true,
                Collections.emptySet()
        ));
        // Accepts a single string or a readable array of strings, which is why the runtime setter
        // passes this value on without a cast.
        builder.add(prop(
                OWNER,
                term("LineSplitters", "РазделителиСтрок"),
                null,
                typeSet(
                        StringG5Type.INSTANCE,
                        ReadableArrayG5Type.INSTANCE.specialize(typeSet(StringG5Type.INSTANCE))
                ),
                true,
                Collections.emptySet()
        ));
        return builder.build();
    }

    @Override
    public List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties() {
        return properties;
    }

    public G5TypeSpec owner() {
        return OWNER;
    }

    @Override
    public List<? extends IParameterCollection> getMetaConstructors() {
        return ctors;
    }

    // Single constructor with no parameters; it is number 0 in the runtime create switch.
    private static List<CompileTimeMetaConstructor> createConstructorList() {
        final ImmutableList.Builder<CompileTimeMetaConstructor> builder = ImmutableList.builderWithExpectedSize(1);
        builder.add(ctor(
                OWNER,
                Collections.emptySet()
        ));
        return builder.build();
    }
}
