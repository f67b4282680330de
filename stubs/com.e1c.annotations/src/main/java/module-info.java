/**
 * Stand-in for the platform module com.e1c.annotations: the module requires it, and nothing in it is used.
 */
module com.e1c.annotations {
}
