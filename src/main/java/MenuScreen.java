/*
 * Runs the menu front end: a main menu plus options, help and about sub-screens, each with key and
 * touch input and its own painting. enter must run first, because it loads the images once and
 * creates the buttons that layoutButtons, the input handlers and paint all use. The handlers only
 * change shared state, mainly menuState, selected (the main-menu item, 0 continue through 5 exit)
 * and subSelected (0 sound, 1 vibrate, also the index into game.settings), and paint draws from
 * that state. selectItem turns a chosen item into a game action or a screen change, and
 * releaseImages frees menu images before a new game starts.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuScreen  {
    public Shooting game;
    Font boldFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    Font plainFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    int fontHeight = boldFont.getHeight();
  
    /**
     * True when the menu was opened from a running game; this adds the continue item as index 0
     * and shifts the whole button column.
     */
    public boolean inGame = false;
    public int menuState = MENU;
    public Thread thread;
    public Image bgImage;
    public Image tempImage;
    public Image tempImage2;
    public Image aboutImage;
    public Image logoImage;
    /**
     * Design size of the menu; layout and painting positions use this 240x320 space, centred in
     * the canvas through offsetX and offsetY.
     */
    public int width = 240;
    public int height = 320;
    public boolean transitioning = false;
    public int offsetX;
    public int offsetY;
    /**
     * Highlighted main-menu item, matching the cases of selectItem: 0 continue, 1 new, 2 options,
     * 3 help, 4 about, 5 exit.
     */
    public int selected = 1;
    /**
     * Highlighted options row, 0 sound and 1 vibrate; key select uses it directly as the index
     * into game.settings.
     */
    public int subSelected = 0;
    //no of menu items
    public int menuCount = 0;
    // y offset of items in menus
    public int menuY;

    public static final int MENU = 0;
    public static final int OPTIONS = 1;
    public static final int HELP = 2;
    public static final int ABOUT = 3;

    HomeButtons newButton;

    HomeButtons continueButton;

    HomeButtons optionsButton;

    HomeButtons aboutButton;

    HomeButtons helpButton;

    HomeButtons soundOffButton;

    HomeButtons soundOnButton;

    HomeButtons vibrateOffButton;

    HomeButtons vibrateOnButton;

    HomeButtons exitButton;

    HomeButtons homeButton;

  
    Image bottomImage;
    Image topImage;
    Image middleImage;
    
    Image helpBgImage;

    Image optionsTextImage;
    Image aboutTextImage;
    Image helpTextImage;

    /**
     * Scrolling help area built on the first visit to HELP; its textY is the top of the text and
     * moves up as the user scrolls down.
     */
    HomeButtons helpPanel;

    Image upArrowImage;
    Image downArrowImage;
    /**
     * Number of wrapped help lines; times the medium font height it gives the text height that
     * bounds scrolling.
     */
    int helpLineCount;

    public MenuScreen(Shooting game) {
        this.game = game;
        // Half the size difference centres the menu, e.g. a 320-wide canvas gives offsetX (320 -
        // 240) >> 1 = 40.
        offsetX = (game.width - width) >> 1;
        offsetY = (game.height - height) >> 1;

    }

    public void enter(boolean inGame) {

        this.inGame = inGame;
        transitioning = false;
        try{
        	// Images load only while bgImage is null; selectItem and releaseImages clear it, so
        	// the next enter reloads them all and rebuilds the buttons.
        	if (bgImage == null) {
            bgImage = Image.createImage("/menubg.png");
            logoImage = Image.createImage("/Menu/logo.png");
            aboutImage = Image.createImage("/Menu/about1.png");

            bottomImage = Image.createImage("/Menu/bottom.png");
            middleImage = Image.createImage("/Menu/middle.png");
            topImage = Image.createImage("/Menu/top.png");

            optionsTextImage = Image.createImage("/Menu/options22.png");
            aboutTextImage = Image.createImage("/Menu/about22.png");
            helpTextImage = Image.createImage("/Menu/help22.png");
           	helpBgImage = Image.createImage("/Menu/helpbg.png");
            createButtons();
        }
        }catch(IOException e){
        	// A failed load skips the remaining loads and the button creation, yet the state is
        	// still reset below.
        	e.printStackTrace();
        }
          // Entering always lands on the main menu with a fresh layout and selection.
          setMenuState(MENU);

    }

    public void createButtons() {

        // Each button gets two image paths and starts at 0,0; layoutButtons places them
        // afterwards.
        newButton = new HomeButtons(0, 0, "/Menu/new0.png", "/Menu/new1.png");
        continueButton = new HomeButtons(0, 0, "/Menu/con0.png","/Menu/con1.png");
        optionsButton = new HomeButtons(0, 0, "/Menu/opt0.png","/Menu/opt1.png");
        aboutButton = new HomeButtons(0, 0, "/Menu/abo0.png","/Menu/abo1.png");
        helpButton = new HomeButtons(0, 0, "/Menu/hel0.png","/Menu/hel1.png");
        exitButton = new HomeButtons(0, 0, "/Menu/exi0.png","/Menu/exi1.png");

        soundOffButton = new HomeButtons(0, 0, "/Menu/sof0.png","/Menu/sof1.png");
        soundOnButton = new HomeButtons(0, 0, "/Menu/sou0.png","/Menu/sou1.png");
        vibrateOffButton = new HomeButtons(0, 0, "/Menu/vibof0.png","/Menu/vibof1.png");
        vibrateOnButton = new HomeButtons(0, 0, "/Menu/vibon0.png","/Menu/vibon1.png");
        homeButton = new HomeButtons(0, 0, "/Menu/home0.png", "/Menu/home1.png");
    }


    public void layoutButtons() {

        // In game, continue heads the column at (59, 53) and each item sits 43 px lower: new 96,
        // options 139, help 182, about 225, exit 268; selection starts on continue.
        if (inGame) {
            selected = 0;
            continueButton.setPosition(59, 53);
            newButton.setPosition(continueButton.x, continueButton.y + 43);
            optionsButton.setPosition(continueButton.x, newButton.y + 43);
            helpButton.setPosition(continueButton.x, optionsButton.y + 43);
            aboutButton.setPosition(continueButton.x, helpButton.y + 43);
            exitButton.setPosition(continueButton.x, aboutButton.y + 43);
        } else {
            // Outside a game new heads the column at (57, 71): options 114, help 157, about 200,
            // exit 243; selection starts at 1 because continue is not shown.
            selected = 1;
            newButton.setPosition(57, 71);
            optionsButton.setPosition(newButton.x, newButton.y + 43);
            helpButton.setPosition(newButton.x, optionsButton.y + 43);
            aboutButton.setPosition(newButton.x, helpButton.y + 43);
            exitButton.setPosition(newButton.x, aboutButton.y + 43);
        }

        // On and off variants share one spot at x = (240 - 155) >> 1 = 42, since paint draws only
        // the variant matching the current setting.
        soundOffButton.setPosition((width-155) >> 1, 125);
        soundOnButton.setPosition(soundOffButton.x, 125);
        vibrateOffButton.setPosition((width-155) >> 1, 190);
        vibrateOnButton.setPosition(vibrateOffButton.x, 190);
        // Home sits at (180, 295), near the bottom-right corner.
        homeButton.setPosition(width - 60, height - 25);

    }

    public void setMenuState(int state) {
        menuState = state;
        switch (state) {
            case MENU:
                // Re-laying out also resets selected to the first visible item.
                if (inGame) {
                    menuCount = 6;
                    menuY = 15;
                    layoutButtons();
                } else {
                    menuCount = 5;
                	menuY = 47;
                    layoutButtons();

                }
                break;
            case OPTIONS:
                // Options always open on the sound row.
                menuCount = 2;
                subSelected = 0;
                break;
            case ABOUT:
                break;
            case HELP:
                // Panel, line count and arrow images are built once; arrow load failures are
                // ignored and leave the arrows unset.
                if (helpPanel == null) {
                	// A 210x230 area at (15, 52), passing -1 for the last two arguments; the text
                	// starts at the panel's top-left corner.
                	helpPanel = new HomeButtons(15, 52, 210, 230, -1, -1);
                    helpPanel.setDraggable(true);
                    helpPanel.textX = helpPanel.x;
                    helpPanel.textY = helpPanel.y;

                   helpPanel.text = "Imagine yourself on a space ship fighting off alien attack. Avoid the salvo of bullets while you shoot down the attacking alien. Capture the Power Up to get bonus energy. A fun game that sets the adrenaline racing.\n\nUse key 4 & 6 to move left or right and key 5 to fire.";
                   // Lines are counted with the same font and width that paint draws with, so
                   // scroll limits match the drawn text.
                   helpLineCount = TextRenderer.countLines(helpPanel.text,TextRenderer.mediumFont,helpPanel.width);
               		try{
                	upArrowImage = Image.createImage("/Menu/upArrow.png");
          		    downArrowImage = Image.createImage("/Menu/downArrow.png");
          		}catch(Exception e){}
                }
                // Every visit to HELP scrolls back to the top.
                helpPanel.textY = helpPanel.y;

                break;
        }

    }

    public void refresh(){
    }

    public void  keyPressed(int keyCode) {
        switch (keyCode) {

            // down
            case -2:
            case Canvas.DOWN:
            case Canvas.KEY_NUM8:
                if (menuState == MENU) {
                    if (inGame) {
                        // In game the six items wrap with modulo, so 5 goes to 0.
                        selected = (selected + 1) % 6;
                    } else {
                        // Outside a game the cycle is 1 to 5, skipping continue: 5 steps to 6 and
                        // wraps to 1.
                        selected++;
                        if (selected ==6) {
                            selected = 1;
                        }
                    }
                } else if (menuState == OPTIONS) {
                    // With only two rows, up and down both just toggle.
                    if (subSelected == 0) {
                        subSelected = 1;
                    } else {
                        subSelected = 0;
                    }
                }else if (menuState == HELP) {
                  
                    // Scrolls one line; textY may not rise above the panel top by more than the
                    // overflow, e.g. 20 lines of 16 px in the 230 px panel allow 90, so textY
                    // stops at y - 90.
                    helpPanel.textY -= TextRenderer.mediumFontHeight;
                    if (helpPanel.textY - helpPanel.y<-(helpLineCount * TextRenderer.mediumFontHeight - (helpPanel.height))) {
                         helpPanel.textY =  helpPanel.y-(helpLineCount * TextRenderer.mediumFontHeight - (helpPanel.height));
                    }

                } 
                break;
            // up
            case -1:
            case Canvas.UP:
            case Canvas.KEY_NUM2:
                if (menuState == MENU) {
                    if (inGame) {
                        // Adding 5 mod 6 steps back one without a negative remainder: 0 becomes 5.
                        selected = (selected + 5) % 6;
                    } else {
                        // 1 steps to 0, which wraps to 5.
                        selected--;
                        if (selected == 0) {
                            selected = 5;
                        }
                    }
                } else if (menuState == OPTIONS) {
                    if (subSelected == 0) {
                        subSelected = 1;
                    } else {
                        subSelected = 0;
                    }
                }else if (menuState == HELP) {
                    
                    // Scrolling up stops when the text top reaches the panel top.
                    helpPanel.textY += TextRenderer.mediumFontHeight;
                    if (helpPanel.textY > helpPanel.y) {
                         helpPanel.textY = helpPanel.y;
                    }
                } 

                break;
            // back
            case -7:
            case Canvas.KEY_POUND:
                // Back from options saves the settings first; from help or about it just returns,
                // and on the main menu it does nothing.
                if (menuState == OPTIONS) {
                    game.saveSettings();
                    setMenuState(MENU);
                } else if (menuState != MENU) {
                    setMenuState(MENU);
                }


                break;
            // select
            case -6:
            case Canvas.KEY_STAR:
            case -5:
            case Canvas.FIRE:
            case Canvas.KEY_NUM5:
                if (menuState == MENU) {
                    selectItem();
                } else if (menuState == OPTIONS) {
                    // Select flips the highlighted setting between 0 and 1; it is saved only on
                    // leaving options by back or home, and on help or about select does nothing.
                    game.settings[subSelected] = (byte) (1 - game.settings[subSelected]);
                }

                break;

        }

    }

    public void selectItem() {

        switch (selected) {
            case 0:
                // Resume drops the menu image references without calling releaseImages, so the
                // game buffer is neither dropped nor reloaded.
                transitioning = true;
                thread = null;
                bgImage = null;
                tempImage = null;
                tempImage2 = null;


                game.gameScreen.resumeGame();
                break;
            case 1:
                transitioning = true;
                thread = null;
                
               // A new game collects garbage and releases menu images; releaseImages also reloads
               // game resources when the menu came from a game.
               System.gc();
                releaseImages();
                
                game.gameScreen.startNewGame();
                break;
            case 2:
                setMenuState(OPTIONS);
                break;
            case 3:
                setMenuState(HELP);
                break;
            case 4:
                setMenuState(ABOUT);
                break;
            case 5:
                transitioning = true;
                thread = null;
                // Exit hands control to game.showEndAd().
                game.showEndAd();
                
                break;
        }

    }

    protected void  pointerPressed(int x, int y) {
    	    	switch (menuState) {
            case MENU:
                // A press only moves the highlight; the action runs on release in pointerReleased.
                // Continue is hit-tested only in game, where it is shown.
                if (inGame) {
                    if (continueButton.pointerPressed(x, y)) {
                        selected = 0;
                    }
                }

                if (newButton.pointerPressed(x, y)) {
                    selected = 1;
                } else if (optionsButton.pointerPressed(x, y)) {
                    selected = 2;
                } else if (helpButton.pointerPressed(x, y)) {
                    selected = 3;
                } else if (aboutButton.pointerPressed(x, y)) {
                    selected = 4;
                } else if (exitButton.pointerPressed(x, y)) {
                    selected = 5;
                }
                break;
            case OPTIONS:
                // Only the variant drawn for the current setting is hit-tested, since on and off
                // buttons share one position.
                if (game.settings[0] == 1) {
                    if (soundOnButton.pointerPressed(x, y)) {
                        subSelected = 0;
                    }
                } else {
                    if (soundOffButton.pointerPressed(x, y)) {
                        subSelected = 0;
                    }
                }
                if (game.settings[1] == 1) {
                    if (vibrateOnButton.pointerPressed(x, y)) {
                        subSelected = 1;
                    }
                } else {
                    if (vibrateOffButton.pointerPressed(x, y)) {
                        subSelected = 1;
                    }
                }
                // Home's press result is ignored here; its release is what leaves the screen.
                homeButton.pointerPressed(x, y);
                break;
            case ABOUT:
                homeButton.pointerPressed(x, y);
                break;
            case HELP:
                // The panel gets the press first; home is tested only if the panel does not take
                // it.
                if(!helpPanel.pointerPressed(x,y)) homeButton.pointerPressed(x, y);
                break;
        }

    }

     protected void pointerDragged(int x, int y) {
     	    // Writes a fixed line to standard output on every drag.
     	    System.out.println("welcome by jdoe");
            // While the panel's state is 1 the text follows the change in y since the last event:
            // pressY 100 dragged to 112 moves it down 12, and pressY becomes 112 so the next drag
            // adds only new movement.
            if (menuState == HELP && helpPanel.state==1) {
                helpPanel.textY+=y-helpPanel.pressY;
                helpPanel.pressY = y;
                // Same limits as the keys: top at the panel top, bottom at the overflow.
                if (helpPanel.textY > helpPanel.y) {
                    helpPanel.textY = helpPanel.y;
                } else if (helpPanel.textY <helpPanel.y-(helpLineCount * TextRenderer.mediumFontHeight - (helpPanel.height))) {
                    helpPanel.textY = helpPanel.y-(helpLineCount * TextRenderer.mediumFontHeight - (helpPanel.height));
                }
            }
        }

    protected void  pointerReleased(int x, int y) {
    	  switch (menuState) {
            case MENU:
              // The first button reporting a release triggers selectItem, acting on the selected
              // value set by the matching press; the else-if chain stops at the first true result.
              if(continueButton.pointerReleased(x,y))selectItem();
              else if(newButton.pointerReleased(x,y))selectItem();
              else if(optionsButton.pointerReleased(x,y))selectItem();
              else if(helpButton.pointerReleased(x,y))selectItem();
              else if(aboutButton.pointerReleased(x,y))selectItem();
              else if(exitButton.pointerReleased(x,y))selectItem();
                break;
            case OPTIONS:
            
                // Both variants are tested because they share one spot; || skips the second once
                // the first reports a release.
                if (soundOffButton.pointerReleased(x,y) || soundOnButton.pointerReleased(x,y)) {
                    if (game.settings[0] == 0) {
                        game.settings[0] = 1;
                    } else {
                        game.settings[0] = 0;
                    }
                }
                
                if (vibrateOffButton.pointerReleased(x,y) || vibrateOnButton.pointerReleased(x,y)) {
                    if (game.settings[1] == 0) {
                        game.settings[1] = 1;
                    } else {
                        game.settings[1] = 0;
                    }
                }
                // All four toggle states are cleared after each release, whichever was hit.
                soundOffButton.state = 0;
                soundOnButton.state = 0;
                vibrateOffButton.state = 0;
                vibrateOnButton.state = 0;
               // Leaving options through home saves the settings, like the back key does.
               if(homeButton.pointerReleased(x,y)) {
                    if (menuState == OPTIONS) {
                    game.saveSettings();

                }
                setMenuState(MENU);
                }
                break;
            case ABOUT:
           if(homeButton.pointerReleased(x,y)) setMenuState(MENU);
                break;
            case HELP:
                // Home counts only when the panel does not claim the release; && then leaves home
                // untouched.
                if (!helpPanel.pointerReleased(x,y) && homeButton.pointerReleased(x , y))  setMenuState(MENU);
                 break;
        }
    }


    public void paint(Graphics g) {

        switch (menuState) {
            case MENU:
            // Background first, then the logo centred across 240 px, e.g. a 100 px logo at x 70.
            g.drawImage(bgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(logoImage, (width - logoImage.getWidth()) >> 1, 5, Graphics.TOP | Graphics.LEFT);

            if (inGame) {

                // A frame is built behind the column: the top piece starts half a button below the
                // first button, a middle piece sits 5 px below each later button, and the bottom
                // piece is under exit.
                g.drawImage(topImage, continueButton.x - 6, continueButton.y + (continueButton.height >> 1), Graphics.TOP | Graphics.LEFT);
                continueButton.paint(g);
                newButton.paint(g);
                g.drawImage(middleImage, newButton.x - 6, newButton.y + 5, Graphics.TOP | Graphics.LEFT);
                optionsButton.paint(g);
                g.drawImage(middleImage, optionsButton.x - 6, optionsButton.y + 5, Graphics.TOP | Graphics.LEFT);
                aboutButton.paint(g);
                g.drawImage(middleImage, aboutButton.x - 6, aboutButton.y + 5, Graphics.TOP | Graphics.LEFT);
                helpButton.paint(g);
                g.drawImage(middleImage, helpButton.x - 6, helpButton.y + 5, Graphics.TOP | Graphics.LEFT);
                exitButton.paint(g);
                g.drawImage(bottomImage, exitButton.x - 6, exitButton.y + 5, Graphics.TOP | Graphics.LEFT);

            } else {

                g.drawImage(topImage, newButton.x - 6, newButton.y + (newButton.height >> 1), Graphics.TOP | Graphics.LEFT);
                newButton.paint(g);
                optionsButton.paint(g);
                g.drawImage(middleImage, optionsButton.x - 6, optionsButton.y + 5, Graphics.TOP | Graphics.LEFT);
                aboutButton.paint(g);
                g.drawImage(middleImage, aboutButton.x - 6, aboutButton.y + 5, Graphics.TOP | Graphics.LEFT);
                helpButton.paint(g);
                g.drawImage(middleImage, helpButton.x - 6, helpButton.y + 5, Graphics.TOP | Graphics.LEFT);
                exitButton.paint(g);
                g.drawImage(bottomImage, exitButton.x - 6, exitButton.y + 5, Graphics.TOP | Graphics.LEFT);
            }

            // The selected button is painted again with state forced to 1 and then restored to 0,
            // so focus shows without changing the button; it is skipped when the state is already
            // non-zero.
            switch (selected) {
                case 0:
                    // Continue gets the highlight only in game.
                    if (inGame) {
                        if (continueButton.state == 0) {
                            continueButton.state = 1;
                            continueButton.paint(g);
                            continueButton.state = 0;
                        }
                    }
                    break;
                case 1:
                    if (newButton.state == 0) {
                        newButton.state = 1;
                        newButton.paint(g);
                        newButton.state = 0;
                    }
                    break;
                case 2:
                    if (optionsButton.state == 0) {
                        optionsButton.state = 1;
                        optionsButton.paint(g);
                        optionsButton.state = 0;
                    }
                    break;
                case 3:
                    if (helpButton.state == 0) {
                        helpButton.state = 1;
                        helpButton.paint(g);
                        helpButton.state = 0;
                    }
                    break;
                case 4:
                    if (aboutButton.state == 0) {
                        aboutButton.state = 1;
                        aboutButton.paint(g);
                        aboutButton.state = 0;
                    }
                    break;
                case 5:
                    if (exitButton.state == 0) {
                        exitButton.state = 1;
                        exitButton.paint(g);
                        exitButton.state = 0;
                    }
                    break;

            }

                break;
            case OPTIONS:
               g.drawImage(helpBgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
               g.drawImage(optionsTextImage, width >> 1, 28, Graphics.VCENTER | Graphics.HCENTER);

                // The row under subSelected is drawn with the same state-1 trick and the other row
                // plainly; a setting of 1 selects the on variant.
                if (subSelected == 0) {
                    if (game.settings[0] == 1) {
                        if (soundOnButton.state == 0) {
                            soundOnButton.state = 1;
                            soundOnButton.paint(g);
                            soundOnButton.state = 0;
                        } else {
                        soundOnButton.paint(g);
                        }
                    } else {
                        if (soundOffButton.state == 0) {
                            soundOffButton.state = 1;
                            soundOffButton.paint(g);
                            soundOffButton.state = 0;
                        } else {
                            soundOffButton.paint(g);
                        }
                    }
                    if (game.settings[1] == 1) {
                        vibrateOnButton.paint(g);

                    } else {
                        vibrateOffButton.paint(g);
                    }

                } else if (subSelected == 1) {
                    if (game.settings[1] == 1) {
                       if (vibrateOnButton.state == 0) {
                            vibrateOnButton.state = 1;
                            vibrateOnButton.paint(g);
                            vibrateOnButton.state = 0;
                        } else {
                        vibrateOnButton.paint(g);
                        }
                    } else {
                       if (vibrateOffButton.state == 0) {
                            vibrateOffButton.state = 1;
                            vibrateOffButton.paint(g);
                            vibrateOffButton.state = 0;
                        } else {
                        vibrateOffButton.paint(g);
                        }

                    }

                    if (game.settings[0] == 1) {
                        soundOnButton.paint(g);
                    } else {
                        soundOffButton.paint(g);
                    }
                }
                homeButton.paint(g);
                break;
            case ABOUT:
            	g.drawImage(helpBgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(aboutTextImage, width >> 1, 28, Graphics.VCENTER | Graphics.HCENTER);
            // The about image is centred at (120, 165).
            g.drawImage(aboutImage,width >> 1,(height>>1)+5,Graphics.VCENTER | Graphics.HCENTER);

            homeButton.paint(g);

            break;
            case HELP:
            g.drawImage(helpBgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
           g.drawImage(helpTextImage, width >> 1, 28, Graphics.VCENTER | Graphics.HCENTER);
          
           // The text is clipped to the panel so scrolled lines vanish outside it; the clip
           // returns to the full 240x320 before the arrows and home are drawn.
           g.setClip(helpPanel.x, helpPanel.y, helpPanel.width, helpPanel.height);
                g.setColor(0xffffff);
                g.setFont(TextRenderer.mediumFont);
                TextRenderer.drawWrappedText(helpPanel.text, g, helpPanel.textX, helpPanel.textY, helpPanel.width,0);
                g.setClip(0, 0, width, height);
                // Up arrow once the text has been scrolled above the panel top.
                if(helpPanel.textY<helpPanel.y)
                g.drawImage(upArrowImage, width >>1, height -28, Graphics.VCENTER | Graphics.HCENTER);
               // Down arrow while text remains below: with 90 px of overflow it shows at textY = y
               // and hides once textY reaches y - 90.
               if(helpPanel.textY+(helpLineCount * TextRenderer.mediumFontHeight - (helpPanel.height))>helpPanel.y)
               g.drawImage(downArrowImage, width >>1, height -9, Graphics.VCENTER | Graphics.HCENTER);

           homeButton.paint(g);
            break;
        }

    }

    /**
     * Synchronized on this menu. Drops menu image references; in game it also drops the game
     * screen's buffer image and calls its loadResources before requesting garbage collection.
     */
    synchronized void releaseImages() {

        bgImage = null;
        tempImage = null;
        tempImage2 = null;

        if (inGame) {
            if (game.gameScreen.gameScreen.bufferImage != null) {

                game.gameScreen.gameScreen.bufferImage = null;
            }
            game.gameScreen.gameScreen.loadResources();
            System.gc();
        }


    }

}
