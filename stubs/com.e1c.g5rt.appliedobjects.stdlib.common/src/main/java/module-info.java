/**
 * Stand-in for the platform module com.e1c.g5rt.appliedobjects.stdlib.common: the module requires it, and nothing in it is used.
 */
module com.e1c.g5rt.appliedobjects.stdlib.common {
}
