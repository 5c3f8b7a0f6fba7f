/**
 * JSONException 是 JSON 包中的普通异常类型。
 */
public class JsonException extends Exception {
	/**
	 * Checked, so callers of parsing and lookups must catch or declare it.
	 */
	public JsonException(String message) {
		super(message);
	}
}
