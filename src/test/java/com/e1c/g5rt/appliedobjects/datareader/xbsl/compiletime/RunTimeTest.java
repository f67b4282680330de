/*
 * Drives the runtime meta objects over recording proxies of the three BSL interfaces, addressing
 * members by number. The tests check that each number reaches the expected interface method with
 * the expected arguments, and that results are converted. Integers become BigDecimal, and null
 * single-value reads become Undefined. Bad counts, empty marker arrays, out-of-range numbers and
 * writes to result properties are refused before the implementation is reached. JUnit's default
 * per-method lifecycle gives each test fresh calls and answers.
 */
package com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.datareader.common.DataReaderType;
import com.e1c.g5rt.appliedobjects.stream.common.BytesOrder;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.e1c.g5rt.types.base.UndefinedG5Type.VALUE_INSTANCE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RunTimeTest {

    /**
     * A plain string used as the receiver. The proxies never inspect it.
     */
    private static final Object OBJ = "obj";
    private static final IBslProcess PROCESS = new IBslProcess() {
    };

    /**
     * A recording implementation of an I*BslInterface, as the engine hands one in: it records each
     * call as its name and arguments, keeps what a setter writes for the getter, and answers from
     * the map by method name.
     */
    private final List<List<Object>> calls = new ArrayList<>();
    /**
     * Keyed by method name. A missing key answers null.
     */
    private final Map<String, Object> answers = new HashMap<>();

    private <T> T impl(Class<T> type) {
        // args is null for a method with no parameters, hence the empty array. For a setter,
        // args[0] is the receiver and args[1] the value. A method with a primitive return type,
        // such as skip or isReadCompleted, needs an answer, because a proxy returning null for a
        // primitive throws NullPointerException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            List<Object> call = new ArrayList<>(List.of(method.getName()));
            call.addAll(Arrays.asList(args == null ? new Object[0] : args));
            calls.add(call);
            if (method.getName().startsWith("set"))
                answers.put("get" + method.getName().substring(3), args[1]);
            return answers.get(method.getName());
        }));
    }

    private DataReaderRtMetaObject reader() {
        return new DataReaderRtMetaObject(impl(IDataReaderBslInterface.class));
    }

    private static Object call(DataReaderRtMetaObject reader, int number, Object... params) {
        return reader.getPermanentMetaMethods().get(number).call(OBJ, params, PROCESS);
    }

    @Test
    void dataReaderMethodsAndConstructorsReachTheImplByNumber() {
        // Two putAll calls are needed because Map.of takes at most ten pairs.
        answers.putAll(Map.of("read", "result", "readTo", "resultTo", "readByte", 7, "readCharacters", "chars",
                "readLine", "line", "readInt16", (short) 16, "readInt32", 32, "readInt64", 64L, "skip", 3L, "skipTo", 4L));
        answers.putAll(Map.of("isReadCompleted", true, "constructorDefault", "r0", "constructor", "r1"));
        DataReaderRtMetaObject reader = reader();
        List<Object> results = new ArrayList<>();
        // Every method gets "x" and "y". The recorded calls show each one forwards only as many
        // arguments as its interface method takes.
        for (int i = 0; i < 11; i++)
            results.add(call(reader, i, "x", "y"));

        // Integer, Short and Long answers come back as BigDecimal, while strings and the boolean
        // pass unchanged.
        assertEquals(List.of("result", "resultTo", BigDecimal.valueOf(7), "chars", "line", BigDecimal.valueOf(16),
                BigDecimal.valueOf(32), BigDecimal.valueOf(64), BigDecimal.valueOf(3), BigDecimal.valueOf(4), true), results);
        // Only read and readTo receive the process, matching their interface signatures.
        assertEquals(List.of(List.of("read", OBJ, "x", PROCESS), List.of("readTo", OBJ, "x", "y", PROCESS),
                List.of("readByte", OBJ), List.of("readCharacters", OBJ, "x", "y"), List.of("readLine", OBJ, "x", "y"),
                List.of("readInt16", OBJ, "x"), List.of("readInt32", OBJ, "x"), List.of("readInt64", OBJ, "x"),
                List.of("skip", OBJ, "x"), List.of("skipTo", OBJ, "x", "y"), List.of("isReadCompleted", OBJ)), calls);

        assertEquals("r0", reader.getMetaConstructors().get(0).create(DataReaderType.INSTANCE, new Object[]{"s"}, PROCESS));
        assertEquals("r1", reader.getMetaConstructors().get(1).create(DataReaderType.INSTANCE, new Object[]{"s", "o"}, PROCESS));
        // Constructor calls follow the eleven method calls, hence indexes 11 to 13.
        assertEquals(List.of(List.of("constructorDefault", "s"), List.of("constructor", "s", "o")), calls.subList(11, 13));
    }

    @Test
    void optionsPropertiesAreWrittenAndReadBackThroughTheImpl() {
        answers.put("constructor", "options");
        DataReaderOptionsRtMetaObject options = new DataReaderOptionsRtMetaObject(impl(IDataReaderOptionsBslInterface.class));
        // The type argument is null here and the constructor still reaches the implementation.
        assertEquals("options", options.getMetaConstructors().get(0).create(null, new Object[0], PROCESS));

        List<Object> values = List.of("UTF-16", BytesOrder.BIG_ENDIAN, List.of("\r\n", "\n"));
        List<? extends IMetaProperty> properties = options.getPermanentMetaProperties();
        // Each setter's value is kept by the proxy under the matching getter name, so the reads
        // below return it.
        for (int i = 0; i < 3; i++)
            properties.get(i).set(OBJ, values.get(i), PROCESS);
        for (int i = 0; i < 3; i++)
            assertEquals(values.get(i), properties.get(i).get(OBJ, PROCESS));
        // Index 0 is the constructor and 1 to 3 are the setters, so 4 to 6 are the getters and 6
        // is getLineSplitters.
        assertEquals(List.of("setEncoding", OBJ, "UTF-16"), calls.get(1));
        assertEquals(List.of("getLineSplitters", OBJ), calls.get(6));
    }

    @Test
    void readDataResultMethodsAndPropertiesReachTheImpl() {
        answers.putAll(Map.of("getBytes", "bytes", "openReadableStream", "stream", "getMarkerIndex", 2,
                "getMarkerFound", true, "getSize", BigDecimal.TEN));
        ReadDataResultRtMetaObject result = new ReadDataResultRtMetaObject(impl(IReadDataResultBslInterface.class));
        List<? extends IMetaMethod> methods = result.getPermanentMetaMethods();
        assertEquals("bytes", methods.get(0).call(OBJ, new Object[0], PROCESS));
        assertEquals("stream", methods.get(1).call(OBJ, new Object[0], PROCESS));
        assertNull(methods.get(2).call(OBJ, new Object[0], PROCESS));
        // Index 2, after getBytes and openReadableStream. Close does get the process.
        assertEquals(List.of("close", OBJ, PROCESS), calls.get(2));

        List<? extends IMetaProperty> properties = result.getPermanentMetaProperties();
        assertEquals(BigDecimal.valueOf(2), properties.get(0).get(OBJ, PROCESS));
        assertEquals(true, properties.get(1).get(OBJ, PROCESS));
        assertEquals(BigDecimal.TEN, properties.get(2).get(OBJ, PROCESS));
    }

    @Test
    void nonPositiveCountsAndEmptyArraysAreRefusedBeforeTheImplUndefinedAndStringsPass() {
        DataReaderRtMetaObject reader = reader();
        // Numbers 0, 3 and 8 (Read, ReadCharacters, Skip) reject zero or negative counts. Numbers
        // 1, 4 and 9 (ReadTo, ReadLine, SkipTo) reject an empty marker or splitter list.
        assertThrows(IllegalArgumentException.class, () -> call(reader, 0, BigDecimal.ZERO, null));
        assertThrows(IllegalArgumentException.class, () -> call(reader, 3, BigDecimal.valueOf(-1), null));
        assertThrows(IllegalArgumentException.class, () -> call(reader, 8, BigDecimal.ZERO, null));
        assertThrows(IllegalArgumentException.class, () -> call(reader, 1, List.of(), null));
        assertThrows(IllegalArgumentException.class, () -> call(reader, 4, null, List.of()));
        assertThrows(IllegalArgumentException.class, () -> call(reader, 9, List.of(), null));
        assertTrue(calls.isEmpty());

        // An Undefined count and a single string splitter both pass through, as does a null
        // encoding.
        call(reader, 0, VALUE_INSTANCE, null);
        call(reader, 4, VALUE_INSTANCE, "\n");
        assertEquals(List.of("read", "readLine"), calls.stream().map(c -> c.get(0)).toList());
    }

    @Test
    void singleValueReadsAnsweredWithNullGiveUndefined() {
        DataReaderRtMetaObject reader = reader();
        // Numbers 2, 5, 6 and 7 are ReadByte and ReadInt16/32/64. With no answers set the proxy
        // returns null, and each call gives the very Undefined instance.
        for (int number : new int[]{2, 5, 6, 7})
            assertSame(VALUE_INSTANCE, call(reader, number, VALUE_INSTANCE));
    }

    @Test
    void numbersBeyondTheListsAndReadDataResultWritesThrow() {
        DataReaderRtMetaObject reader = reader();
        DataReaderOptionsRtMetaObject options = new DataReaderOptionsRtMetaObject(impl(IDataReaderOptionsBslInterface.class));
        ReadDataResultRtMetaObject result = new ReadDataResultRtMetaObject(impl(IReadDataResultBslInterface.class));
        // Each number is one past its list. The reader has 11 methods and 2 constructors, the
        // options 3 properties and 1 constructor, and the result 3 methods and 3 properties.
        assertThrows(IllegalStateException.class, () -> reader.callMethodN(11, OBJ, new Object[0], PROCESS));
        assertThrows(IllegalStateException.class, () -> reader.create(null, 2, new Object[0], PROCESS));
        assertThrows(IllegalStateException.class, () -> options.getPropertyN(3, OBJ, PROCESS));
        assertThrows(IllegalStateException.class, () -> options.setPropertyN(3, OBJ, "v", PROCESS));
        assertThrows(IllegalStateException.class, () -> options.create(null, 1, new Object[0], PROCESS));
        assertThrows(IllegalStateException.class, () -> result.callMethodN(3, OBJ, new Object[0], PROCESS));
        assertThrows(IllegalStateException.class, () -> result.getPropertyN(3, OBJ, PROCESS));
        for (IMetaProperty property : result.getPermanentMetaProperties())
            assertThrows(IllegalStateException.class, () -> property.set(OBJ, "v", PROCESS));
        assertTrue(calls.isEmpty());
    }

    @Test
    void encodingWrittenWithANonStringThrowsAndNullPasses() {
        DataReaderOptionsRtMetaObject options = new DataReaderOptionsRtMetaObject(impl(IDataReaderOptionsBslInterface.class));
        IMetaProperty encoding = options.getPermanentMetaProperties().get(0);
        // A BigDecimal encoding fails with ClassCastException, while null reaches setEncoding as
        // the first recorded call.
        assertThrows(ClassCastException.class, () -> encoding.set(OBJ, BigDecimal.ONE, PROCESS));
        encoding.set(OBJ, null, PROCESS);
        // Arrays.asList is used because List.of rejects null elements.
        assertEquals(Arrays.asList("setEncoding", OBJ, null), calls.get(0));
    }
}
