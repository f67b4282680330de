package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.IG5Type;

/**
 * Stand-in: a constructor at run time, called by the engine.
 */
public interface IMetaConstructor {

    Object create(IG5Type type, Object[] params, IBslProcess bslProcess);
}
