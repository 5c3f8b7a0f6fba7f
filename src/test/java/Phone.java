import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.Device;
import org.microemu.device.DeviceFactory;

/**
 * Test helper: starts Shooting once in MicroEmulator's headless host, as a phone starts it, and stands in
 * for the phone's speaker and vibrator, which record what they are asked to do.
 */
public class Phone {
	static Shooting app;
	static GameScreen2 canvas;
	static MenuScreen menu;
	static GameScreen game;
	static boolean sawSplash;
	static byte[] settingsAtStart;
	static int vibrations;
	/** the frame lengths of the sounds started, in order */
	static Vector sounds = new Vector();

	static {
		// This runs once per JVM; a failed start fails the loading of this class.
		try {
			start();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static void start() throws Exception {
		// The system class loader lets the MIDlet be cast to the Shooting class that this test
		// sees.
		Headless.main(new String[] { "--usesystemclassloader", "Shooting" });
		app = (Shooting) MIDletBridge.getCurrentMIDlet();
		final Device device = DeviceFactory.getDevice();
		// Every Device call goes on to the real device, and vibrate is also counted.
		DeviceFactory.setDevice((Device) Proxy.newProxyInstance(Device.class.getClassLoader(),
				new Class[] { Device.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
						if (m.getName().equals("vibrate")) {
							vibrations++;
						}
						return m.invoke(device, args);
					}
				}));
		// Waits up to 500 × 10 ms for the menu, noting whether the splash showed along the way.
		for (int i = 0; i < 500 && (app.gameScreen == null || app.gameScreen.screen != GameScreen2.MENU); i++) {
			sawSplash |= app.gameScreen != null && app.gameScreen.screen == GameScreen2.SPLASH;
			Thread.sleep(10);
		}
		canvas = app.gameScreen;
		menu = canvas.menuScreen;
		game = canvas.gameScreen;
		settingsAtStart = (byte[]) app.settings.clone();
	}

	/** Holds the canvas for the whole test, so that its own frame loop waits. */
	static TestRule hold() {
		return new TestRule() {
			public Statement apply(final Statement base, Description d) {
				return new Statement() {
					public void evaluate() throws Throwable {
						synchronized (canvas) {
							base.evaluate();
						}
					}
				};
			}
		};
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Frames are run by calling update directly, not through the canvas's own loop.
			game.update();
		}
	}

	static void key(int keyCode) {
		canvas.keyPressed(keyCode);
		canvas.keyReleased(keyCode);
	}

	static void touch(int x, int y) {
		canvas.pointerPressed(x, y);
		canvas.pointerReleased(x, y);
	}

	/** A fresh game, played up to its first wave. */
	static void play() {
		canvas.show(false);
		// Key 5 on the main menu starts a new game, whose wave is in after 20 frames.
		key(53);
		frames(20);
	}

	/** Help opened from the main menu, with a text longer than its panel, as on a phone with a larger font. */
	static HomeButtons help() {
		canvas.show(false);
		key(-2);
		key(-2);
		key(-5);
		HomeButtons panel = menu.helpPanel;
		// Three copies with blank lines between them make the text longer than the panel, so the
		// line count must be worked out again.
		panel.text = panel.text + "\n\n" + panel.text + "\n\n" + panel.text;
		menu.helpLineCount = TextRenderer.countLines(panel.text, TextRenderer.mediumFont, panel.width);
		return panel;
	}

	/** A shot of the player's inside the enemy, which flies into it at the next frame. */
	static void shoot(Enemy e) {
		game.playerBullets.add(new Bullet(e.posX + 15, e.posY + 15, 0, game, game.playerBullets, 10));
	}

	/** An enemy's shot on the player. */
	static void hit() {
		game.enemyShots.add(new Bullet(game.playerX, game.playerY, 1, game, game.enemyShots, 0));
	}

	/** The colour of one pixel of what the canvas shows now. */
	static int pixel(int x, int y) {
		Image image = Image.createImage(240, 320);
		canvas.paint(image.getGraphics());
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	/** The speaker: a mixer whose clips record their start. */
	public static class Speaker extends MixerProvider {
		Mixer.Info info = new Mixer.Info("speaker", "test", "", "") {
		};

		public Mixer.Info[] getMixerInfo() {
			return new Mixer.Info[] { info };
		}

		public Mixer getMixer(Mixer.Info i) {
			return (Mixer) Proxy.newProxyInstance(Mixer.class.getClassLoader(), new Class[] { Mixer.class },
					new InvocationHandler() {
						public Object invoke(Object proxy, Method m, Object[] args) {
							String name = m.getName();
							if (name.equals("getLine")) {
								return clip();
							}
							// isLineSupported answers true, so the mixer takes every line request;
							// getLine always gives a fresh clip.
							return name.equals("getMixerInfo") ? info : answer(m, name.equals("isLineSupported"));
						}
					});
		}

		Clip clip() {
			return (Clip) Proxy.newProxyInstance(Clip.class.getClassLoader(), new Class[] { Clip.class },
					new InvocationHandler() {
						long length;

						public Object invoke(Object proxy, Method m, Object[] args) {
							// Only the one-argument open, from a stream, records a length.
							if (m.getName().equals("open") && args.length == 1) {
								length = ((AudioInputStream) args[0]).getFrameLength();
							} else if (m.getName().equals("start")) {
								sounds.addElement(new Long(length));
							}
							return answer(m, false);
						}
					});
		}

		/**
		 * The default answer depends on the return type: the given flag, -1, 0 or null.
		 */
		static Object answer(Method m, boolean yes) {
			Class c = m.getReturnType();
			if (c == boolean.class) {
				return Boolean.valueOf(yes);
			}
			if (c == int.class) {
				return new Integer(-1);
			}
			if (c == long.class) {
				return new Long(0);
			}
			return c == float.class ? new Float(0) : null;
		}
	}
}
