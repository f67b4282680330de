package com.e1c.g5rt.appliedobjects.api;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;

/**
 * Stand-in: a module's part of the compile-time environment: its types, and the meta object of
 * each, or null for a type it does not describe.
 */
public interface ICtEnvironmentPart {

    ITypesProvider getTypesProvider();

    ICompileTimeMetaObject getMetaObject(G5TypeSpec type);
}
