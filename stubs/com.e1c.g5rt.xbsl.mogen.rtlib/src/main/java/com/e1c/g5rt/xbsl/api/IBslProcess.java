package com.e1c.g5rt.xbsl.api;

/**
 * Stand-in: the script process that the engine passes to each call.
 */
public interface IBslProcess {
}
