/*
 * Parses a bracketed, comma-separated list from a JsonTokener into a Vector and gives indexed
 * access. An empty slot is stored as null, and get treats null or an out-of-range index as not
 * found.
 */
import java.util.Vector;

/**
 * JSONArray 提供了一个有序的序列值。
 */
public class JsonArray {
	private Vector items = new Vector();
	public JsonArray() {
	}
	public JsonArray(JsonTokener x) throws JsonException {
		this();
		if (x.nextClean() != '[') {
			throw x.syntaxError("A JSONArray text must start with '['");
		}
		if (x.nextClean() != ']') {
			x.back();
			for (; ; ) {
				// A comma with no value before it adds a null entry, so "[,1]" yields null and
				// then 1.
				if (x.nextClean() == ',') {
					x.back();
					items.addElement(null);
				} else {
					x.back();
					items.addElement(x.nextValue());
				}
				switch (x.nextClean()) {
					case ',':
					case ';':
						// ';' works like ','. A separator followed by ']' falls through to the
						// closing case, so a trailing comma is accepted.
						if (x.nextClean() != ']') {
							x.back();
							break;
						}
					case ']':
						return;

					default:
						throw x.syntaxError("Expected a ',' or ']'");
				}
			}
		}
	}

	public Object get(int index) throws JsonException {
		Object o = index >= 0 && index < length()
				? items.elementAt(index)
				: null;
		if (o == null) {
			throw new JsonException("JSONArray[" + index + "] not found.");
		}
		return o;
	}

	/**
	 * 返回阵列中的值的数目。
	 */
	public int length() {
		return items.size();
	}

}
