/*
 * Parses JSON text character by character by recursive descent. readTopObject demands one
 * top-level object. readValue picks a branch from the first non-blank character, and
 * readObjectBody and readArrayBody call back into readValue for nested values. A one-character
 * pushback lets readArrayBody and readNumber return a character they looked at but did not use.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 从 Reader 中逐字符读取并解析 JSON 文本。
 * 对象读为 JsonObject，数组读为 ArrayList，数字读为 Long 或 Double，另有 String、Boolean 和 null。
 */
public final class JsonReader {

    private final Reader reader;

    /** 退回的一个字符，-2 表示没有 */
    private int pushedBack = -2;

    /** 已读字符数，用于错误信息 */
    private long position = 0;

    public JsonReader(Reader reader) {
        this.reader = reader;
    }

    /**
     * 读取顶层的 JSON 对象，其后只允许空白
     */
    LinkedHashMap<String, Object> readTopObject() throws IOException, JsonParseException {
        int c = nextNonSpace();
        // Only a BOM that the Reader has decoded into the char U+FEFF is skipped, and only ahead
        // of the opening brace.
        if (c == 0xFEFF) { // 跳过 UTF-8 BOM
            c = nextNonSpace();
        }
        // The text must start with '{', so top-level arrays and bare values are rejected here.
        if (c != '{') {
            throw error("Expected '{'", c);
        }
        LinkedHashMap<String, Object> map = readObjectBody();
        c = nextNonSpace();
        // Anything but whitespace after the closing brace fails, e.g. {}x reports 'x'.
        if (c != -1) {
            throw error("Unexpected content after the object", c);
        }
        return map;
    }

    /** 读取 '{' 之后的成员，直到对应的 '}' */
    private LinkedHashMap<String, Object> readObjectBody() throws IOException, JsonParseException {
        LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
        int c = nextNonSpace();
        if (c == '}') {
            return map;
        }
        while (true) {
            // This check is also reached after a comma, so a trailing comma as in {"a":1,} fails
            // here with "Expected a member name".
            if (c != '"') {
                throw error("Expected a member name", c);
            }
            String key = readString();
            c = nextNonSpace();
            if (c != ':') {
                throw error("Expected ':'", c);
            }
            // A repeated key replaces the earlier value but keeps its first place in the map's
            // order.
            map.put(key, readValue());
            c = nextNonSpace();
            if (c == '}') {
                return map;
            }
            if (c != ',') {
                throw error("Expected ',' or '}'", c);
            }
            c = nextNonSpace();
        }
    }

    /** 读取 '[' 之后的元素，直到对应的 ']' */
    private ArrayList<Object> readArrayBody() throws IOException, JsonParseException {
        ArrayList<Object> list = new ArrayList<Object>();
        int c = nextNonSpace();
        if (c == ']') {
            return list;
        }
        // The character just tested starts a value, so it goes back for readValue to read again.
        pushBack(c);
        while (true) {
            // A trailing comma as in [1,] reaches readValue with ']' and fails there as an
            // unexpected character.
            list.add(readValue());
            c = nextNonSpace();
            if (c == ']') {
                return list;
            }
            if (c != ',') {
                throw error("Expected ',' or ']'", c);
            }
        }
    }

    /** 读取任意一个值 */
    private Object readValue() throws IOException, JsonParseException {
        int c = nextNonSpace();
        switch (c) {
            case '{':
                return new JsonObject(readObjectBody());
            case '[':
                return readArrayBody();
            case '"':
                return readString();
            case 't':
                // The first letter picks the literal and the rest must follow exactly, so "trux"
                // fails as a bad literal.
                expectWord("rue");
                return Boolean.TRUE;
            case 'f':
                expectWord("alse");
                return Boolean.FALSE;
            case 'n':
                expectWord("ull");
                return null;
            default:
                if (c == '-' || (c >= '0' && c <= '9')) {
                    return readNumber(c);
                }
                throw error("Unexpected character", c);
        }
    }

    private void expectWord(String rest) throws IOException, JsonParseException {
        for (int i = 0; i < rest.length(); i++) {
            int c = read();
            if (c != rest.charAt(i)) {
                throw error("Bad literal", c);
            }
        }
    }

    /** 读取字符串内容，开头的引号已读过 */
    private String readString() throws IOException, JsonParseException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int c = read();
            if (c == -1) {
                throw error("Unterminated string", c);
            }
            if (c == '"') {
                return sb.toString();
            }
            if (c != '\\') {
                sb.append((char) c);
                continue;
            }
            c = read();
            switch (c) {
                case '"': sb.append('"'); break;
                case '\\': sb.append('\\'); break;
                case '/': sb.append('/'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'n': sb.append('\n'); break;
                case 'r': sb.append('\r'); break;
                case 't': sb.append('\t'); break;
                case 'u':
                    int code = 0;
                    for (int i = 0; i < 4; i++) {
                        int h = Character.digit(read(), 16);
                        if (h < 0) {
                            throw error("Bad \\u escape", c);
                        }
                        code = code * 16 + h;
                    }
                    sb.append((char) code);
                    break;
                default:
                    throw error("Bad escape", c);
            }
        }
    }

    /** 读取数字：整数且在 long 范围内时为 Long，否则为 Double */
    private Object readNumber(int first) throws IOException, JsonParseException {
        StringBuilder sb = new StringBuilder();
        sb.append((char) first);
        boolean decimal = false;
        int c = read();
        // Collects a loose run of number characters and leaves it to Long.valueOf and
        // Double.valueOf to decide whether the run is a valid number.
        while (c != -1 && ((c >= '0' && c <= '9') || c == '.' || c == 'e' || c == 'E' || c == '+' || c == '-')) {
            if (c == '.' || c == 'e' || c == 'E') {
                decimal = true;
            }
            sb.append((char) c);
            c = read();
        }
        // The character that stopped the run, such as ',' or '}', or -1 at the end of input, is
        // handed back for the caller's next read.
        pushBack(c);
        String text = sb.toString();
        try {
            // For example 42 gives Long 42, 1.5e3 gives Double 1500.0, and 99999999999999999999
            // overflows long and becomes Double 1.0E20.
            if (!decimal) {
                try {
                    return Long.valueOf(text);
                } catch (NumberFormatException tooLong) {
                    // 超出 long 范围时按 Double 读
                }
            }
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            throw new JsonParseException("Bad number '" + text + "' at " + position);
        }
    }

    private int nextNonSpace() throws IOException {
        int c = read();
        // Only space, tab, line feed and carriage return count as blank.
        while (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
            c = read();
        }
        return c;
    }

    private int read() throws IOException {
        if (pushedBack != -2) {
            int c = pushedBack;
            pushedBack = -2;
            return c;
        }
        position++;
        return reader.read();
    }

    private void pushBack(int c) {
        pushedBack = c;
    }

    private JsonParseException error(String message, int c) {
        String found = c == -1 ? "end of input" : "'" + (char) c + "'";
        return new JsonParseException(message + " at " + position + ", found " + found);
    }
}
