/**
 * Stand-in for the platform module com.e1c.g5rt.xbsl.mogen.utils: the argument validators.
 */
module com.e1c.g5rt.xbsl.mogen.utils {
    exports com.e1c.g5rt.xbsl.mogen.utils.validators;
}
