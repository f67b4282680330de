/*
 * Runtime dispatcher for the script type `ЧтениеДанных`: it turns numbered method and constructor
 * calls into calls on an IDataReaderBslInterface implementation. Its method and constructor
 * descriptors are built from the compile-time singleton DataReaderCtMetaObject. Before delegating,
 * several cases check an argument with a validator, so the implementation never sees a rejected
 * value. Numeric results from the byte, integer and skip calls are converted through MetaUtils
 * before they return to the script.
 */
package com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaConstructor;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.MetaUtils;
import com.e1c.g5rt.xbsl.mogen.utils.validators.NotEmptyArrayValidator;
import com.e1c.g5rt.xbsl.mogen.utils.validators.PositiveValuesValidator;

import java.util.List;

/**
 * Мета-тип runtime для мета-объекта runtime типа `ЧтениеДанных`.
 */
public final class DataReaderRtMetaObject
    extends MetaObjectBase
    implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux
{
	/**
	 * Runtime method descriptors built from the compile-time permanent methods with numbering
	 * starting at 0; getPermanentMetaMethods returns this list.
	 */
	private final List< IMetaMethod > methods;
	/**
	 * Receives every dispatched call; it is a raw type, so arguments and results pass as Object.
	 */
	private final IDataReaderBslInterface impl;

    /**
     * Constructor descriptors, also taken from the compile-time singleton, matching the numbers
     * handled by create.
     */
    private final List< IMetaConstructor > ctors;

	/**
	 * Both lists are built eagerly from DataReaderCtMetaObject.INSTANCE, so that singleton is
	 * initialised before the first runtime instance exists.
	 */
	public DataReaderRtMetaObject(IDataReaderBslInterface impl) {
		this.impl = impl;
        methods = createMethodsList(0, DataReaderCtMetaObject.INSTANCE.getPermanentMetaMethods());
        ctors = createConstructorList(DataReaderCtMetaObject.INSTANCE);
	}


    /**
     * Returns the compile-time OWNER, so the runtime and compile-time views describe one type.
     */
    public G5TypeSpec owner() {
        return DataReaderCtMetaObject.OWNER;
    }


    @Override
    public List<? extends IMetaMethod> getPermanentMetaMethods() {
        return methods;
    }


    /**
     * Chooses the implementation call by method number and reads arguments by position from
     * params; any number outside 0..10 throws IllegalStateException whose message is the number.
     */
    public Object callMethodN(int number, Object thisRef, Object[] params, IBslProcess bslProcess) {
        switch (number) {
        case 0:
            {
                // Cases 0, 3 and 8 run PositiveValuesValidator on their first argument before
                // delegating.
                PositiveValuesValidator.INSTANCE.validate(params[0]);
                return impl.read(thisRef, params[0], bslProcess);
            }
        case 1:
            {
                NotEmptyArrayValidator.INSTANCE.validate(params[0]);
                return impl.readTo(thisRef, params[0], params[1], bslProcess);
            }
        case 2:
            {
                // The byte and integer reads go through asNumUndef, while skip and skipTo go
                // through asNum.
                return MetaUtils.asNumUndef(impl.readByte(thisRef));
            }
        case 3:
            {
                PositiveValuesValidator.INSTANCE.validate(params[0]);
                return impl.readCharacters(thisRef, params[0], params[1]);
            }
        case 4:
            {
                // Unlike cases 1 and 9, this case validates its second argument rather than its
                // first.
                NotEmptyArrayValidator.INSTANCE.validate(params[1]);
                return impl.readLine(thisRef, params[0], params[1]);
            }
        case 5:
            {
                return MetaUtils.asNumUndef(impl.readInt16(thisRef, params[0]));
            }
        case 6:
            {
                return MetaUtils.asNumUndef(impl.readInt32(thisRef, params[0]));
            }
        case 7:
            {
                return MetaUtils.asNumUndef(impl.readInt64(thisRef, params[0]));
            }
        case 8:
            {
                PositiveValuesValidator.INSTANCE.validate(params[0]);
                return MetaUtils.asNum(impl.skip(thisRef, params[0]));
            }
        case 9:
            {
                NotEmptyArrayValidator.INSTANCE.validate(params[0]);
                return MetaUtils.asNum(impl.skipTo(thisRef, params[0], params[1]));
            }
        case 10:
            {
                // The completion flag is returned without conversion.
                return impl.isReadCompleted(thisRef);
            }
        default:
            throw new IllegalStateException(Integer.toString(number));
        }
    }


    /**
     * Constructor 0 passes one argument and constructor 1 passes two; any other number throws
     * IllegalStateException with the number as message.
     */
    public Object create(IG5Type type, int number, Object[] params, IBslProcess bslProcess) {
        switch (number) {
        case 0:
            return impl.constructorDefault(params[0]);
        case 1:
            return impl.constructor(params[0], params[1]);
        default:
            throw new IllegalStateException(Integer.toString(number));
        }
    }


    @Override
    public List<? extends IMetaConstructor> getMetaConstructors() {
        return ctors;
    }

}
