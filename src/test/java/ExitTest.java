import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.microemu.MIDletBridge;

/** Exit ends the MIDlet, so it has a JVM of its own. */
public class ExitTest {
	@Rule
	public TestRule hold = Phone.hold();

	@Test
	public void exitGoesThroughTheEndAdAndEndsTheMidlet() {
		assertSame(Phone.app, MIDletBridge.getCurrentMIDlet());
		Phone.canvas.show(false);
		// From item 1, up wraps to the last item, 5, and select opens it.
		Phone.key(-1);
		Phone.key(-5);
		assertNotSame(Phone.app, MIDletBridge.getCurrentMIDlet());
	}
}
