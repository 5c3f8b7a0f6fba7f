/*
 * Checks that JsonArray, read through JsonTokener, yields typed values, rejects malformed text
 * with a message naming the character, and refuses indexes it holds no value for.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JsonArrayTest {
	@Test
	public void parsesAJsonArrayText() throws JsonException {
		// The escapes decode to a quote and an A; the empty slot between two commas still counts
		// toward the 8 entries, and the single-quoted 'q' reads as a string.
		JsonArray array = new JsonArray(new JsonTokener(" [\"a\\\"b\\u0041\", 12, -1.5, true, false, [1, [\"x\"]], , 'q'] "));
		assertEquals(8, array.length());
		assertEquals("a\"bA", array.get(0));
		assertEquals(new Integer(12), array.get(1));
		assertEquals(new Double(-1.5), array.get(2));
		assertEquals(Boolean.TRUE, array.get(3));
		assertEquals(Boolean.FALSE, array.get(4));
		JsonArray nested = (JsonArray) array.get(5);
		assertEquals(2, nested.length());
		assertEquals("x", ((JsonArray) nested.get(1)).get(0));
		assertEquals("q", array.get(7));
		assertEquals(0, new JsonArray(new JsonTokener("[]")).length());
	}

	@Test
	public void malformedTextsAndMissingIndexesThrow() throws JsonException {
		String[] texts = { "1, 2", "[1 2]", "[\"open]", "[1,", "[yes]", "[" };
		for (int i = 0; i < texts.length; i++) {
			try {
				new JsonArray(new JsonTokener(texts[i]));
				fail(texts[i]);
			} catch (JsonException e) {
				assertTrue(e.getMessage(), e.getMessage().indexOf(" at character ") > 0);
			}
		}
		// The empty slot and null both count toward the length of 3, yet get refuses them just as
		// it refuses -1 and 3.
		JsonArray array = new JsonArray(new JsonTokener("[1,,null]"));
		assertEquals(3, array.length());
		int[] missing = { -1, 1, 2, 3 };
		for (int i = 0; i < missing.length; i++) {
			try {
				array.get(missing[i]);
				fail("index " + missing[i]);
			} catch (JsonException e) {
			}
		}
	}
}
