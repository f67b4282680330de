package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;

import java.util.Collection;
import java.util.Set;

/**
 * Stand-in: makes the compile-time methods, keeping all that they are given.
 */
public final class CompileTimeMetaMethods {

    private CompileTimeMetaMethods() {
    }

    private record Method(G5TypeSpec owner, Term name, IG5Type from, G5TypeSet result,
                          Collection<?>[] parameterTypes, String[][] parameterNames, Object[] defaultValues,
                          Set<?>[] parameterAnnotations, Set<?> annotations) implements ICompileTimeMetaMethod {
    }

    public static ICompileTimeMetaMethod meth(G5TypeSpec owner, Term name, IG5Type from, G5TypeSet result,
                                              Collection<?>[] parameterTypes, String[][] parameterNames,
                                              Object[] defaultValues, Set<?>[] parameterAnnotations,
                                              Set<?> annotations) {
        return new Method(owner, name, from, result, parameterTypes, parameterNames, defaultValues,
                parameterAnnotations, annotations);
    }

    public static ICompileTimeMetaMethod meth(G5TypeSpec owner, Term name, IG5Type from, G5TypeSet result,
                                              Set<?> annotations) {
        return meth(owner, name, from, result, new Collection<?>[0], new String[0][], new Object[0], new Set<?>[0],
                annotations);
    }

    public static ICompileTimeMetaMethod meth(G5TypeSpec owner, Term name, IG5Type from, Set<?> annotations) {
        return meth(owner, name, from, null, annotations);
    }
}
