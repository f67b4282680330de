/*
 * Runs the data-reader module the way a script engine would, over the file named by the first
 * argument, with the second argument as a string marker. It first prints, for each type the
 * compile-time environment part declares, its methods with parameter names, its properties and its
 * constructors. It then wraps small in-memory implementations of the three BSL interfaces in the
 * runtime meta objects and drives them. Each call is bound by English name: the name's index in
 * the compile-time list picks the runtime method or property at that same index, so the two lists
 * must stay in the same order. All reader calls share one cursor, the position of the reader's
 * ByteBuffer.
 */
package com.e1c.g5rt.appliedobjects.datareader.example;

import com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime.DataReaderOptionsRtMetaObject;
import com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime.DataReaderRtMetaObject;
import com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime.IDataReaderBslInterface;
import com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime.IDataReaderOptionsBslInterface;
import com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime.IReadDataResultBslInterface;
import com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime.ReadDataResultRtMetaObject;
import com.e1c.g5rt.appliedobjects.datareader.xbsl.compiletime.api.DataReaderCtEnvironmentPart;
import com.e1c.g5rt.appliedobjects.api.ICtEnvironmentPart;
import com.e1c.g5rt.appliedobjects.datareader.common.DataReaderOptionsType;
import com.e1c.g5rt.appliedobjects.datareader.common.DataReaderType;
import com.e1c.g5rt.appliedobjects.datareader.common.ReadDataResultType;
import com.e1c.g5rt.appliedobjects.stream.common.BytesOrder;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import static com.e1c.g5rt.types.base.UndefinedG5Type.VALUE_INSTANCE;

/**
 * Plays the script engine that loads the module: it lists the compile-time meta objects, then runs
 * the runtime ones over a file, with the small implementations that the engine would hand in.
 * Arguments: a file and a marker.
 */
public final class DataReaderExample {

    /**
     * Serves two purposes: it lists the declared types, and it turns names into member numbers in
     * call and property.
     */
    private static final ICtEnvironmentPart PART = DataReaderCtEnvironmentPart.INSTANCE;
    /**
     * An empty process, passed wherever the API asks for one. None of the implementations below
     * read it.
     */
    private static final IBslProcess PROCESS = new IBslProcess() {
    };

    /**
     * Mutable state behind DataReaderOptions. constructorDefault uses these defaults, and reader
     * calls fall back to them when given Undefined. lineSplitters is an Object because it holds
     * either one string or a list of strings, and readToMarker accepts both.
     */
    static final class Options {
        String encoding = "UTF-8";
        BytesOrder bytesOrder = BytesOrder.LITTLE_ENDIAN;
        Object lineSplitters = "\n";
    }

    /**
     * A Reader keeps a reference to its Options, not a copy of the values, and looks them up on
     * each call. A property set after construction therefore affects later reads.
     */
    record Reader(ByteBuffer data, Options options) {
    }

    /**
     * markerIndex is -1 and markerFound is false whenever no marker was matched: after Read, and
     * when ReadTo reaches the end of the data.
     */
    record Result(byte[] bytes, int markerIndex, boolean markerFound) {
    }

    /**
     * Plain field access with no checks. Any value the runtime meta object lets through, null
     * included, is stored as is.
     */
    static final class OptionsImpl implements IDataReaderOptionsBslInterface<Options> {
        public Options constructor() { return new Options(); }
        public String getEncoding(Options obj) { return obj.encoding; }
        public void setEncoding(Options obj, String v) { obj.encoding = v; }
        public BytesOrder getBytesOrder(Options obj) { return obj.bytesOrder; }
        public void setBytesOrder(Options obj, BytesOrder v) { obj.bytesOrder = v; }
        public Object getLineSplitters(Options obj) { return obj.lineSplitters; }
        public void setLineSplitters(Options obj, Object v) { obj.lineSplitters = v; }
    }

    /**
     * getBytes hands out the held array itself, and each openReadableStream call opens a fresh
     * stream over that same array.
     */
    static final class ResultImpl implements IReadDataResultBslInterface<Result, InputStream> {
        public int getMarkerIndex(Result obj) { return obj.markerIndex; }
        public boolean getMarkerFound(Result obj) { return obj.markerFound; }
        /**
         * Size is the byte count, as a BigDecimal because that is the script number type.
         */
        public BigDecimal getSize(Result obj) { return BigDecimal.valueOf(obj.bytes.length); }
        public Object getBytes(Result obj) { return obj.bytes; }
        public InputStream openReadableStream(Result obj) { return new ByteArrayInputStream(obj.bytes); }
        // The bytes are held in memory: there is nothing to release.
        public void close(Result obj, IBslProcess bslProcess) { }
    }

    static final class ReaderImpl implements IDataReaderBslInterface<Reader, InputStream, Options, Result> {

        /**
         * A fresh Options gives UTF-8, little-endian order and "\n" as the line splitter.
         */
        public Reader constructorDefault(InputStream stream) {
            return constructor(stream, new Options());
        }

        /**
         * The whole stream is read into memory here, so the caller may close the stream right
         * after construction. IOException is wrapped because the interface method declares no
         * checked exception.
         */
        public Reader constructor(InputStream stream, Options options) {
            try {
                return new Reader(ByteBuffer.wrap(stream.readAllBytes()), options);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        /** The script count, at most what is left; Undefined takes all that is left. */
        private static int count(Object count, int left) {
            // intValue truncates, so a script count of 5.7 becomes 5. With 4 bytes left, a count
            // of 10 gives 4. Non-positive counts are refused by the runtime meta object before
            // they get here.
            return count instanceof Number ? Math.min(((Number) count).intValue(), left) : left;
        }

        /**
         * Copies count bytes from the current position and advances the position by count. Every
         * caller clamps count to what remains, or derives it from a found offset, so the get
         * cannot run past the limit.
         */
        private static byte[] take(Reader obj, int count) {
            byte[] bytes = new byte[count];
            obj.data.get(bytes);
            return bytes;
        }

        private static Charset charset(Reader obj, Object encoding) {
            // An explicit string encoding wins, and anything else falls back to the reader's
            // options. Charset.forName throws for a name it does not know.
            return Charset.forName(encoding instanceof String ? (String) encoding : obj.options.encoding);
        }

        /** Reads up to the first of the markers and past it, or to the end when none is found. */
        private static Result readToMarker(Reader obj, Object marker, Charset charset) {
            // A single marker is wrapped in a list so that both shapes go through one loop. Each
            // element is cast to String.
            List<?> markers = marker instanceof List ? (List<?>) marker : List.of(marker);
            byte[][] encoded = markers.stream().map(m -> ((String) m).getBytes(charset)).toArray(byte[][]::new);
            // Indexing the backing array with buffer positions works because ByteBuffer.wrap gives
            // an array offset of 0.
            byte[] data = obj.data.array();
            // The earliest position wins first, and at one position the marker listed first wins.
            // Example: data "abc" with markers ["a", "ab"] gives index 0, bytes empty, and
            // consumes only "a".
            for (int at = obj.data.position(); at < obj.data.limit(); at++) {
                for (int i = 0; i < encoded.length; i++) {
                    byte[] m = encoded[i];
                    // The bound check keeps a marker that would run past the limit from being
                    // compared.
                    if (at + m.length <= obj.data.limit() && Arrays.equals(data, at, at + m.length, m, 0, m.length)) {
                        // take must run before the position jump, because it copies from the
                        // current position. The returned bytes exclude the marker, but the cursor
                        // ends up past it.
                        Result result = new Result(take(obj, at - obj.data.position()), i, true);
                        obj.data.position(at + m.length);
                        return result;
                    }
                }
            }
            // With no match, everything left is returned. When nothing is left, the bytes are
            // empty.
            return new Result(take(obj, obj.data.remaining()), -1, false);
        }

        /**
         * Returns null and leaves the position alone when fewer than size bytes remain. Otherwise
         * it sets the buffer's order anew on each call, so one call's order never carries into the
         * next. A BytesOrder other than BIG_ENDIAN is read as little-endian.
         */
        private static ByteBuffer ordered(Reader obj, Object bytesOrder, int size) {
            BytesOrder order = bytesOrder instanceof BytesOrder ? (BytesOrder) bytesOrder : obj.options.bytesOrder;
            return obj.data.remaining() < size ? null
                    : obj.data.order(order == BytesOrder.BIG_ENDIAN ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        }

        public Result read(Reader obj, Object count, IBslProcess bslProcess) {
            // An Undefined count reads everything left.
            return new Result(take(obj, count(count, obj.data.remaining())), -1, false);
        }

        public Result readTo(Reader obj, Object marker, Object encoding, IBslProcess bslProcess) {
            return readToMarker(obj, marker, charset(obj, encoding));
        }

        public Integer readByte(Reader obj) {
            // The mask maps the signed byte to 0..255; for example 0xFF reads as 255, not -1. At
            // the end of the data it returns null.
            return obj.data.hasRemaining() ? obj.data.get() & 0xFF : null;
        }

        /**
         * Decodes all remaining bytes from a duplicate, so decoding does not move the real cursor.
         * It keeps count characters and then advances by the byte length of those characters
         * re-encoded. Example: UTF-8 "héllo!" with a count of 5 gives "héllo", and the cursor
         * moves 6 bytes.
         */
        public String readCharacters(Reader obj, Object count, Object encoding) {
            Charset charset = charset(obj, encoding);
            String rest = charset.decode(obj.data.duplicate()).toString();
            String text = rest.substring(0, count(count, rest.length()));
            obj.data.position(obj.data.position() + text.getBytes(charset).length);
            return text;
        }

        public String readLine(Reader obj, Object encoding, Object lineSplitter) {
            Charset charset = charset(obj, encoding);
            // Identity comparison with Undefined selects the options' splitters, which may be a
            // list such as ["\r\n", "\n"].
            Object splitters = lineSplitter == VALUE_INSTANCE ? obj.options.lineSplitters : lineSplitter;
            // The splitter is consumed but not returned. At the end of the data this returns an
            // empty string, not null.
            return new String(readToMarker(obj, splitters, charset).bytes, charset);
        }

        public Short readInt16(Reader obj, Object bytesOrder) {
            ByteBuffer data = ordered(obj, bytesOrder, 2);
            return data == null ? null : data.getShort();
        }

        public Integer readInt32(Reader obj, Object bytesOrder) {
            ByteBuffer data = ordered(obj, bytesOrder, 4);
            return data == null ? null : data.getInt();
        }

        public Long readInt64(Reader obj, Object bytesOrder) {
            ByteBuffer data = ordered(obj, bytesOrder, 8);
            return data == null ? null : data.getLong();
        }

        /**
         * Returns what was actually skipped, which is fewer than asked near the end.
         */
        public long skip(Reader obj, Object count) {
            int skipped = count(count, obj.data.remaining());
            obj.data.position(obj.data.position() + skipped);
            return skipped;
        }

        public long skipTo(Reader obj, Object marker, Object encoding) {
            int start = obj.data.position();
            readToMarker(obj, marker, charset(obj, encoding));
            // The distance includes the marker's own bytes. When no marker is found it is
            // everything that was left.
            return obj.data.position() - start;
        }

        public boolean isReadCompleted(Reader obj) {
            return !obj.data.hasRemaining();
        }
    }

    private static String names(Term term) {
        return term.en() + "/" + term.ru();
    }

    private static String parameters(IParameterCollection parameters) {
        // parameterNames gives one [English, Russian] pair per parameter, printed as
        // "(Stream/Поток, Options/Настройки)".
        return Arrays.stream(parameters.parameterNames()).map(n -> n[0] + "/" + n[1]).collect(Collectors.joining(", ", "(", ")"));
    }

    /** The number of the member with the English name in a compile-time list, as the engine binds a name. */
    private static <T> int number(List<? extends T> members, Function<T, Term> name, String en) {
        // A linear scan where the first match wins. An unknown name throws
        // IllegalArgumentException with that name as the message.
        for (int i = 0; i < members.size(); i++)
            if (name.apply(members.get(i)).en().equals(en))
                return i;
        throw new IllegalArgumentException(en);
    }

    /**
     * The compile-time list gives the number and the runtime list at the same number does the
     * call, with the shared PROCESS.
     */
    private static Object call(MetaObjectBase rt, G5TypeSpec type, Object obj, String method, Object... params) {
        int n = number(PART.getMetaObject(type).getPermanentMetaMethods(), ICompileTimeMetaMethod::name, method);
        return rt.getPermanentMetaMethods().get(n).call(obj, params, PROCESS);
    }

    private static IMetaProperty property(MetaObjectBase rt, G5TypeSpec type, String property) {
        // Same binding as call, for properties.
        int n = number(PART.getMetaObject(type).getPermanentMetaProperties(), ICompileTimeMetaProperty::name, property);
        return rt.getPermanentMetaProperties().get(n);
    }

    public static void main(String[] args) throws IOException {
        // First pass: the compile-time description alone, with nothing run.
        for (G5TypeSpec type : PART.getTypesProvider().getTypes()) {
            ICompileTimeMetaObject ct = PART.getMetaObject(type);
            System.out.println(type);
            ct.getPermanentMetaMethods().forEach(m -> System.out.println("  method " + names(m.name()) + parameters(m)));
            ct.getPermanentMetaProperties().forEach(p -> System.out.println("  property " + names(p.name())));
            ct.getMetaConstructors().forEach(c -> System.out.println("  constructor" + parameters(c)));
        }

        // Each runtime meta object forwards to the implementation it is given. These three
        // instances are used for the rest of main.
        DataReaderOptionsRtMetaObject optionsRt = new DataReaderOptionsRtMetaObject(new OptionsImpl());
        DataReaderRtMetaObject readerRt = new DataReaderRtMetaObject(new ReaderImpl());
        ReadDataResultRtMetaObject resultRt = new ReadDataResultRtMetaObject(new ResultImpl());
        G5TypeSpec readerType = DataReaderType.INSTANCE;
        G5TypeSpec resultType = ReadDataResultType.INSTANCE;

        // The options type has one constructor, with no parameters. It yields an Options from
        // OptionsImpl.
        Object options = optionsRt.getMetaConstructors().get(0).create(DataReaderOptionsType.INSTANCE, new Object[0], PROCESS);
        IMetaProperty encoding = property(optionsRt, DataReaderOptionsType.INSTANCE, "Encoding");
        IMetaProperty splitters = property(optionsRt, DataReaderOptionsType.INSTANCE, "LineSplitters");
        // Values are set through the meta properties, so they pass the runtime meta object's
        // checks; for Encoding, only a string or null is accepted.
        encoding.set(options, "UTF-8", PROCESS);
        splitters.set(options, List.of("\r\n", "\n"), PROCESS);
        System.out.println("Encoding: " + encoding.get(options, PROCESS));
        // CR and LF are escaped so that the printed list shows them.
        System.out.println("LineSplitters: " + splitters.get(options, PROCESS).toString().replace("\r", "\\r").replace("\n", "\\n"));

        // try-with-resources closes the file. The reader has already copied every byte in its
        // constructor.
        try (InputStream stream = Files.newInputStream(Path.of(args[0]))) {
            // Constructor 1 takes (Stream, Options), while constructor 0 takes the stream alone.
            Object reader = readerRt.getMetaConstructors().get(1).create(readerType, new Object[]{stream, options}, PROCESS);
            // Both Undefined arguments resolve to the options: UTF-8 and the two splitters. This
            // call reads the first line and moves the cursor past its splitter.
            System.out.println("ReadLine: " + call(readerRt, readerType, reader, "ReadLine", VALUE_INSTANCE, VALUE_INSTANCE));

            Object result = call(readerRt, readerType, reader, "ReadTo", args[1], VALUE_INSTANCE);
            for (String name : List.of("MarkerFound", "MarkerIndex", "Size"))
                System.out.println("ReadTo " + name + ": " + property(resultRt, resultType, name).get(result, PROCESS));
            // The cast holds because ResultImpl returns its byte array.
            System.out.println("ReadTo GetBytes: " + new String((byte[]) call(resultRt, resultType, result, "GetBytes"), "UTF-8"));
            // Close does nothing in ResultImpl, but is called as a script would call it.
            call(resultRt, resultType, result, "Close");

            // Each row is a method name followed by its arguments, with counts given as BigDecimal
            // script numbers. The rows run in order on one cursor, so each starts where the
            // previous one stopped. A read with too few bytes left prints Undefined.
            Object[][] calls = {{"ReadInt16", BytesOrder.LITTLE_ENDIAN}, {"ReadInt16", BytesOrder.BIG_ENDIAN}, {"ReadByte"},
                    {"ReadCharacters", BigDecimal.valueOf(5), VALUE_INSTANCE}, {"Skip", BigDecimal.valueOf(2)},
                    {"SkipTo", args[1], VALUE_INSTANCE}, {"IsReadCompleted"}};
            for (Object[] c : calls)
                System.out.println(Arrays.toString(c) + ": " + call(readerRt, readerType, reader, (String) c[0],
                        Arrays.copyOfRange(c, 1, c.length)));
            // Undefined takes the rest, so the following IsReadCompleted is true.
            Object rest = call(readerRt, readerType, reader, "Read", VALUE_INSTANCE);
            System.out.println("Read Size: " + property(resultRt, resultType, "Size").get(rest, PROCESS));
            System.out.println("IsReadCompleted: " + call(readerRt, readerType, reader, "IsReadCompleted"));
            try {
                // The runtime meta object refuses a non-positive count with
                // IllegalArgumentException before the implementation is reached.
                call(readerRt, readerType, reader, "Skip", BigDecimal.ZERO);
            } catch (IllegalArgumentException e) {
                System.out.println("Skip 0 refused: " + e.getMessage());
            }
        }
    }
}
