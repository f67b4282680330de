/*
 * Contract for implementing the result type `РезультатЧтенияДанных`: every call takes the result
 * object explicitly, and the stream type returned by openReadableStream is a type parameter.
 */
package com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime;

import com.e1c.g5rt.xbsl.api.IBslProcess;

import java.math.BigDecimal;

/**
 * Мета-тип для заимплементации или проксирования мета-типа БСЛ `РезультатЧтенияДанных`.
 */
public interface IReadDataResultBslInterface< TReadDataResult, TReadableStream > {

	int getMarkerIndex(TReadDataResult obj);

	boolean getMarkerFound(TReadDataResult obj);

	/**
	 * Size is a BigDecimal, and the runtime meta-object passes it to the script unconverted.
	 */
	BigDecimal getSize(TReadDataResult obj);

	Object getBytes(TReadDataResult obj);

	TReadableStream openReadableStream(TReadDataResult obj);

	void close(TReadDataResult obj, IBslProcess bslProcess);

}
