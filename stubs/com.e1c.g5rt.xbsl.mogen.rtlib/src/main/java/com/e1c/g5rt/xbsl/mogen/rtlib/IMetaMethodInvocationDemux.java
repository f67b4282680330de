package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.xbsl.api.IBslProcess;

/**
 * Stand-in: runs a method by its number. A meta object without methods keeps this body, which
 * throws.
 */
public interface IMetaMethodInvocationDemux {

    default Object callMethodN(int number, Object receiver, Object[] params, IBslProcess bslProcess) {
        throw new UnsupportedOperationException(Integer.toString(number));
    }
}
