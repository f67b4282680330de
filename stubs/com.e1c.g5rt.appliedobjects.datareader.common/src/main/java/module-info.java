/**
 * Stand-in for the platform module com.e1c.g5rt.appliedobjects.datareader.common: the data reader
 * types and their provider.
 */
module com.e1c.g5rt.appliedobjects.datareader.common {
    requires transitive com.e1c.g5rt.appliedobjects.api;

    exports com.e1c.g5rt.appliedobjects.datareader.common;
}
