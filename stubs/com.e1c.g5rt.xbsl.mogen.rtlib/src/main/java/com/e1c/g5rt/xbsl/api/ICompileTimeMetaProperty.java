package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;

import java.util.Set;

/**
 * Stand-in: a property at compile time.
 */
public interface ICompileTimeMetaProperty {

    G5TypeSpec owner();

    Term name();

    IG5Type from();

    G5TypeSet type();

    boolean writable();

    Set<?> annotations();
}
