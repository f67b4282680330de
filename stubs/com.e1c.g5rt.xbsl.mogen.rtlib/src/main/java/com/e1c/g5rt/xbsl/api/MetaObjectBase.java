package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;

import java.util.List;
import java.util.stream.IntStream;

/**
 * Stand-in: the base of the runtime meta objects. It builds the runtime lists from the
 * compile-time ones: entry i dispatches to this object's own demux method with number i.
 */
public abstract class MetaObjectBase {

    public List<? extends IMetaMethod> getPermanentMetaMethods() {
        return List.of();
    }

    public List<? extends IMetaProperty> getPermanentMetaProperties() {
        return List.of();
    }

    public List<? extends IMetaConstructor> getMetaConstructors() {
        return List.of();
    }

    protected List<IMetaMethod> createMethodsList(int offset, List<? extends ICompileTimeMetaMethod> ctMethods) {
        IMetaMethodInvocationDemux demux = (IMetaMethodInvocationDemux) this;
        return IntStream.range(0, ctMethods.size())
                .<IMetaMethod>mapToObj(i -> (receiver, params, process) -> demux.callMethodN(offset + i, receiver, params, process))
                .toList();
    }

    protected List<IMetaProperty> createPropertiesList(ICompileTimeMetaObject ctObject) {
        IMetaPropertyInvocationDemux demux = (IMetaPropertyInvocationDemux) this;
        return IntStream.range(0, ctObject.getPermanentMetaProperties().size())
                .<IMetaProperty>mapToObj(i -> new IMetaProperty() {
                    @Override
                    public Object get(Object receiver, IBslProcess process) {
                        return demux.getPropertyN(i, receiver, process);
                    }

                    @Override
                    public void set(Object receiver, Object value, IBslProcess process) {
                        demux.setPropertyN(i, receiver, value, process);
                    }
                })
                .toList();
    }

    protected List<IMetaConstructor> createConstructorList(ICompileTimeMetaObject ctObject) {
        IMetaConstructorInvocationDemux demux = (IMetaConstructorInvocationDemux) this;
        return IntStream.range(0, ctObject.getMetaConstructors().size())
                .<IMetaConstructor>mapToObj(i -> (type, params, process) -> demux.create(type, i, params, process))
                .toList();
    }
}
