package com.e1c.g5rt.types;

import java.util.Objects;

/**
 * Stand-in: a script type by its name, with the element types of a specialized collection type.
 */
public class G5TypeSpec implements IG5Type {

    private final String name;
    private final G5TypeSet elementTypes;

    public G5TypeSpec(String name, G5TypeSet elementTypes) {
        this.name = name;
        this.elementTypes = elementTypes;
    }

    public G5TypeSpec(String name) {
        this(name, null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof G5TypeSpec && name.equals(((G5TypeSpec) o).name)
                && Objects.equals(elementTypes, ((G5TypeSpec) o).elementTypes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, elementTypes);
    }

    @Override
    public String toString() {
        return elementTypes == null ? name : name + "<" + elementTypes + ">";
    }
}
