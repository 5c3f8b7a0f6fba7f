/*
 * Checks the rules under the menus, settings, help and buttons, going through the canvas for the
 * screens and calling HomeButtons and TextRenderer directly.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/** The rules that the menus, the settings, the help and the buttons rest on. */
public class MenuRulesTest {
	@Rule
	public TestRule hold = Phone.hold();

	MenuScreen menu = Phone.menu;

	@Test
	public void bothMenusWrapAround() {
		// The main menu's first item is 1 and the in-game menu's is 0; each menu wraps between its
		// first item and 5.
		Phone.canvas.show(false);
		Phone.key(-1);
		assertEquals(5, menu.selected);
		Phone.key(-2);
		assertEquals(1, menu.selected);
		Phone.canvas.show(true);
		assertEquals(0, menu.selected);
		Phone.key(-1);
		assertEquals(5, menu.selected);
		Phone.key(-2);
		assertEquals(0, menu.selected);
	}

	@Test
	public void soundToggledByTouchIsSavedByTheHomeButtonAndReadBack() {
		Phone.canvas.show(false);
		Phone.key(-2);
		Phone.key(-5);
		// Touching the sound button for the current value flips settings[0]; zeroing the settings
		// and reloading them after home shows the flip was saved.
		byte sound = Phone.app.settings[0];
		HomeButtons button = sound == 1 ? menu.soundOnButton : menu.soundOffButton;
		Phone.touch(button.x + 10, button.y + 10);
		assertEquals(1 - sound, Phone.app.settings[0]);
		Phone.touch(menu.homeButton.x + 5, menu.homeButton.y + 5);
		assertEquals(MenuScreen.MENU, menu.menuState);
		Phone.app.settings = new byte[2];
		Phone.app.loadSettings();
		assertEquals(1 - sound, Phone.app.settings[0]);
	}

	@Test
	public void helpScrollingStopsAtBothEnds() {
		HomeButtons panel = Phone.help();
		// bottom is the lowest textY, where the text's last line sits at the panel's bottom edge;
		// key 50 and a long drag down stop at panel.y, and pressing 56 helpLineCount times or a
		// long drag up stops at bottom.
		int bottom = panel.y - (menu.helpLineCount * TextRenderer.mediumFontHeight - panel.height);
		Phone.key(50);
		assertEquals(panel.y, panel.textY);
		for (int i = 0; i < menu.helpLineCount; i++) {
			Phone.key(56);
		}
		assertEquals(bottom, panel.textY);
		Phone.canvas.pointerPressed(100, 100);
		Phone.canvas.pointerDragged(100, 1000);
		assertEquals(panel.y, panel.textY);
		Phone.canvas.pointerDragged(100, -1000);
		assertEquals(bottom, panel.textY);
	}

	@Test
	public void homeButtonsTakeAPressAndAReleaseInsideOnly() {
		// A point counts as inside only past the left edge, so (10, 15) misses while (25, 25)
		// hits; a release outside cancels the press, and a release with no press fails.
		HomeButtons button = new HomeButtons(10, 10, 20, 20, 0, 0xff0000);
		assertFalse(button.pointerPressed(10, 15));
		assertTrue(button.pointerPressed(15, 15));
		assertEquals(1, button.state);
		assertFalse(button.pointerReleased(40, 15));
		assertEquals(0, button.state);
		button.pointerPressed(15, 15);
		assertTrue(button.pointerReleased(25, 25));
		assertEquals(0, button.state);
		assertFalse(button.pointerReleased(25, 25));
	}

	@Test(timeout = 10000)
	public void textWrapsLongLinesSplitsLongWordsAndBreaksAtNewLines() {
		// The width fits "word word word" exactly, so ten words take 4 lines and the empty line
		// between two newlines counts; words wider than the width are split, and the final call
		// passes by returning before the timeout.
		Font font = TextRenderer.mediumFont;
		int width = font.stringWidth("word word word");
		assertEquals(1, TextRenderer.countLines("word word word", font, width));
		assertEquals(4, TextRenderer.countLines("word\nword\n\nword", font, width));
		assertEquals(4, TextRenderer.countLines("word word word word word word word word word word", font, width));
		assertEquals(4, TextRenderer.countLines("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx", font, font.stringWidth("xxxxxxxxxx")));
		assertEquals(3, TextRenderer.countLines("xxxxxxxxxxxxxxx\nword", font, font.stringWidth("xxxxxxxxxx")));
		Graphics g = Image.createImage(240, 320).getGraphics();
		g.setFont(font);
		TextRenderer.drawWrappedText("xxxxxxxxxxxxxxx\nword", g, 0, 0, font.stringWidth("xxxxxxxxxx"), 0);
	}
}
