/**
 * Stand-in for the platform module com.e1c.g5rt.xbsl.mogen.rtlib: the members of the meta objects
 * at compile time and at run time. It holds the package com.e1c.g5rt.xbsl.api too, whose runtime
 * base class dispatches through this module's demux interfaces.
 */
module com.e1c.g5rt.xbsl.mogen.rtlib {
    requires transitive com.e1c.g5rt.types;
    requires transitive com.e1c.g5rt.utils.common;

    exports com.e1c.g5rt.xbsl.api;
    exports com.e1c.g5rt.xbsl.mogen.rtlib;
}
