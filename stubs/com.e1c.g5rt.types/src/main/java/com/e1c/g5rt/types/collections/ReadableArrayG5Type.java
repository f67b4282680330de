package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;

/**
 * Stand-in: the script type ReadableArray, which specialize narrows to the given element types.
 */
public final class ReadableArrayG5Type extends G5TypeSpec {

    public static final ReadableArrayG5Type INSTANCE = new ReadableArrayG5Type();

    private ReadableArrayG5Type() {
        super("ReadableArray");
    }

    public IG5Type specialize(G5TypeSet elementTypes) {
        return new G5TypeSpec("ReadableArray", elementTypes);
    }
}
