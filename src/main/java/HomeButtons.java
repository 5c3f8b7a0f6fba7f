/*
 * A touch button drawn from a normal and a pressed image, or as a filled rectangle with a text
 * label, with state picking which one shows (0 normal, 1 pressed). A press inside the button sets
 * state to 1 and records the press point. A release counts as a click only if it also lands inside
 * the button.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class HomeButtons {
	int x,y;
	int width,height;
	/**
	 * Index into images and colors: 0 normal, 1 pressed.
	 */
	byte state=0;
	byte mode=1;
	Image[] images;
	Sprite sprite;
	int[] colors={0,0xff0000};
	String label="button";
	int labelColor=0x000000;
	int labelX;
	int labelY;
	static byte buttonCount;
	boolean enabled;
	boolean draggable;
	int pressX,pressY;
	// text shown in the button, and where it is drawn while it scrolls
	String text;
	int textX,textY;
	public void setPosition(int x,int y){
		this.x=x;
		this.y=y;
	}
	public HomeButtons() {
		images=new Image[2];
	}
	public HomeButtons(int x,int y,int width,int height,int color,int pressedColor){
		this.x=x;
		this.y=y;
		this.width=width;
		this.height=height;
		colors[0]=color;
		colors[1]=pressedColor;
		mode=1;
		HomeButtons.buttonCount++;
		label="button"+buttonCount;
		labelX=x+5;
		labelY=y+5;
	}
	public HomeButtons(int x,int y,String image,String pressedImage){
		this.x=x;
		this.y=y;
		if(images==null){
			images=new Image[2];
		}
		try {
			images[0]=Image.createImage(image);
		} catch (Exception e) {
		}
		try {
			images[1]=Image.createImage(pressedImage);
		} catch (Exception e) {
		}
		// A missing pressed image falls back to the normal one, and the size comes from whichever
		// image loaded.
		if(images[1]==null &&images[0]!=null){
			images[1]=images[0];
		}
		if(images[0]!=null){
			width=images[0].getWidth();
			height=images[0].getHeight();
		}
		else if(images[1]!=null){
			width=images[1].getWidth();
			height=images[1].getHeight();
		}
		mode=1;
		HomeButtons.buttonCount++;
		label="button"+buttonCount;
	}
	public void setEnabled(boolean b){
		enabled=b;
	}
	public void setDraggable(boolean b){
		draggable=b;
	}
	public boolean pointerPressed(int x,int y) {
		boolean b=false;
		if(state==0){
			// When mode is 2, a 2x2 sprite at the touch point is tested against the image's
			// pixels, so transparent areas do not count as hits.
			if(mode==2&&images!=null){
				if(sprite == null)
					sprite = new Sprite(Image.createImage(2,2));
				sprite.setPosition(x, y);
				if(images[0]!=null)
					b=sprite.collidesWith(images[0],this.x,this.y, false);
				else
					b=sprite.collidesWith(images[1],this.x,this.y, false);
			}
			else{
				// Strict bounds: with x=10 and width=20, only touches from 11 to 29 hit.
				b=(x>this.x&&x<this.x+width&&y>this.y&&y<this.y+height);
			}
			if(b){
				state=1;
				pressX=x;
				pressY=y;
			}
		}
		return b;
	}
	public boolean pointerReleased(int x,int y){
		if(state==1){
			
			state=0;
			// Re-runs the hit test at the release point, then resets state, so a drag that leaves
			// the button returns false.
			pointerPressed(x,y);
			if(state==1){
				state=0;
				return true;
			}
			return false;
		}
		return false;
	}
	public void paint(Graphics g) {
		if(images!=null){
			if(images[state]!=null){
				g.drawImage(images[state],x,y,Graphics.TOP|Graphics.LEFT);
			}
		}
		else{
			if(colors[state]!=-1){
				g.setColor(colors[state]);
				g.fillRect(x, y, width, height);
			}
			if(label!=null){
				g.setColor(labelColor);
				g.drawString(label,labelX,labelY,Graphics.TOP|Graphics.LEFT);
			}
		}
	}
}
