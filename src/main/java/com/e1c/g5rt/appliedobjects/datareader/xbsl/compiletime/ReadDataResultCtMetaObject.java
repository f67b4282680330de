/*
 * Compile-time description of the result type `РезультатЧтенияДанных`. One singleton declares
 * three methods and three properties, each with an English and a Russian name, owned by
 * ReadDataResultType. Both lists are immutable and are built once, while the singleton is
 * initialised. ReadDataResultRtMetaObject builds its runtime descriptors from these lists, and its
 * numbered dispatch follows the order declared here, so reordering entries changes which call a
 * number reaches.
 */
package com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.datareader.common.ReadDataResultType;
import com.e1c.g5rt.appliedobjects.stream.common.ReadableStreamType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.BooleanG5Type;
import com.e1c.g5rt.types.base.BytesG5Type;
import com.e1c.g5rt.types.base.CloseableG5Type;
import com.e1c.g5rt.types.base.NumberG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaProperty;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

/**
 * Мета-тип compile-time для мета-объекта типа `РезультатЧтенияДанных`.
 */
public final class ReadDataResultCtMetaObject
    extends CompileMetaObjectBase
{

    /**
     * OWNER must stay above INSTANCE: static fields initialise in text order, and constructing
     * INSTANCE runs createMethodsList and createPropertiesList, which read OWNER; if the order
     * were swapped, they would see null.
     */
    public static final G5TypeSpec OWNER = ReadDataResultType.INSTANCE;
	public static final ReadDataResultCtMetaObject INSTANCE = new ReadDataResultCtMetaObject();
	/**
	 * Built per instance, but the private constructor and the INSTANCE field keep exactly one
	 * instance.
	 */
	private final List< ICompileTimeMetaMethod > methods = createMethodsList();
	private final List< ICompileTimeMetaProperty > properties = createPropertiesList();

	private ReadDataResultCtMetaObject() {
	}


	/**
	 * Position sets the runtime number: GetBytes is 0, OpenReadableStream is 1 and Close is 2 in
	 * callMethodN. Close uses a different meth overload that takes CloseableG5Type and no result
	 * type set.
	 */
	private static List< ICompileTimeMetaMethod > createMethodsList() {
		return ImmutableList.<ICompileTimeMetaMethod>builderWithExpectedSize(3)
			.add(CompileTimeMetaMethods.meth(
			    OWNER,
			    Term.term("GetBytes", "ПолучитьБайты"),
			    null,
				G5TypeSet.typeSet(BytesG5Type.INSTANCE),
				Collections.emptySet()
			))
			.add(CompileTimeMetaMethods.meth(
			    OWNER,
			    Term.term("OpenReadableStream", "ОткрытьПотокЧтения"),
			    null,
				G5TypeSet.typeSet(ReadableStreamType.INSTANCE),
				Collections.emptySet()
			))
			.add(CompileTimeMetaMethods.meth(
			    OWNER,
			    Term.term("Close", "Закрыть"),
			    CloseableG5Type.INSTANCE,
				Collections.emptySet()
			))
			.build();
	}


	@Override
	public List< ? extends ICompileTimeMetaMethod > getPermanentMetaMethods() {
		return methods;
	}


    /**
     * Position sets the getPropertyN number: MarkerIndex is 0 and numeric, MarkerFound is 1 and
     * boolean, Size is 2 and numeric.
     */
    private static List< ICompileTimeMetaProperty > createPropertiesList() {
        return ImmutableList.<ICompileTimeMetaProperty>builderWithExpectedSize(3)
            .add(CompileTimeMetaProperty.prop(
                OWNER,
                Term.term("MarkerIndex", "ИндексМаркера"),
                null,
                G5TypeSet.typeSet(NumberG5Type.INSTANCE),
                false,
                Collections.emptySet()
            ))
            .add(CompileTimeMetaProperty.prop(
                OWNER,
                Term.term("MarkerFound", "МаркерНайден"),
                null,
                G5TypeSet.typeSet(BooleanG5Type.INSTANCE),
                false,
                Collections.emptySet()
            ))
            .add(CompileTimeMetaProperty.prop(
                OWNER,
                Term.term("Size", "Размер"),
                null,
                G5TypeSet.typeSet(NumberG5Type.INSTANCE),
                false,
                Collections.emptySet()
            ))
            .build();
    }

    @Override
    public List< ? extends ICompileTimeMetaProperty > getPermanentMetaProperties() {
        return properties;
    }

    public G5TypeSpec owner() {
        return OWNER;
    }

}
