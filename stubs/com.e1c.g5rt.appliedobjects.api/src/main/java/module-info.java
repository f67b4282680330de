/**
 * Stand-in for the platform module com.e1c.g5rt.appliedobjects.api: what a module hands the
 * script engine.
 */
module com.e1c.g5rt.appliedobjects.api {
    requires transitive com.e1c.g5rt.xbsl.mogen.rtlib;

    exports com.e1c.g5rt.appliedobjects.api;
}
