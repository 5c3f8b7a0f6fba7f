/*
 * Stand-in for the ad SDK's AdDialog. The ad service is not part of this project and is not
 * rebuilt: this class shows no ad and hands control back to the MIDlet at once, by "showAt":
 * "start" through Navigator.initDisplay() and showGameScreen(), "mid" through restoreScreen(),
 * "end" by ending the MIDlet.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class AdDialog {
	public AdDialog(MIDlet midlet, Hashtable params) {
		String showAt = (String) params.get("showAt");
		if ("start".equals(showAt)) {
			((Navigator) midlet).initDisplay();
			((Navigator) midlet).showGameScreen();
		} else if ("mid".equals(showAt)) {
			((Navigator) midlet).restoreScreen();
		} else if ("end".equals(showAt)) {
			midlet.notifyDestroyed();
		}
	}
}
