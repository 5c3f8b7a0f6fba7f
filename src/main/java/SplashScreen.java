/*
 * Splash sequence driven by update calls: the logo on white for the first 25 frames, then the
 * splash image. After frame 50 it drops both images, builds the menu and game screens, loads
 * settings and turns the splash off.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen {
	public Shooting app;
	public Image logo,splash;
	public int width=240;
	public int height=320;
	public int frame;
	public SplashScreen(Shooting app){
		this.app=app;
		try {
			logo=Image.createImage("/logo.png");
			splash=Image.createImage("/splash.png");
		} catch (Exception e) {
			
		}
	}
	public void update(){
		++frame;
		if(frame>50){
			logo=null;
			splash=null;
			System.gc();
			enterGame();
			app.gameScreen.setShowSplash(false);
		}
	}
	public void onTick(int time){
	}
	public void paint(Graphics g){
		try {
			if(frame<25){
				g.setColor(0xffffff);
				g.fillRect(0,0,width,height);
				// width>>1 and height>>1 give the centre, 120,160 at the default size.
				g.drawImage(logo,width>>1,height>>1,Graphics.HCENTER|Graphics.VCENTER);
			}
			else {
				g.drawImage(splash,width>>1,height>>1,Graphics.HCENTER|Graphics.VCENTER);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Copies the screen size to the app before the screens are built, then loads the saved
	 * settings.
	 */
	synchronized void enterGame(){

		app.height=height;
		app.width=width;
		app.gameScreen.menuScreen=new MenuScreen(app);
		app.gameScreen.gameScreen=new GameScreen(app);
		app.loadSettings();
	}
}
