package com.e1c.g5rt.xbsl.api;

/**
 * Stand-in: a method at run time, called by the engine.
 */
public interface IMetaMethod {

    Object call(Object receiver, Object[] params, IBslProcess bslProcess);
}
