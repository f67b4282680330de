/*
 * Runtime dispatcher for the result type: numbered method calls and property reads go to an
 * IReadDataResultBslInterface implementation. Descriptors come from ReadDataResultCtMetaObject, so
 * method numbers 0, 1 and 2 mean GetBytes, OpenReadableStream and Close, and property numbers 0, 1
 * and 2 mean MarkerIndex, MarkerFound and Size. Property reads convert only the integer marker
 * index to a script number, and every property write fails.
 */
package com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.MetaUtils;

import java.util.List;

/**
 * Мета-тип runtime для мета-объекта runtime типа `РезультатЧтенияДанных`.
 */
public final class ReadDataResultRtMetaObject
    extends MetaObjectBase
    implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux
{
	private final List< IMetaMethod > methods;
	private final List< IMetaProperty > properties;
	private final IReadDataResultBslInterface impl;


	/**
	 * The descriptor lists are taken from the compile-time singleton, which therefore has to be
	 * initialised first.
	 */
	public ReadDataResultRtMetaObject(IReadDataResultBslInterface impl) {
		this.impl = impl;
        methods = createMethodsList(0, ReadDataResultCtMetaObject.INSTANCE.getPermanentMetaMethods());
        properties = createPropertiesList(ReadDataResultCtMetaObject.INSTANCE);
	}


    public G5TypeSpec owner() {
        return ReadDataResultCtMetaObject.OWNER;
    }


    @Override
    public List<? extends IMetaMethod> getPermanentMetaMethods() {
        return methods;
    }


    /**
     * An unknown method number throws IllegalStateException with the number as message.
     */
    public Object callMethodN(int number, Object thisRef, Object[] params, IBslProcess bslProcess) {
        switch (number) {
        case 0:
            {
                return impl.getBytes(thisRef);
            }
        case 1:
            {
                return impl.openReadableStream(thisRef);
            }
        case 2:
            {
                // Close has no script result, so after delegating the case returns null.
                impl.close(thisRef, bslProcess);
                return null;
            }
        default:
            throw new IllegalStateException(Integer.toString(number));
        }
    }


    @Override
    public List<? extends IMetaProperty> getPermanentMetaProperties() {
        return properties;
    }


    /**
     * The int marker index goes through MetaUtils.asNum; the boolean is autoboxed and the
     * BigDecimal size is returned as is.
     */
    public Object getPropertyN(int number, Object thisRef, IBslProcess bslProcess) {
        switch (number) {
        case 0:
            return MetaUtils.asNum(impl.getMarkerIndex(thisRef));
        case 1:
            return impl.getMarkerFound(thisRef);
        case 2:
            return impl.getSize(thisRef);
        default:
            throw new IllegalStateException(Integer.toString(number));
        }
    }


    /**
     * Every property number throws here, so no property of this type can be assigned at runtime.
     */
    public void setPropertyN(int number, Object thisRef, Object value, IBslProcess bslProcess) {
        throw new IllegalStateException(Integer.toString(number));
    }
}
