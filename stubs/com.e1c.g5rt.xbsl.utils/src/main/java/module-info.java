/**
 * Stand-in for the platform module com.e1c.g5rt.xbsl.utils: the module requires it, and nothing in it is used.
 */
module com.e1c.g5rt.xbsl.utils {
}
