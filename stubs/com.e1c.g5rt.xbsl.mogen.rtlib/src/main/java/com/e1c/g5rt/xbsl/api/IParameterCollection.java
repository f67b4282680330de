package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.G5TypeSpec;

import java.util.Collection;
import java.util.Set;

/**
 * Stand-in: the parameters of a compile-time method or constructor. Entry i of each array
 * describes parameter i; names hold the English and the Russian name.
 */
public interface IParameterCollection {

    G5TypeSpec owner();

    Collection<?>[] parameterTypes();

    String[][] parameterNames();

    Object[] defaultValues();

    Set<?>[] parameterAnnotations();

    Set<?> annotations();
}
