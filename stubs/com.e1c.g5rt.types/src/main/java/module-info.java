/**
 * Stand-in for the platform module com.e1c.g5rt.types: the script types and type sets.
 */
module com.e1c.g5rt.types {
    exports com.e1c.g5rt.types;
    exports com.e1c.g5rt.types.base;
    exports com.e1c.g5rt.types.collections;
}
