/*
 * Wraps one parsed JSON object as an ordered key-to-value map, with lenient getters that coerce
 * between strings, numbers and booleans instead of failing. Objects come either from JsonReader
 * through the public constructor or straight from a map through the package constructor, which
 * orEmpty uses. getList builds typed model lists on top of getJsonArray. toString writes the map
 * back out through write, writeString and numberText.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * 一个解析好的 JSON 对象。取值时键不存在（或为 null）返回 ""、0、false、null 或空列表。
 * toString() 输出紧凑的 JSON 文本，可再由 JsonReader 读回（缓存文件即如此）。
 */
public final class JsonObject implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 值为 String、Long、Double、Boolean、JsonObject、ArrayList 或 null */
    private final LinkedHashMap<String, Object> values;

    public JsonObject(JsonReader reader) throws IOException, JsonParseException {
        this.values = reader.readTopObject();
    }

    /**
     * The given map becomes the object's storage as it is, so later changes to that map show
     * through.
     */
    JsonObject(LinkedHashMap<String, Object> values) {
        this.values = values;
    }

    /**
     * Also true for a key whose JSON value was null, because the reader stores null values in the
     * map.
     */
    public boolean has(String key) {
        return values.containsKey(key);
    }

    /** 字符串原样返回，数字和布尔值返回其文本 */
    public String getString(String key) {
        Object value = values.get(key);
        if (value == null || value instanceof JsonObject || value instanceof List) {
            return "";
        }
        // Whole doubles print without a decimal part, so 12.0 gives "12"; Long and Boolean values
        // use toString, e.g. "7" or "true".
        if (value instanceof Double) {
            return numberText((Double) value);
        }
        return value.toString();
    }

    public int getInt(String key) {
        // Narrows the long with a plain cast, so values outside the int range wrap, e.g.
        // 4294967297 becomes 1.
        return (int) getLong(key);
    }

    public long getLong(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            try {
                // Tries an integer first, then falls back to a decimal truncated toward zero:
                // "12.7" gives 12, "-3.9" gives -3 and "abc" gives 0.
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                try {
                    return (long) Double.parseDouble(text);
                } catch (NumberFormatException e2) {
                    return 0;
                }
            }
        }
        return 0;
    }

    public double getDouble(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /** true、非零数字、字符串 "true"（不分大小写）或 "1" 为 true */
    public boolean getBoolean(String key) {
        Object value = values.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Any nonzero number counts, so 0.5 is true while 0 and 0.0 are false.
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            return text.equalsIgnoreCase("true") || text.equals("1");
        }
        return false;
    }

    public JsonObject getJsonObject(String key) {
        Object value = values.get(key);
        return value instanceof JsonObject ? (JsonObject) value : null;
    }

    /** 数组中的对象元素；其他类型的元素略过 */
    public List<JsonObject> getJsonArray(String key) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        Object value = values.get(key);
        // A missing key, or a null or non-array value, gives a new empty list.
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item instanceof JsonObject) {
                    list.add((JsonObject) item);
                }
            }
        }
        return list;
    }

    /** 数组中每个对象元素经 make 转成的列表，如 getList("Items", ActionItem::new) */
    public <T> ArrayList<T> getList(String key, Function<JsonObject, T> make) {
        ArrayList<T> list = new ArrayList<T>();
        for (JsonObject item : getJsonArray(key)) {
            // Each object element passes through make in array order, so the result follows the
            // array minus its non-object elements.
            list.add(make.apply(item));
        }
        return list;
    }

    /** 缺少的部分（null）读作空对象，其中各项都取缺省值 */
    static JsonObject orEmpty(JsonObject json) {
        // Builds a fresh empty map on each call, so callers can read defaults from it without a
        // null check.
        return json != null ? json : new JsonObject(new LinkedHashMap<String, Object>());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        write(sb, this);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object value) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof JsonObject) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<String, Object> entry : ((JsonObject) value).values.entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                writeString(sb, entry.getKey());
                sb.append(':');
                write(sb, entry.getValue());
            }
            sb.append('}');
        } else if (value instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object item : (List<?>) value) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                write(sb, item);
            }
            sb.append(']');
        } else if (value instanceof String) {
            writeString(sb, (String) value);
        } else if (value instanceof Double) {
            // NaN and infinities have no JSON form, so they are written as null.
            double d = (Double) value;
            sb.append(Double.isNaN(d) || Double.isInfinite(d) ? "null" : numberText(d));
        } else {
            // Long and Boolean, the remaining value types, write their toString text, such as 42
            // or false.
            sb.append(value.toString());
        }
    }

    private static void writeString(StringBuilder sb, String text) {
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }

    /** 整数值的 Double 不带 ".0"，如 12.0 写作 "12" */
    private static String numberText(double d) {
        // Only whole values below 1e15 in magnitude go through long; larger or fractional values
        // use Double.toString, e.g. 2.5 stays "2.5" and 1e15 becomes "1.0E15".
        if (d == Math.rint(d) && Math.abs(d) < 1e15) {
            return Long.toString((long) d);
        }
        return Double.toString(d);
    }
}
