/*
 * Runs the jobs a user can do, from start-up through menus, play, ads, game over, options, help,
 * about and feedback, by pressing keys, touching, stepping frames and reading single pixels of
 * what the canvas paints; menu tests begin at show(false) and game tests at Phone.play.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/** One test a job of ../shared/JOBS.md, through the MIDlet as MicroEmulator runs it (Exit: ExitTest; JsonArray: JsonArrayTest). */
public class JobsTest {
	@Rule
	public TestRule hold = Phone.hold();

	GameScreen game = Phone.game;
	MenuScreen menu = Phone.menu;

	@Test
	public void startShowsTheSplashThenTheMainMenuWithTheSettingsRead() {
		assertTrue(Phone.sawSplash);
		assertSame(Phone.canvas, Display.getDisplay(Phone.app).getCurrent());
		assertEquals(GameScreen2.MENU, Phone.canvas.screen);
		assertFalse(menu.inGame);
		assertArrayEquals(new byte[] { 1, 1 }, Phone.settingsAtStart);
		// the logo first, then the splash picture
		SplashScreen splash = new SplashScreen(Phone.app);
		Image image = Image.createImage(240, 320);
		int[] rgb = new int[2];
		splash.paint(image.getGraphics());
		image.getRGB(rgb, 0, 1, 120, 160, 1, 1);
		// At frame 30 the same centre pixel shows a second colour; the alpha byte is masked off
		// before comparing.
		splash.frame = 30;
		splash.paint(image.getGraphics());
		image.getRGB(rgb, 1, 1, 120, 160, 1, 1);
		assertEquals(0xdddddd, rgb[0] & 0xffffff);
		assertEquals(0x102040, rgb[1] & 0xffffff);
	}

	@Test
	public void mainMenuMovesWrapsAndOpensByKeyAndTouch() {
		Phone.canvas.show(false);
		// The main menu starts on item 1; -1 wraps to item 5, the exit button, which then paints
		// 0xffaa00, and two -2 presses from there reach options.
		assertEquals(1, menu.selected);
		Phone.key(-1);
		assertEquals(5, menu.selected);
		assertEquals(0xffaa00, Phone.pixel(menu.exitButton.x + 60, menu.exitButton.y + 20));
		Phone.key(-2);
		Phone.key(-2);
		Phone.key(-5);
		assertEquals(MenuScreen.OPTIONS, menu.menuState);
		Phone.key(-7);
		Phone.touch(menu.helpButton.x + 60, menu.helpButton.y + 20);
		assertEquals(MenuScreen.HELP, menu.menuState);
	}

	@Test
	public void newGameStartsAtStageZeroAndItsWaveComesInAfterTwentyFrames() {
		// A score left at 70 shows that starting a new game resets it.
		game.score = 70;
		Phone.canvas.show(false);
		Phone.key(53);
		assertEquals(GameScreen2.GAME, Phone.canvas.screen);
		assertEquals(0, game.stage);
		assertEquals(3, game.lives);
		assertEquals(0, game.score);
		// The wave is still coming in (state 0) after 19 frames and is in (state 1, 17 enemies)
		// after the 20th.
		Phone.frames(19);
		assertEquals(0, game.state);
		Phone.frames(1);
		assertEquals(1, game.state);
		assertEquals(17, game.enemies.size);
	}

	@Test
	public void playSteersFiresAndScoresKillsWithTheDigitStrip() {
		Phone.play();
		assertEquals(0x404040, Phone.pixel(204, 8));
		Enemy enemy = (Enemy) game.enemies.head.next;
		Phone.shoot(enemy);
		Phone.frames(1);
		assertEquals(10, game.score);
		assertEquals(1, enemy.deadTicks);
		// a second digit is drawn from the strip
		assertEquals(0xffffff, Phone.pixel(204, 8));
		// Holding 54 (KEY_NUM6) for one frame moves the player 8 to the right; the 10-pixel drag
		// to the left then leaves it at x - 2.
		int x = game.playerX;
		Phone.canvas.keyPressed(54);
		Phone.frames(1);
		Phone.canvas.keyReleased(54);
		assertEquals(x + 8, game.playerX);
		game.tick = 0;
		Phone.canvas.pointerPressed(100, 280);
		Phone.canvas.pointerDragged(90, 280);
		assertEquals(x - 2, game.playerX);
		game.playerBullets.clear();
		Phone.key(53);
		Phone.frames(1);
		Bullet shot = (Bullet) game.playerBullets.head.next;
		assertEquals(0, shot.kind);
		assertTrue(shot.y < game.playerY);
	}

	@Test
	public void everyThirdStageShowsTheAdThenHandsBackToTheGame() throws Exception {
		Phone.play();
		// A Form is made current first, so the last check shows that the ad at the move from stage
		// 2 to 3 gave the screen back to the canvas; the 200 ms wait allows for setCurrent taking
		// effect later.
		Display.getDisplay(Phone.app).setCurrent(new Form("ad"));
		game.stage = 2;
		game.state = 3;
		game.elapsed = 59000;
		Phone.frames(1);
		assertEquals(3, game.stage);
		assertSame(Phone.canvas, Phone.app.lastScreen);
		Thread.sleep(200);
		assertSame(Phone.canvas, Display.getDisplay(Phone.app).getCurrent());
	}

	@Test
	public void theLastLifeLostShowsGameOverThenTheMainMenu() {
		Phone.play();
		// With one life left, a hit and 41 frames reach state 4 with no lives, painting 0x880000
		// at (120, 135); 40 more frames reach the main menu.
		game.lives = 1;
		Phone.hit();
		Phone.frames(41);
		assertEquals(4, game.state);
		assertEquals(0, game.lives);
		assertEquals(0x880000, Phone.pixel(120, 135));
		Phone.frames(40);
		assertEquals(GameScreen2.MENU, Phone.canvas.screen);
		assertFalse(menu.inGame);
	}

	@Test
	public void pauseOpensTheInGameMenuAndContinueOrNewGoBackToPlay() {
		Phone.play();
		// Key 35 (KEY_POUND) opens the in-game menu on its first item, which resumes a paused game
		// whose tick stays still until key 50; later, -2 then -5 picks the next item, which resets
		// the score and the state.
		Phone.key(35);
		assertEquals(GameScreen2.MENU, Phone.canvas.screen);
		assertTrue(menu.inGame);
		Phone.key(-5);
		assertEquals(GameScreen2.GAME, Phone.canvas.screen);
		assertTrue(game.paused);
		int tick = game.tick;
		Phone.frames(1);
		assertEquals(tick, game.tick);
		Phone.key(50);
		assertFalse(game.paused);
		game.score = 40;
		Phone.key(35);
		Phone.key(-2);
		Phone.key(-5);
		assertEquals(GameScreen2.GAME, Phone.canvas.screen);
		assertEquals(0, game.score);
		assertEquals(0, game.state);
		assertFalse(game.paused);
	}

	@Test
	public void optionsToggleByKeysAndLeavingSavesThem() throws Exception {
		// The settings are cloned before the two toggles by key 53, one per line, so the record
		// that -7 saves can be checked against both flipped values.
		byte[] before = (byte[]) Phone.app.settings.clone();
		Phone.canvas.show(false);
		Phone.key(-2);
		Phone.key(-5);
		Phone.key(53);
		Phone.key(-2);
		Phone.key(53);
		Phone.key(-7);
		assertEquals(MenuScreen.MENU, menu.menuState);
		byte[] saved = RecordStore.openRecordStore("SETTING", false).getRecord(1);
		assertArrayEquals(new byte[] { (byte) (1 - before[0]), (byte) (1 - before[1]) }, saved);
	}

	@Test
	public void helpScrollsByKeysAndDragWithArrowsWhereThereIsMore() {
		// Phone.help makes the text longer than the panel; key 56 scrolls one medium font line and
		// a 30-pixel drag up scrolls 30 more, after which (120, 292) turns white, as (120, 311)
		// also is.
		HomeButtons panel = Phone.help();
		assertEquals(0x302040, Phone.pixel(120, 292));
		Phone.key(56);
		assertEquals(panel.y - TextRenderer.mediumFontHeight, panel.textY);
		Phone.canvas.pointerPressed(100, 200);
		Phone.canvas.pointerDragged(100, 170);
		assertEquals(panel.y - TextRenderer.mediumFontHeight - 30, panel.textY);
		assertEquals(0xffffff, Phone.pixel(120, 292));
		assertEquals(0xffffff, Phone.pixel(120, 311));
		Phone.key(-7);
		assertEquals(MenuScreen.MENU, menu.menuState);
	}

	@Test
	public void aboutShowsItsPictureAndHomeReturns() {
		Phone.canvas.show(false);
		// Two -1 presses from item 1 land on item 4, which opens About.
		Phone.key(-1);
		Phone.key(-1);
		Phone.key(-5);
		assertEquals(MenuScreen.ABOUT, menu.menuState);
		assertEquals(0x445566, Phone.pixel(120, 165));
		Phone.touch(menu.homeButton.x + 5, menu.homeButton.y + 5);
		assertEquals(MenuScreen.MENU, menu.menuState);
	}

	@Test
	public void killsAndDeathsSoundAndVibrateOnlyWhenSwitchedOn() {
		Phone.play();
		// With both settings on, a kill and then a hit start sounds of 800 and 1600 frames and one
		// vibration; with both off, the direct calls add nothing.
		Phone.app.settings = new byte[] { 1, 1 };
		Phone.sounds.removeAllElements();
		int vibrations = Phone.vibrations;
		Phone.shoot((Enemy) game.enemies.head.next);
		Phone.frames(1);
		Phone.hit();
		Phone.frames(1);
		assertEquals("[800, 1600]", Phone.sounds.toString());
		assertEquals(vibrations + 1, Phone.vibrations);
		Phone.app.settings = new byte[] { 0, 0 };
		game.playBombSound();
		game.playExplosionSound();
		assertEquals(2, Phone.sounds.size());
		assertEquals(vibrations + 1, Phone.vibrations);
	}
}
