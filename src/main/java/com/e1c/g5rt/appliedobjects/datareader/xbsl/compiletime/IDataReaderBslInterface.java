package com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime;

import com.e1c.g5rt.xbsl.api.IBslProcess;

/**
 * Мета-тип для заимплементации или проксирования мета-типа БСЛ `ЧтениеДанных`.
 */
public interface IDataReaderBslInterface< TDataReader, TReadableStream, TDataReaderOptions, TReadDataResult > {

	/**
	 * Creates a reader over the stream, with the default options or with the given ones.
	 */
	TDataReader constructorDefault(TReadableStream stream);

	TDataReader constructor(TReadableStream stream, TDataReaderOptions options);

	/**
	 * Count and encoding arguments are untyped at this level: each may be Undefined.
	 */
	TReadDataResult read(TDataReader obj, Object count, IBslProcess bslProcess);

	/**
	 * The marker is a string or an array of strings.
	 */
	TReadDataResult readTo(TDataReader obj, Object marker, Object encoding, IBslProcess bslProcess);

	/**
	 * The single-value reads return null at the end of the data, which the runtime meta-object
	 * turns into Undefined.
	 */
	Integer readByte(TDataReader obj);

	String readCharacters(TDataReader obj, Object count, Object encoding);

	String readLine(TDataReader obj, Object encoding, Object lineSplitter);

	Short readInt16(TDataReader obj, Object bytesOrder);

	Integer readInt32(TDataReader obj, Object bytesOrder);

	Long readInt64(TDataReader obj, Object bytesOrder);

	/**
	 * Returns the number of bytes skipped, which the runtime meta-object converts to a script number.
	 */
	long skip(TDataReader obj, Object count);

	long skipTo(TDataReader obj, Object marker, Object encoding);

	boolean isReadCompleted(TDataReader obj);

}
