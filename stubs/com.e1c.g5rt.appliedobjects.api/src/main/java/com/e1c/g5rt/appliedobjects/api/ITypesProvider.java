package com.e1c.g5rt.appliedobjects.api;

import com.e1c.g5rt.types.G5TypeSpec;

import java.util.Collection;

/**
 * Stand-in: the script types that a module declares.
 */
public interface ITypesProvider {

    Collection<G5TypeSpec> getTypes();
}
