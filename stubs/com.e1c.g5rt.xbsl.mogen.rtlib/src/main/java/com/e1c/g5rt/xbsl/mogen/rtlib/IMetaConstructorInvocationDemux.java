package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;

/**
 * Stand-in: runs a constructor by its number. A meta object without constructors keeps this body,
 * which throws.
 */
public interface IMetaConstructorInvocationDemux {

    default Object create(IG5Type type, int number, Object[] params, IBslProcess bslProcess) {
        throw new UnsupportedOperationException(Integer.toString(number));
    }
}
