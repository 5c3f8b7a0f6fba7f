/*
 * Checks LinkedList links by hand: add puts each node right after head, so adding a, b, c reads c,
 * b, a; remove relinks both neighbours and clears the node's next; adding a linked node or
 * removing an unlinked one throws.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ListTest {
	@Test
	public void addRemoveAndClearKeepTheLinksAndTheSize() {
		LinkedList list = new LinkedList();
		ListNode a = new ListNode(list), b = new ListNode(list), c = new ListNode(list);
		list.add(a);
		list.add(b);
		list.add(c);
		assertEquals(3, list.size);
		assertSame(c, list.head.next);
		assertSame(a, b.next);
		b.remove();
		assertEquals(2, list.size);
		assertSame(a, c.next);
		assertSame(c, a.prev);
		assertNull(b.next);
		a.remove();
		assertNull(c.next);
		try {
			list.add(c);
			fail("a linked node added again");
		} catch (IllegalArgumentException e) {
		}
		try {
			b.remove();
			fail("an unlinked node removed");
		} catch (IllegalArgumentException e) {
		}
		// Because c can be added after clear, clear also unlinks the nodes it drops.
		list.clear();
		assertEquals(0, list.size);
		assertNull(list.head.next);
		list.add(c);
		assertEquals(1, list.size);
	}
}
