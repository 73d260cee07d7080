/*
 * Signals malformed JSON; JsonReader's messages include the read position.
 */
package unnamed;

/**
 * JSON 文本格式错误：由 JsonReader 在读到不合法的内容时抛出
 */
public class JsonParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public JsonParseException(String message) {
        super(message);
    }
}
