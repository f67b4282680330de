/*
 * Checks the compile-time description that the environment part publishes. It covers which meta
 * object each type maps to, and the English/Russian names and order of the reader's eleven
 * methods. It also checks ReadTo's parameter names, types, defaults and result, the two reader
 * constructors, the options' properties and constructor, and the result's members. Member order
 * matters because the runtime meta objects and the example bind calls by index.
 */
package com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.api.ICtEnvironmentPart;
import com.e1c.g5rt.appliedobjects.datareader.common.DataReaderOptionsType;
import com.e1c.g5rt.appliedobjects.datareader.common.DataReaderType;
import com.e1c.g5rt.appliedobjects.datareader.common.ReadDataResultType;
import com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime.api.DataReaderCtEnvironmentPart;
import com.e1c.g5rt.appliedobjects.stream.common.ReadableStreamType;
import com.e1c.g5rt.types.base.BytesG5Type;
import com.e1c.g5rt.types.base.CloseableG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.ReadableArrayG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;

import static com.e1c.g5rt.types.G5TypeSet.typeSet;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CompileTimeTest {

    private static final ICtEnvironmentPart PART = DataReaderCtEnvironmentPart.INSTANCE;

    /**
     * Formats a term as "English/Russian", the form used in every name assertion.
     */
    private static String names(Term term) {
        return term.en() + "/" + term.ru();
    }

    private static List<String> methodNames(ICompileTimeMetaObject metaObject) {
        return metaObject.getPermanentMetaMethods().stream().map(m -> names(m.name())).toList();
    }

    private static List<String> propertyNames(ICompileTimeMetaObject metaObject) {
        return metaObject.getPermanentMetaProperties().stream().map(p -> names(p.name())).toList();
    }

    private static List<String> parameterNames(IParameterCollection parameters) {
        return Arrays.stream(parameters.parameterNames()).map(n -> n[0] + "/" + n[1]).toList();
    }

    @Test
    void environmentPartGivesEachTypeItsMetaObject() {
        assertSame(DataReaderCtMetaObject.INSTANCE, PART.getMetaObject(DataReaderType.INSTANCE));
        assertSame(DataReaderOptionsCtMetaObject.INSTANCE, PART.getMetaObject(DataReaderOptionsType.INSTANCE));
        assertSame(ReadDataResultCtMetaObject.INSTANCE, PART.getMetaObject(ReadDataResultType.INSTANCE));
        // A type the part does not describe gives null rather than throwing.
        assertNull(PART.getMetaObject(StringG5Type.INSTANCE));
        // containsAll only requires these three, so the provider may list more types.
        assertTrue(PART.getTypesProvider().getTypes().containsAll(
                List.of(DataReaderType.INSTANCE, DataReaderOptionsType.INSTANCE, ReadDataResultType.INSTANCE)));
    }

    @Test
    void dataReaderHasElevenMethodsInDispatchOrderAndTwoConstructors() {
        ICompileTimeMetaObject reader = PART.getMetaObject(DataReaderType.INSTANCE);
        // This index order is the dispatch order: number 0 is Read and number 10 is
        // IsReadCompleted in the runtime meta object.
        assertEquals(List.of("Read/Прочитать", "ReadTo/ПрочитатьДо", "ReadByte/ПрочитатьБайт",
                "ReadCharacters/ПрочитатьСимволы", "ReadLine/ПрочитатьСтроку", "ReadInt16/ПрочитатьЦелое16",
                "ReadInt32/ПрочитатьЦелое32", "ReadInt64/ПрочитатьЦелое64", "Skip/Пропустить",
                "SkipTo/ПропуститьДо", "IsReadCompleted/ЧтениеЗавершено"), methodNames(reader));

        ICompileTimeMetaMethod readTo = reader.getPermanentMetaMethods().get(1);
        assertEquals(List.of("Marker/Маркер", "Encoding/Кодировка"), parameterNames(readTo));
        // Marker accepts either a string or a readable array of strings.
        assertEquals(typeSet(StringG5Type.INSTANCE, ReadableArrayG5Type.INSTANCE.specialize(typeSet(StringG5Type.INSTANCE))),
                readTo.parameterTypes()[0]);
        // Encoding defaults to Undefined, which the example's reader resolves to the options'
        // encoding.
        assertArrayEquals(new Object[]{null, UndefinedG5Type.VALUE_INSTANCE}, readTo.defaultValues());
        assertEquals(typeSet(ReadDataResultType.INSTANCE), readTo.result());

        List<? extends IParameterCollection> ctors = reader.getMetaConstructors();
        // Index 0 takes the stream alone and index 1 takes stream and options, the one the
        // example's main uses.
        assertEquals(2, ctors.size());
        assertEquals(List.of("Stream/Поток"), parameterNames(ctors.get(0)));
        assertEquals(List.of("Stream/Поток", "Options/Настройки"), parameterNames(ctors.get(1)));
        assertArrayEquals(new Object[]{typeSet(ReadableStreamType.INSTANCE), typeSet(DataReaderOptionsType.INSTANCE)},
                ctors.get(1).parameterTypes());
    }

    @Test
    void optionsHaveThreeWritablePropertiesAndAConstructorWithoutParameters() {
        ICompileTimeMetaObject options = PART.getMetaObject(DataReaderOptionsType.INSTANCE);
        List<? extends ICompileTimeMetaProperty> properties = options.getPermanentMetaProperties();
        assertEquals(List.of("Encoding/Кодировка", "BytesOrder/ПорядокБайтов", "LineSplitters/РазделителиСтрок"),
                propertyNames(options));
        // All three are writable, so scripts can change options after construction.
        assertTrue(properties.stream().allMatch(ICompileTimeMetaProperty::writable));
        assertEquals(1, options.getMetaConstructors().size());
        assertEquals(0, options.getMetaConstructors().get(0).parameterTypes().length);
    }

    @Test
    void readDataResultHasItsMethodsAndReadOnlyProperties() {
        ICompileTimeMetaObject result = PART.getMetaObject(ReadDataResultType.INSTANCE);
        assertEquals(List.of("GetBytes/ПолучитьБайты", "OpenReadableStream/ОткрытьПотокЧтения", "Close/Закрыть"),
                methodNames(result));
        assertEquals(typeSet(BytesG5Type.INSTANCE), result.getPermanentMetaMethods().get(0).result());
        ICompileTimeMetaMethod close = result.getPermanentMetaMethods().get(2);
        // Close is declared on the closeable type, and its null result means it gives no value.
        assertSame(CloseableG5Type.INSTANCE, close.from());
        assertNull(close.result());

        List<? extends ICompileTimeMetaProperty> properties = result.getPermanentMetaProperties();
        assertEquals(List.of("MarkerIndex/ИндексМаркера", "MarkerFound/МаркерНайден", "Size/Размер"),
                propertyNames(result));
        // No property is writable; RunTimeTest checks that writes throw at run time.
        assertFalse(properties.stream().anyMatch(ICompileTimeMetaProperty::writable));
    }
}
