package com.e1c.g5rt.xbsl.api;

import java.util.List;

/**
 * Stand-in: the compile-time description of a script type. A type without methods, properties or
 * constructors gives an empty list.
 */
public interface ICompileTimeMetaObject {

    default List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods() {
        return List.of();
    }

    default List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties() {
        return List.of();
    }

    default List<? extends IParameterCollection> getMetaConstructors() {
        return List.of();
    }
}
