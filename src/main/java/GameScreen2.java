import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's full-screen canvas: shows the splash, then the menu or the game,
 * and runs the frame loop on its own thread.
 */
public class GameScreen2 extends Canvas implements Runnable {
	public static final int SPLASH = 0;
	public static final int MENU = 1;
	public static final int GAME = 2;

	public Shooting app;
	public SplashScreen splash;
	public MenuScreen menuScreen;
	public GameScreen gameScreen;
	public int screen = SPLASH;

	public GameScreen2(Shooting app) {
		this.app = app;
		// the splash ends through app.gameScreen, so it is set before the loop starts
		app.gameScreen = this;
		setFullScreenMode(true);
		splash = new SplashScreen(app);
		new Thread(this).start();
	}

	public void setShowSplash(boolean b) {
		if (b) {
			screen = SPLASH;
		} else {
			show(false);
		}
	}

	public void show(boolean inGame) {
		menuScreen.enter(inGame);
		screen = MENU;
	}

	public void resumeGame() {
		screen = GAME;
	}

	public void startNewGame() {
		gameScreen.clearLists();
		gameScreen.resetGame();
		screen = GAME;
	}

	public void run() {
		while (true) {
			// a frame at a time, so that nothing else drives the screens in the middle of one
			synchronized (this) {
				if (screen == GAME) {
					gameScreen.update();
				} else if (screen == SPLASH) {
					splash.update();
				}
			}
			if (screen != GAME) {
				try {
					Thread.sleep(35);
				} catch (Exception e) {
				}
			}
			repaint();
			serviceRepaints();
		}
	}

	protected synchronized void paint(Graphics g) {
		if (screen == SPLASH) {
			splash.paint(g);
		} else if (screen == MENU) {
			menuScreen.paint(g);
		} else {
			gameScreen.paint(g);
		}
	}

	protected void keyPressed(int keyCode) {
		if (screen == MENU) {
			menuScreen.keyPressed(keyCode);
		} else if (screen == GAME) {
			gameScreen.keyPressed(keyCode);
		}
	}

	protected void keyReleased(int keyCode) {
		if (screen == GAME) {
			gameScreen.keyReleased(keyCode);
		}
	}

	protected void keyRepeated(int keyCode) {
		if (screen == GAME) {
			gameScreen.keyRepeated(keyCode);
		}
	}

	protected void pointerPressed(int x, int y) {
		if (screen == MENU) {
			menuScreen.pointerPressed(x, y);
		} else if (screen == GAME) {
			gameScreen.pointerPressed(x, y);
		}
	}

	protected void pointerDragged(int x, int y) {
		if (screen == MENU) {
			menuScreen.pointerDragged(x, y);
		} else if (screen == GAME) {
			gameScreen.pointerDragged(x, y);
		}
	}

	protected void pointerReleased(int x, int y) {
		if (screen == MENU) {
			menuScreen.pointerReleased(x, y);
		} else if (screen == GAME) {
			gameScreen.pointerReleased(x, y);
		}
	}
}
