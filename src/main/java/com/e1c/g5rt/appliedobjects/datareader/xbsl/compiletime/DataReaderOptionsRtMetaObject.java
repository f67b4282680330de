/*
 * Runtime counterpart of the options description: it routes numbered property reads, writes and
 * constructor calls to an IDataReaderOptionsBslInterface implementation supplied at construction.
 * Property numbers 0 to 2 follow the order of DataReaderOptionsCtMetaObject's property list, and
 * constructor number 0 is its single parameterless constructor.
 */
package com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.stream.common.BytesOrder;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaConstructor;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;

import java.util.List;

@SuppressWarnings({"RedundantSuppression", "unused"})
public final class DataReaderOptionsRtMetaObject
        extends MetaObjectBase
        implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux {

    private final List<IMetaProperty> properties;
    private final List<IMetaConstructor> ctors;
    // Does the real work; this class only dispatches by number and casts arguments.
    private final IDataReaderOptionsBslInterface impl;

    // Each instance builds its own property and constructor lists from the compile-time
    // singleton's descriptions.
    public DataReaderOptionsRtMetaObject(IDataReaderOptionsBslInterface impl) {
        this.impl = impl;
        this.properties = createPropertiesList(DataReaderOptionsCtMetaObject.INSTANCE);
        this.ctors = createConstructorList(DataReaderOptionsCtMetaObject.INSTANCE);
    }

    public G5TypeSpec owner() {
        return DataReaderOptionsCtMetaObject.OWNER;
    }

    @Override
    public List<? extends IMetaProperty> getPermanentMetaProperties() {
        return properties;
    }

    // An unknown number throws IllegalStateException whose message is that number; for example, 3
    // gives "3".
    public Object getPropertyN(int number, Object thisRef, IBslProcess context) {
        switch (number) {
            case 0:
                return impl.getEncoding(thisRef);
            case 1:
                return impl.getBytesOrder(thisRef);
            case 2:
                return impl.getLineSplitters(thisRef);
            default:
                throw new IllegalStateException(Integer.toString(number));
        }
    }

    // Casts before delegating, so a value of the wrong class, such as a number for property 0,
    // fails with ClassCastException. Property 2 is passed through uncast because it may be a
    // string or an array of strings.
    public void setPropertyN(int number, Object thisRef, Object value, IBslProcess context) {
        switch (number) {
            case 0:
                impl.setEncoding(thisRef, (String) value);
                return;
            case 1:
                impl.setBytesOrder(thisRef, (BytesOrder) value);
                return;
            case 2:
                impl.setLineSplitters(thisRef, value);
                return;
            default:
                throw new IllegalStateException(Integer.toString(number));
        }
    }

    // Number 0 maps to the options type's only constructor, which has no parameters, so
    // impl.constructor() is called with no arguments; any other number throws
    // IllegalStateException.
    public Object create(IG5Type type, int number, Object[] args, IBslProcess context) {
        //noinspection SwitchStatementWithTooFewBranches
        switch (number) {
            case 0:
                return impl.constructor();
            default:
                throw new IllegalStateException(Integer.toString(number));
        }
    }

    @Override
    public List<? extends IMetaConstructor> getMetaConstructors() {
        return ctors;
    }
}
