package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.xbsl.api.IBslProcess;

/**
 * Stand-in: reads and writes a property by its number. A meta object without properties keeps
 * these bodies, which throw.
 */
public interface IMetaPropertyInvocationDemux {

    default Object getPropertyN(int number, Object receiver, IBslProcess bslProcess) {
        throw new UnsupportedOperationException(Integer.toString(number));
    }

    default void setPropertyN(int number, Object receiver, Object value, IBslProcess bslProcess) {
        throw new UnsupportedOperationException(Integer.toString(number));
    }
}
