/*
 * MIDlet entry point that shows an ad dialog at start and from showEndAd, and switches to a game
 * screen it creates on first use. It keeps two setting bytes as record 1 of the "SETTING" record
 * store.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class Shooting extends MIDlet implements Navigator{
	public Display display = null;
	public GameScreen2 gameScreen;
	public int width=0;
	public int height=0;
	public RecordStore recordStore;
	public byte[] settings = new byte[2];
	public Displayable lastScreen;
    public void initDisplay(){
		try { 
			display = Display.getDisplay(this);
		} catch (Exception e) {
		}
	}
	public void restoreScreen(){
		Display.getDisplay(this).setCurrent(lastScreen);
	}
	public void showGameScreen(){
		// The game screen is created once and reused on later calls.
		if(gameScreen==null){
			gameScreen=new GameScreen2(this);
		}
		// display is set only by initDisplay, so that has to run first.
		display.setCurrent(gameScreen);
	}
	public void startApp() {
		// ad shown when the application starts
		Hashtable params=new Hashtable();
		params.put("adTitle","");
		params.put("appId","YOUR_APP_ID");
		params.put("categoryId","30");
		params.put("viewMandatory","true");
		params.put("showAt","start");
		new AdDialog(this, params);
	}
	
	public void pauseApp() {
		//do nothing
	}

	public void destroyApp(boolean p1) {
		//do nothing
	}
	public void showEndAd(){
		// ad shown when the application ends
		Hashtable params=new Hashtable();
		params.put("adTitle","");
		params.put("appId","YOUR_APP_ID");
		params.put("categoryId","30");
		params.put("viewMandatory","true");
		params.put("showAt","end");
		new AdDialog(this, params);
	}
	public void loadSettings(){
		try {
			recordStore=RecordStore.openRecordStore("SETTING",true);
			// On first run the defaults {1,1} are written as record 1. Later runs replace settings
			// with the stored record.
			if(recordStore.getNumRecords()==0){
				byte[] _settings={1,1};
				recordStore.addRecord(_settings,0,settings.length);
				settings[0]=1;
				settings[1]=1;
			}
			else {
				settings=recordStore.getRecord(1);
			}
		} catch (Exception e) {
		}
	}
	public void saveSettings(){
		try {
			recordStore=RecordStore.openRecordStore("SETTING",true);
			// Overwrites record 1, which loadSettings creates. Any storage error is ignored.
			recordStore.setRecord(1,settings,0,settings.length);
		} catch (Exception e) {
		}
	}
}
