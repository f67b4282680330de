package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;

import java.util.Set;

/**
 * Stand-in: a compile-time property, keeping all that it is given.
 */
public record CompileTimeMetaProperty(G5TypeSpec owner, Term name, IG5Type from, G5TypeSet type, boolean writable,
                                      Set<?> annotations) implements ICompileTimeMetaProperty {

    public static CompileTimeMetaProperty prop(G5TypeSpec owner, Term name, IG5Type from, G5TypeSet type,
                                               boolean writable, Set<?> annotations) {
        return new CompileTimeMetaProperty(owner, name, from, type, writable, annotations);
    }
}
