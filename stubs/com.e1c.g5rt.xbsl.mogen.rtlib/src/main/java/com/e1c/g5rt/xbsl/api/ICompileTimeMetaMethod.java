package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;

/**
 * Stand-in: a method at compile time. from is the type it comes from, or null; result is null
 * for a method without a result.
 */
public interface ICompileTimeMetaMethod extends IParameterCollection {

    Term name();

    IG5Type from();

    G5TypeSet result();
}
