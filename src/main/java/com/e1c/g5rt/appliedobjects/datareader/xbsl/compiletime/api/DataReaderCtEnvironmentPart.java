/*
 * Pairs each of the data reader's three compile-time type specs with its compile-time meta object
 * and exposes the data reader type provider, so a compile-time environment can look up meta
 * objects by type. A class-load check ties the map's keys to the provider's types.
 */
package com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime.api;

import com.e1c.g5rt.appliedobjects.api.ICtEnvironmentPart;
import com.e1c.g5rt.appliedobjects.api.ITypesProvider;
import com.e1c.g5rt.appliedobjects.datareader.common.DataReaderOptionsType;
import com.e1c.g5rt.appliedobjects.datareader.common.DataReaderType;
import com.e1c.g5rt.appliedobjects.datareader.common.DataReaderTypeProvider;
import com.e1c.g5rt.appliedobjects.datareader.common.ReadDataResultType;
import com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime.DataReaderCtMetaObject;
import com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime.DataReaderOptionsCtMetaObject;
import com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime.ReadDataResultCtMetaObject;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class DataReaderCtEnvironmentPart implements ICtEnvironmentPart
{
	public static final ICtEnvironmentPart INSTANCE;

	/**
	 * Declared above the static block so it is filled before the check reads it; Guava's builder
	 * rejects duplicate keys when built.
	 */
	private static final Map<G5TypeSpec, ICompileTimeMetaObject> ENV_PART = ImmutableMap.<G5TypeSpec, ICompileTimeMetaObject>builder()
		.put(DataReaderType.INSTANCE, DataReaderCtMetaObject.INSTANCE)
		.put(DataReaderOptionsType.INSTANCE, DataReaderOptionsCtMetaObject.INSTANCE)
		.put(ReadDataResultType.INSTANCE, ReadDataResultCtMetaObject.INSTANCE)
		.build();

	/**
	 * If the check throws, class initialization fails and INSTANCE is never assigned.
	 */
	static
	{
		// every type with a meta object here must also be known to the types provider
		if (!DataReaderTypeProvider.INSTANCE.getTypes().containsAll(ENV_PART.keySet()))
			throw new IllegalStateException();

		INSTANCE = new DataReaderCtEnvironmentPart();
	}

	@Override
	public ITypesProvider getTypesProvider()
	{
		return DataReaderTypeProvider.INSTANCE;
	}

	@Override
	public ICompileTimeMetaObject getMetaObject(G5TypeSpec type)
	{
		// Unknown type specs yield null.
		return ENV_PART.get(type);
	}
}
