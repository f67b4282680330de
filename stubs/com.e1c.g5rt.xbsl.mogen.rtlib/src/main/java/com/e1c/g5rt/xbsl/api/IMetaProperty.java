package com.e1c.g5rt.xbsl.api;

/**
 * Stand-in: a property at run time, read and written by the engine.
 */
public interface IMetaProperty {

    Object get(Object receiver, IBslProcess bslProcess);

    void set(Object receiver, Object value, IBslProcess bslProcess);
}
