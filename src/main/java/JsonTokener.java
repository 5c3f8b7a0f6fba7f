/**
 * JsonTokener 读取 JSON 文本的字符和值，供 JsonArray 解析。
 */
public class JsonTokener {
	private String source;
	private int index = 0;

	public JsonTokener(String s) {
		source = s;
	}

	/**
	 * 退回一个字符。
	 */
	public void back() {
		if (index > 0) {
			index--;
		}
	}

	/**
	 * 下一个字符，文本结束时为 0。
	 */
	public char next() {
		// At the end this yields 0 but still advances index, so a later back() returns to the same
		// end position.
		char c = index < source.length() ? source.charAt(index) : 0;
		index++;
		return c;
	}

	/**
	 * 下一个非空白字符，文本结束时为 0。
	 */
	public char nextClean() {
		char c;
		// Skips spaces and every control character (anything at or below ' '), stopping early at
		// the 0 end marker.
		do {
			c = next();
		} while (c != 0 && c <= ' ');
		return c;
	}

	/**
	 * 下一个值：字符串、数字、true、false、null 或嵌套的数组。
	 */
	public Object nextValue() throws JsonException {
		char c = nextClean();
		if (c == '"' || c == '\'') {
			return nextString(c);
		}
		if (c == '[') {
			// Steps back over '[' before handing this tokener to JsonArray.
			back();
			return new JsonArray(this);
		}
		StringBuffer sb = new StringBuffer();
		// Collects a bare token until whitespace, the end (0) or a delimiter; back() then un-reads
		// that stopping character.
		while (c > ' ' && ",:]}[{;\"'".indexOf(c) < 0) {
			sb.append(c);
			c = next();
		}
		back();
		String s = sb.toString();
		if (s.equals("true")) {
			return Boolean.TRUE;
		}
		if (s.equals("false")) {
			return Boolean.FALSE;
		}
		if (s.equals("null")) {
			return null;
		}
		try {
			if (s.indexOf('.') < 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0) {
				long l = Long.parseLong(s);
				// A value outside int range, e.g. 3000000000, changes under the cast and is
				// returned as Long.
				if (l == (int) l) {
					return new Integer((int) l);
				}
				return new Long(l);
			}
			return Double.valueOf(s);
		} catch (NumberFormatException e) {
			// An empty token, as when a ',' comes where a value should, reports a missing value.
			throw syntaxError(s.length() == 0 ? "Missing value" : "Unexpected value '" + s + "'");
		}
	}

	private String nextString(char quote) throws JsonException {
		StringBuffer sb = new StringBuffer();
		for (;;) {
			char c = next();
			if (c == 0 || c == '\n' || c == '\r') {
				throw syntaxError("Unterminated string");
			}
			if (c == quote) {
				return sb.toString();
			}
			if (c == '\\') {
				c = next();
				// Escapes not listed here, such as \" or \\, keep the escaped character itself.
				switch (c) {
				case 'b':
					c = '\b';
					break;
				case 't':
					c = '\t';
					break;
				case 'n':
					c = '\n';
					break;
				case 'f':
					c = '\f';
					break;
				case 'r':
					c = '\r';
					break;
				case 'u':
					if (index + 4 > source.length()) {
						throw syntaxError("Bad \\u escape");
					}
					try {
						// The four hex digits are read via substring, not next(), so index is
						// advanced by hand below.
						c = (char) Integer.parseInt(source.substring(index, index + 4), 16);
					} catch (NumberFormatException e) {
						throw syntaxError("Bad \\u escape");
					}
					index += 4;
					break;
				}
			}
			sb.append(c);
		}
	}

	/**
	 * 返回一个指出出错位置的 JsonException。
	 */
	public JsonException syntaxError(String message) {
		return new JsonException(message + " at character " + index);
	}
}
