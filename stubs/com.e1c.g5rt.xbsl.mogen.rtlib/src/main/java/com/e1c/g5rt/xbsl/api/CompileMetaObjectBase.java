package com.e1c.g5rt.xbsl.api;

/**
 * Stand-in: the base of the compile-time meta objects.
 */
public abstract class CompileMetaObjectBase implements ICompileTimeMetaObject {
}
