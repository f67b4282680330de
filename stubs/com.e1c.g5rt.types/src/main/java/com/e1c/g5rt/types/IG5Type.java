package com.e1c.g5rt.types;

/**
 * Stand-in: a script type.
 */
public interface IG5Type {
}
