/*
 * Describes the data reader type to the compiler as one shared, immutable singleton: eleven
 * callable methods and two constructors, each with an English and a Russian name, parameter type
 * sets and parameter defaults. The private constructor fills both lists once through two static
 * factories, and the overridden getters return the same lists on every call. Each method and
 * constructor entry is built from parallel arrays. Position i of the type, name, default and set
 * arrays all describe the same parameter, so adding a parameter means adding an element at the
 * same index in all four.
 */
package com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.datareader.common.DataReaderOptionsType;
import com.e1c.g5rt.appliedobjects.datareader.common.DataReaderType;
import com.e1c.g5rt.appliedobjects.datareader.common.ReadDataResultType;
import com.e1c.g5rt.appliedobjects.stream.common.BytesOrderType;
import com.e1c.g5rt.appliedobjects.stream.common.ReadableStreamType;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.BooleanG5Type;
import com.e1c.g5rt.types.base.NumberG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.ReadableArrayG5Type;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaConstructor;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import static com.e1c.g5rt.types.G5TypeSet.typeSet;
import static com.e1c.g5rt.utils.common.Term.term;
import static com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaConstructor.ctor;
import static com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods.meth;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "UnstableApiUsage"})
public final class DataReaderCtMetaObject extends CompileMetaObjectBase {

    // Owner stamped on every method and constructor descriptor; it is read while INSTANCE is being
    // built, so it must already hold its value by then.
    public static final G5TypeSpec OWNER = DataReaderType.INSTANCE;

    // Static initializers run in textual order and OWNER is not a compile-time constant, so
    // declaring INSTANCE above OWNER would build every descriptor with a null owner.
    public static final DataReaderCtMetaObject INSTANCE = new DataReaderCtMetaObject();

    // Both lists are ImmutableList instances, so the getters can hand them out directly without
    // callers being able to change them.
    private final List<ICompileTimeMetaMethod> methods;
    private final List<CompileTimeMetaConstructor> ctors;

    // Private so INSTANCE stays the only instance; both factories are static and take no state
    // from this object.
    private DataReaderCtMetaObject() {
        methods = createMethodsList();
        ctors = createConstructorList();
    }

    // Builds the eleven method descriptors in a fixed order; the expected size of 11 is only a
    // capacity hint and does not cap the list. Parameters that may be left out take a type set
    // containing Undefined and hold the Undefined value in the matching default slot, as with
    // Read's single Count parameter.
    private static List<ICompileTimeMetaMethod> createMethodsList() {
        final ImmutableList.Builder<ICompileTimeMetaMethod> builder = ImmutableList.builderWithExpectedSize(11);
        builder.add(meth(
                OWNER,
                term("Read", "Прочитать"),
                null,
                typeSet(ReadDataResultType.INSTANCE),
                new Collection[]{
                                typeSet(NumberG5Type.INSTANCE, UndefinedG5Type.INSTANCE),

                },
                new String[][]{
                                {"Count", "Количество"},

                },
                new Object[]{
                                UndefinedG5Type.VALUE_INSTANCE,

                },
                new Set[]{
                        Collections.emptySet(),

                },
                Collections.emptySet()
        ));
        // Marker accepts either one string or a readable array of strings; unlike Encoding, its
        // type set lacks Undefined and its default slot is null.
        builder.add(meth(
                OWNER,
                term("ReadTo", "ПрочитатьДо"),
                null,
                typeSet(ReadDataResultType.INSTANCE),
                new Collection[]{
                                typeSet(
                                        StringG5Type.INSTANCE,
                                        ReadableArrayG5Type.INSTANCE.specialize(typeSet(StringG5Type.INSTANCE))
                                ),
                                typeSet(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE),

                },
                new String[][]{
                                {"Marker", "Маркер"},
                                {"Encoding", "Кодировка"},

                },
                new Object[]{
                                null,
                                UndefinedG5Type.VALUE_INSTANCE,

                },
                new Set[]{
                        Collections.emptySet(),
                        Collections.emptySet(),

                },
                Collections.emptySet()
        ));
        // Uses the short form with no parameter arrays, so the method takes no arguments; the
        // result may be a number or Undefined.
        builder.add(meth(
                OWNER,
                term("ReadByte", "ПрочитатьБайт"),
                null,
                typeSet(NumberG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
                Collections.emptySet()
        ));
        // Count and Encoding both follow the Undefined-default pattern, and the result is a plain
        // string with no Undefined alternative.
        builder.add(meth(
                OWNER,
                term("ReadCharacters", "ПрочитатьСимволы"),
                null,
                typeSet(StringG5Type.INSTANCE),
                new Collection[]{
                                typeSet(NumberG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
                                typeSet(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE),

                },
                new String[][]{
                                {"Count", "Количество"},
                                {"Encoding", "Кодировка"},

                },
                new Object[]{
                                UndefinedG5Type.VALUE_INSTANCE,
                                UndefinedG5Type.VALUE_INSTANCE,

                },
                new Set[]{
                        Collections.emptySet(),
                        Collections.emptySet(),

                },
                Collections.emptySet()
        ));
        // LineSplitter widens the Undefined-default pattern by also accepting a readable array of
        // strings, so a caller can pass one splitter or several.
        builder.add(meth(
                OWNER,
                term("ReadLine", "ПрочитатьСтроку"),
                null,
                typeSet(StringG5Type.INSTANCE),
                new Collection[]{
                                typeSet(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE),

                                typeSet(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE,
                                        ReadableArrayG5Type.INSTANCE.specialize(typeSet(StringG5Type.INSTANCE))),

                },
                new String[][]{
                                {"Encoding", "Кодировка"},

                                {"LineSplitter", "РазделительСтрок"},

                },
                new Object[]{
                                UndefinedG5Type.VALUE_INSTANCE,

                                UndefinedG5Type.VALUE_INSTANCE,

                },
                new Set[]{
                        Collections.emptySet(),

                        Collections.emptySet(),

                },
                Collections.emptySet()
        ));
        // ReadInt16, ReadInt32 and ReadInt64 share one shape: a BytesOrder argument that defaults
        // to Undefined and a number-or-Undefined result; only the names differ.
        builder.add(meth(
                OWNER,
                term("ReadInt16", "ПрочитатьЦелое16"),
                null,
                typeSet(NumberG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
                new Collection[]{
                                typeSet(BytesOrderType.INSTANCE, UndefinedG5Type.INSTANCE),

                },
                new String[][]{
                                {"BytesOrder", "ПорядокБайтов"},

                },
                new Object[]{
                                UndefinedG5Type.VALUE_INSTANCE,

                },
                new Set[]{
                        Collections.emptySet(),

                },
                Collections.emptySet()
        ));
        builder.add(meth(
                OWNER,
                term("ReadInt32", "ПрочитатьЦелое32"),
                null,
                typeSet(NumberG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
                new Collection[]{
                                typeSet(BytesOrderType.INSTANCE, UndefinedG5Type.INSTANCE),

                },
                new String[][]{
                                {"BytesOrder", "ПорядокБайтов"},

                },
                new Object[]{
                                UndefinedG5Type.VALUE_INSTANCE,

                },
                new Set[]{
                        Collections.emptySet(),

                },
                Collections.emptySet()
        ));
        builder.add(meth(
                OWNER,
                term("ReadInt64", "ПрочитатьЦелое64"),
                null,
                typeSet(NumberG5Type.INSTANCE, UndefinedG5Type.INSTANCE),
                new Collection[]{
                                typeSet(BytesOrderType.INSTANCE, UndefinedG5Type.INSTANCE),

                },
                new String[][]{
                                {"BytesOrder", "ПорядокБайтов"},

                },
                new Object[]{
                                UndefinedG5Type.VALUE_INSTANCE,

                },
                new Set[]{
                        Collections.emptySet(),

                },
                Collections.emptySet()
        ));
        // Skip mirrors Read's parameter list but returns a plain number instead of a read result.
        builder.add(meth(
                OWNER,
                term("Skip", "Пропустить"),
                null,
                typeSet(NumberG5Type.INSTANCE),
                new Collection[]{
                                typeSet(NumberG5Type.INSTANCE, UndefinedG5Type.INSTANCE),

                },
                new String[][]{
                                {"Count", "Количество"},

                },
                new Object[]{
                                UndefinedG5Type.VALUE_INSTANCE,

                },
                new Set[]{
                        Collections.emptySet(),

                },
                Collections.emptySet()
        ));
        // SkipTo takes the same Marker and Encoding parameters as ReadTo, with the same null
        // default slot for Marker, but returns a number.
        builder.add(meth(
                OWNER,
                term("SkipTo", "ПропуститьДо"),
                null,
                typeSet(NumberG5Type.INSTANCE),
                new Collection[]{
                                typeSet(
                                        StringG5Type.INSTANCE,
                                        ReadableArrayG5Type.INSTANCE.specialize(typeSet(StringG5Type.INSTANCE))
                                ),
                                typeSet(StringG5Type.INSTANCE, UndefinedG5Type.INSTANCE),

                },
                new String[][]{
                                {"Marker", "Маркер"},
                                {"Encoding", "Кодировка"},

                },
                new Object[]{
                                null,
                                UndefinedG5Type.VALUE_INSTANCE,

                },
                new Set[]{
                        Collections.emptySet(),
                        Collections.emptySet(),

                },
                Collections.emptySet()
        ));
        // Last entry; like ReadByte it has no parameters, and it returns a boolean.
        builder.add(meth(
                OWNER,
                term("IsReadCompleted", "ЧтениеЗавершено"),
                null,
                typeSet(BooleanG5Type.INSTANCE),
                Collections.emptySet()
        ));
        return builder.build();
    }

    // Returns the shared list built once in the constructor, not a fresh copy.
    @Override
    public List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods() {
        return methods;
    }

    // Not an override; returns the same type as the static OWNER field.
    public G5TypeSpec owner() {
        return OWNER;
    }

    @Override
    public List<? extends IParameterCollection> getMetaConstructors() {
        return ctors;
    }

    // Builds the two constructor overloads: one taking only a readable stream, and one taking the
    // stream plus an options object. In both, every parameter has a type set without Undefined and
    // a null default slot, the same pattern as Marker in ReadTo.
    private static List<CompileTimeMetaConstructor> createConstructorList() {
        final ImmutableList.Builder<CompileTimeMetaConstructor> builder = ImmutableList.builderWithExpectedSize(2);
        builder.add(ctor(
                OWNER,
                new Collection[]{
                                typeSet(ReadableStreamType.INSTANCE),

                },
                new String[][]{
                                {"Stream", "Поток"},

                },
                new Object[]{
                                null,

                },
                new Set[]{
                        Collections.emptySet(),

                },
                Collections.emptySet()
        ));
        // The Options parameter's type is the options type whose compile-time description is
        // DataReaderOptionsCtMetaObject.
        builder.add(ctor(
                OWNER,
                new Collection[]{
                                typeSet(ReadableStreamType.INSTANCE),
                                typeSet(DataReaderOptionsType.INSTANCE),

                },
                new String[][]{
                                {"Stream", "Поток"},
                                {"Options", "Настройки"},

                },
                new Object[]{
                                null,
                                null,

                },
                new Set[]{
                        Collections.emptySet(),
                        Collections.emptySet(),

                },
                Collections.emptySet()
        ));
        return builder.build();
    }
}
