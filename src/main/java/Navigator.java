/**
 * Screen switching: set up the display, show the game screen, or go back to the saved screen.
 */
public interface Navigator {
	void initDisplay();
	void showGameScreen();
	void restoreScreen();
}
