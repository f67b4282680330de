/*
 * Contract for implementing the options type `ПараметрыЧтенияДанных`: it creates an options object
 * and gets or sets its encoding, byte order and line splitters, always with the object passed
 * explicitly.
 */
package com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.stream.common.BytesOrder;

/**
 * Мета-тип для заимплементации или проксирования мета-типа БСЛ `ПараметрыЧтенияДанных`.
 */
public interface IDataReaderOptionsBslInterface< TDataReaderOptions > {

	TDataReaderOptions constructor();

	String getEncoding(TDataReaderOptions obj);
	void setEncoding(TDataReaderOptions obj, String v);

	BytesOrder getBytesOrder(TDataReaderOptions obj);
	void setBytesOrder(TDataReaderOptions obj, BytesOrder v);

	/**
	 * Line splitters are typed Object, so their concrete shape is left to the implementation.
	 */
	Object getLineSplitters(TDataReaderOptions obj);
	void setLineSplitters(TDataReaderOptions obj, Object v);

}
