package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.IParameterCollection;

import java.util.Collection;
import java.util.Set;

/**
 * Stand-in: a compile-time constructor, keeping all that it is given.
 */
public record CompileTimeMetaConstructor(G5TypeSpec owner, Collection<?>[] parameterTypes, String[][] parameterNames,
                                         Object[] defaultValues, Set<?>[] parameterAnnotations, Set<?> annotations)
        implements IParameterCollection {

    public static CompileTimeMetaConstructor ctor(G5TypeSpec owner, Collection<?>[] parameterTypes,
                                                  String[][] parameterNames, Object[] defaultValues,
                                                  Set<?>[] parameterAnnotations, Set<?> annotations) {
        return new CompileTimeMetaConstructor(owner, parameterTypes, parameterNames, defaultValues,
                parameterAnnotations, annotations);
    }

    public static CompileTimeMetaConstructor ctor(G5TypeSpec owner, Set<?> annotations) {
        return ctor(owner, new Collection<?>[0], new String[0][], new Object[0], new Set<?>[0], annotations);
    }
}
