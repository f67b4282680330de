/**
 * Stand-in for the platform module com.e1c.g5rt.xbsl.engine: the module requires it, and nothing in it is used.
 */
module com.e1c.g5rt.xbsl.engine {
}
