/**
 * Compiletime модуль для генерации мета информации типов открывающихся типов модуля DataReader.
 */
@SuppressWarnings({"module", "ModuleExports"})
module com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime {
    // Transitive requirements are also readable by every module that reads this one, so users of
    // the exported classes can see the types these classes refer to.
    requires transitive com.e1c.annotations;
    requires transitive auto.service.annotations;
    requires transitive com.e1c.g5rt.types;
    requires transitive com.e1c.g5rt.utils.common;
    // The two utility modules are required without transitive, so they stay hidden from modules
    // that read this one.
    requires com.e1c.g5rt.xbsl.utils;
    requires transitive com.e1c.g5rt.xbsl.mogen.annotations;
    requires com.e1c.g5rt.xbsl.mogen.utils;

    requires transitive com.e1c.g5rt.xbsl.mogen.rtlib;
    requires transitive com.e1c.g5rt.xbsl.engine;
    requires transitive com.e1c.g5rt.appliedobjects.api;
    requires transitive com.e1c.g5rt.appliedobjects.stream.common;
    requires transitive com.e1c.g5rt.appliedobjects.stdlib.common;
    requires transitive com.e1c.g5rt.appliedobjects.datareader.common;

    // Only these two packages are visible to other modules; the descriptor classes are in the
    // first.
    exports com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime;
    exports com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime.api;
}
