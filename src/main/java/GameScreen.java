/*
 * Runs a vertical shooter on a fixed 240x320 play field, with input, paint and per-frame update
 * calls arriving as methods on one object. update advances an integer state machine one frame per
 * call: 0 waits to launch, 1 is play, 2 is the player's explosion, 3 turns leftover time into
 * score, and 4 is the end screen. In play it calls the movement, spawning and collision methods in
 * a fixed order over three shared linked lists: player bullets, enemies, and enemy shots with
 * falling pickups. paint reads the same fields to draw the current state, so both depend on the
 * same state numbers and frame counters. Each stage runs against a 60-second clock; clearing the
 * enemies moves to the next stage, while a collision or running out of time costs a life.
 */
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class GameScreen {

	public Shooting game;
	public Thread gameThread;
	/**
	 * paint draws the player centred on (playerX, playerY). The constructor recomputes these start
	 * values from the screen size. frameCount is a per-state frame counter that update keeps in
	 * 0..1023.
	 */
	public int playerX = 120, playerY = 285, screenWidth, screenHeight,
			canvasWidth, canvasHeight, frameCount;
	public boolean skipPaint = false;
	/**
	 * Sixteen background stars, each stored as {x, y, twinkle phase 0..15}. The reset methods lay
	 * them on a 16-column grid, and updateStars scrolls them downward.
	 */
	public int[][] stars = new int[16][3];
	public int playerSpeed = 0;
	/**
	 * Each list is walked from its head node through next, with each node cast to Bullet or Enemy.
	 * An empty list is one whose head.next is null.
	 */
	public LinkedList playerBullets;
	public LinkedList enemies;
	public LinkedList enemyShots;
	/**
	 * keyHeld gates movement in movePlayer. paused skips all game logic in update and makes the
	 * next key press do nothing but unpause.
	 */
	public boolean keyHeld = false, paused = false;
	public long frameStart = 0, frameTime = 0;
	/**
	 * difficulty sets the enemy fire interval and volley size. stage (0..9) picks the wave and
	 * indexes enemyLimits and enemyOffsets.
	 */
	public int lives, attackTimer = 0, score = 0, weaponLevel = 0,
			difficulty, state, stage;
	public Random random;
	/**
	 * During play, elapsed is the number of milliseconds since startTime. In state 3 it is pushed
	 * up artificially to count down the bonus.
	 */
	public long elapsed, startTime;
	public Image bulletImage, enemyBulletImage, enemyImages[], panelImage,
			playerImage, lifeIconImage, planeFrames[], explosionFrames[],
			explosion2Frames[], bonus1Frames[], bonus2Frames[], numberImage;
	public int offsetX, offsetY;
	public Image bufferImage;

	public GameScreen(Shooting midlet) {
		game = midlet;
		screenWidth = 240;
		screenHeight = 320;
		// This call must come after screenWidth and screenHeight are set, because loadResources
		// places the home buttons using them. It also creates random, which resetGame needs.
		loadResources();
		playerBullets = new LinkedList();
		enemyShots = new LinkedList();
		enemies = new LinkedList();
		canvasWidth = game.width;
		canvasHeight = game.height;
		// Half of the spare canvas on each side of the 240x320 field. For example, a 360x640
		// canvas gives offsets of 60 and 160.
		offsetX = (canvasWidth - screenWidth) >> 1;
		offsetY = (canvasHeight - screenHeight) >> 1;
		// upgradeY is the banner's y position. update resets it to 180 whenever no banner is
		// showing.
		upgradeY=screenHeight>>1;
		playerX = screenWidth >> 1;
		playerY = screenHeight - 35;

	}
	// loads the images and sounds of the game
	public void loadResources() {
		// One try block covers every load. The first resource that fails stops loading, so every
		// later field, including random and the sound players, stays null.
		try {
			bulletImage = Image.createImage("/bullet.png");
			enemyBulletImage = Image.createImage("/bullet1.png");
			bossImage=Image.createImage("/boss.png");
			bossHurtImage=Image.createImage("/bossh.png");
			// Both arrays are indexed by enemy type 0..9, the same index used for enemySizes.
			enemyImages = new Image[10];
			enemyHurtImages=new Image[10];
			for (int i = 0; i < enemyImages.length; i++) {
				enemyImages[i] = Image.createImage("/enemy" + i + ".png");
				enemyHurtImages[i]=Image.createImage("/enemyh" + i + ".png");
			}
			panelImage = Image.createImage("/panel.png");
			lifeIconImage = Image.createImage("/life_icon.png");
			playerImage = Image.createImage("/player.png");
			gameOverImage=Image.createImage("/gameover.png");
			loseImage=Image.createImage("/lose.png");
			levelUpImage=Image.createImage("/levelup.png");
			wonImage=Image.createImage("/won.png");
			timeImage=Image.createImage("/time.png");
			upgradeImage=Image.createImage("/upgrade.png");
			homeButtons=new HomeButtons(screenWidth-53,screenHeight-21,"/home0.png","/home1.png");
			planeFrames = new Image[9];
			explosion2Frames = new Image[10];
			explosionFrames=new Image[10];
			bonus2Frames = new Image[8];
			bonus1Frames = new Image[8];
			for (int i = 0; i < planeFrames.length; i++) {
				planeFrames[i] = Image.createImage("/playerframe/plane" + i
						+ ".png");
			}
			// The ten explosion2 frames match explosionFrame's range of 0..9 during the player's
			// explosion. Only slots 0..8 of explosionFrames are filled, and the enemy and boss
			// drawing code reads at most slot 7.
			for (int i = 0; i < explosion2Frames.length; i++) {
				explosion2Frames[i] = Image.createImage("/explosion2/" + i
						+ ".png");
				if(i<9){
					explosionFrames[i]= Image.createImage("/explosion/" + i
							+ ".png");
				}
			}
			// Both pickup animations share bonusFrame, which update cycles from 0 to 6.
			for (int i = 0; i < bonus2Frames.length; i++) {
				bonus2Frames[i] = Image.createImage("/bonus2/" + i + ".png");
				bonus1Frames[i] = Image.createImage("/bonus1/" + i + ".png");
			}
			numberImage=Image.createImage("/number.png");
			random = new Random();
			bomb1Stream = getClass().getResourceAsStream("/bomb1.wav");
			bombStream = getClass().getResourceAsStream("/bomb.wav");
			// Both sound players are created up front. playBombSound and playExplosionSound
			// rebuild a player on demand if it is still null.
			bomb1Player = Manager.createPlayer(bomb1Stream,"audio/x-wav");
			bombPlayer = Manager.createPlayer(bombStream,"audio/x-wav");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
/**
 * Stores game.gameScreen as game.lastScreen, then builds an AdDialog from a table of string
 * settings. The dialog object is not kept here.
 */
void showAd(){
	game.lastScreen=game.gameScreen;
	Hashtable adData = new Hashtable();
	adData.put( "adTitle", "" );
	adData.put( "showAt", "mid" );
	adData.put( "appId", "YOUR_APP_ID" );
	adData.put( "categoryId ", "30" );
	adData.put( "viewMandatory", "true");
	 new AdDialog( game, adData );
}
	/**
	 * Starts a whole new game: score 0, three lives, weapon level 0, bulletLevel 1, difficulty 0,
	 * stage 0, a fresh star layout and a restarted clock. The three lists are not touched here;
	 * exitGame empties them.
	 */
	public void resetGame() {
		bossY=-150;
		bossActive=false;
		bulletLevel=1;
		exitPending = false;
		showUpgrade = false;
		planeFrame = 0;
		explosionFrame = 0;
		bonusFrame = 0;
		frameCount = 0;
		reloadCounter = 0;
		reloadTimer = 0;
		tick = 0;
		attackTimer = 0;
		playerSpeed = 0;
		score = 0;
		lives =3;
		weaponLevel = 0;
		difficulty = 0;
		state = 0;
		stage = 0;
		keyHeld = false;
		paused = false;
		int j = 0;
		// This identity permutation is shuffled in place, first to give column numbers and then
		// again to give row numbers.
		int[] randomOrder = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
				15 };
		// shuffle the star columns and twinkle phases
		for (int i = 15; i > 0; i--) {
			// This is a Fisher–Yates shuffle step, where j falls in 0..i. Slot i is final once
			// swapped, so its star is written at once. Slot 0 only settles after the loop, which
			// is why it is written separately below.
			j = Math.abs(random.nextInt() % (i + 1));
			int temp = randomOrder[j];
			randomOrder[j] = randomOrder[i];
			randomOrder[i] = temp;
			// x is the column times 15 (240 >> 4), so columns 0..15 give x from 0 to 225. The same
			// number seeds the star's twinkle phase, which keeps the stars out of step with each
			// other.
			stars[i][0] = randomOrder[i] * (screenWidth >> 4);
			stars[i][2] = randomOrder[i];
		}
		stars[0][0] = randomOrder[0] * (screenWidth >> 4);
		stars[0][2] = randomOrder[0];
		// shuffle the star rows
		for (int i = 15; i > 0; i--) {
			// This reshuffles the already shuffled order, so a star's row does not follow from its
			// column.
			j = Math.abs(random.nextInt() % (i + 1));
			int temp = randomOrder[j];
			randomOrder[j] = randomOrder[i];
			randomOrder[i] = temp;
			// y is the row times 20 (320 >> 4).
			stars[i][1] = randomOrder[i] * (screenHeight >> 4);
		}
		stars[0][1] = randomOrder[0] * (screenHeight >> 3);
		resetTimer();
	}
	/**
	 * Sets up the next cycle after stage 9 is cleared. It resets like resetGame, but keeps score,
	 * lives, weaponLevel and bulletLevel, and sets difficulty to 1, so enemies fire every 48
	 * frames instead of every 50.
	 */
	public void startLevel(){
		bossY=-150;
		bossActive=false;
		exitPending = false;
		showUpgrade = false;
		planeFrame = 0;
		explosionFrame = 0;
		bonusFrame = 0;
		frameCount = 0;
		reloadCounter = 0;
		reloadTimer = 0;
		tick = 0;
		attackTimer = 0;
		playerSpeed = 0;
		difficulty = 1;
		state = 0;
		stage = 0;
		keyHeld = false;
		paused = false;
		int j = 0;
		int[] randomOrder = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
				15 };
		for (int i = 15; i > 0; i--) {
			j = Math.abs(random.nextInt() % (i + 1));
			int temp = randomOrder[j];
			randomOrder[j] = randomOrder[i];
			randomOrder[i] = temp;
			stars[i][0] = randomOrder[i] * (screenWidth >> 4);
			stars[i][2] = randomOrder[i];
		}
		stars[0][0] = randomOrder[0] * (screenWidth >> 4);
		stars[0][2] = randomOrder[0];
		for (int i = 15; i > 0; i--) {
			j = Math.abs(random.nextInt() % (i + 1));
			int temp = randomOrder[j];
			randomOrder[j] = randomOrder[i];
			randomOrder[i] = temp;
			stars[i][1] = randomOrder[i] * (screenHeight >> 4);
		}
		stars[0][1] = randomOrder[0] * (screenHeight >> 3);
		resetTimer();
	}

	/**
	 * Sets paused and asks the game's screen to show itself. Game logic stays frozen until
	 * keyPressed clears the flag.
	 */
	public void pause() {
		paused = true;
		game.gameScreen.show(true);
		System.out.println("pausinggg!!!");
	}

	/**
	 * Empties all three lists before handing the display back with show(false).
	 */
	public void exitGame() {

		clearLists();
		game.gameScreen.show(false);
	}

	/**
	 * Returns a value from min to max-1. For example, randomInt(3, 10) gives 3..9, and
	 * randomInt(1, 4) gives 1..3.
	 */
	public int randomInt(int min, int max) {
		return min + Math.abs(random.nextInt()) % (max - min);
	}

	/**
	 * Advances one frame. It steps the shot cooldown and the upgrade banner, runs the branch for
	 * the current state, and then sleeps so that each call takes at least 35 ms.
	 */
	public void update() {
		frameStart = System.currentTimeMillis();
		if (!paused) {
			// firing lasts for exactly one volley. On the first frame, reloadCounter becomes 1 and
			// spawnBullets fires. On the next frame, reloadCounter reaches 2, so firing stops and
			// reloading starts. After six reloading frames the counters reset, and only then will
			// keyPressed accept fire again.
			if (firing) {
				reloadCounter++;
				if (reloadCounter > 1) {
					reloading = true;
					firing = false;
				}
			}
			if (reloading) {
				reloadTimer++;
				if (reloadTimer > 5) {
					reloadCounter = 0;
					reloadTimer = 0;
					reloading = false;
				}
			}
			if (showUpgrade) {
				// The banner rises 6 px per frame from 180 and is hidden once it passes -10. That
				// happens on the 32nd frame, at y = -12.
				upgradeY -= 6;
				if (upgradeY < -10) {
					showUpgrade = false;
				}
			}
			if (!showUpgrade) {
				upgradeY = 180;
			}
			tick++;
			switch (state) {
			case 0:
				// While waiting, the ship is held at the centre and its engine frames cycle
				// through 0..8.
				playerX = screenWidth >> 1;
				frameCount++;
				planeFrame++;
				if (planeFrame > 8) {
					planeFrame = 0;
				}
				if (frameCount == 20) {
					// This simulated key code goes through the same branch as FIRE. In state 0
					// that branch spawns a wave if none is left, switches to state 1 and restarts
					// the 60-second clock, so play begins 20 frames after this state is entered.
					keyPressed(-5);
				}
				updateStars();
				break;
			case 1:
				// Bosses appear only from stage 7 on. A spawn is checked every 100 counted ticks
				// and is skipped if a boss is already on screen.
				if(stage>=7){
					stageTicks++;
					if(stageTicks%100==0&&!bossActive){
						bossY=-150;
						// Index 1..3 gives a starting x of 90, 140 or 185.
						bossX=bossXs[randomInt(1, 4)];
						bossHealth=2;
						bossActive=true;
						bossSpeed=randomInt(9, 16);
					}
					if(bossExploding){
						bossExplosionFrame++;
						if(bossExplosionFrame>7){
							bossExploding=false;
							bossExplosionFrame=0;
						}
					}
					if(bossActive){
						// The boss falls by bossSpeed (9..15) each frame until bossY reaches 370,
						// which is below the 320-high field. It is then parked at -150 and
						// deactivated.
						if(bossY<370){
							bossY+=bossSpeed;
						}else if(bossY>367){
							bossY=-150;
							bossActive=false;
						}
					}
				}
				frameCount++;
				bonusFrame++;
				if (bonusFrame >= 7) {
					bonusFrame = 0;
				}

				// The order matters. Spawning comes before movement, and each collision method can
				// switch to state 2 and empty the bullet lists, so any method after it in the same
				// frame finds nothing left to test.
				updateStars();
				movePlayer();
				spawnBullets();
				moveEnemies();
				checkPlayerHits();
				moveBullets();
				checkBulletHits();
				// An empty enemy list means the wave is cleared. The bonus count in state 3 then
				// starts.
				if (enemies.head.next == null) {
					state = 3;
					frameCount = 0;
					enemyShots.clear();
					playerBullets.clear();
					System.gc();
				}
				elapsed = System.currentTimeMillis() - startTime;
				// Running out of the 60 seconds is handled like a hit: explosion, sound and weapon
				// reset.
				if (elapsed >= 60000) {
					state = 2;
					explosionFrame = 0;
					playExplosionSound();
					weaponLevel = 0;
					frameCount = 0;
					enemyShots.clear();
					playerBullets.clear();
					System.gc();
				}

				break;
			case 2:

				frameCount++;
				// The explosion frame advances every 4 ticks and stops at the last frame, 9. The
				// outcome is settled after 40 frames.
				if ((frameCount % 4) == 0) {
					explosionFrame++;
				}
				if (explosionFrame > 9) {
					explosionFrame = 9;
				}
				updateStars();
				if (frameCount >= 40) {
					// While more than one life is left, a life is spent and play returns to state
					// 0 with the surviving enemies put back at their starting spots. The last life
					// instead leads to state 4, which paint shows as game over because lives is 0.
					if (lives > 1) {
						lives--;
						frameCount = 0;
						weaponLevel = 0;
						resetEnemyPositions();
						state = 0;
					} else {
						lives = 0;
						frameCount = 0;
						state = 4;
					}
				}
				updateStars();

				break;
			case 3:
				// Each frame adds one second and 100 points until the clock reads 60 s. For
				// example, clearing at 45000 ms gives 15 frames and 1500 points.
				elapsed += 1000;
				score += 100;
				if (elapsed >= 60000) {
					frameCount = 0;
					// Stages run from 0 to 9, and an ad is shown on reaching stages 3, 6 and 9.
					// After stage 9, startLevel restarts at stage 0 with bulletLevel one higher.
					if (stage < 9) {
						stage++;
						state = 0;
						bossX=bossXs[randomInt(1, 4)];
						if (stage % 3 == 0) {
							showAd();
						}
					} else {
						bulletLevel++;
						startLevel();

					}

				}
				break;
			case 4:
				frameCount++;
				updateStars();
				if (frameCount >= 40) {
					// The end screen stays up for 40 frames before the game exits.
					exitPending = true;
					exitGame();
				}
				break;
			}
			// wrap the frame counter at 1024
			frameCount -= ((frameCount >> 10) << 10);
		}
		System.gc();
		frameTime = System.currentTimeMillis() - frameStart;
		// Frames are padded to 35 ms, which caps update at about 28 frames per second.
		if (frameTime < 35) {
			try {
				Thread.sleep(35 - frameTime);
			} catch (Exception e2) {
			}
		}
	}

	/**
	 * Returns every enemy to the start position stored on it and restarts the attack cycle.
	 */
	public void resetEnemyPositions() {
		attackTimer = 0;
		ListNode curr = enemies.head;
		while (curr.next != null) {
			curr = curr.next;
			Enemy enemy = (Enemy) curr;
			enemy.posX = enemy.startX;
			enemy.posY = enemy.startY;
		}
	}
/**
 * Passed to every Enemy that spawnWave creates, and compared with enemy health in paintEnemies. It
 * starts at 1 and rises by one each time stage 9 is cleared.
 */
int bulletLevel;
	/**
	 * Adds the player's volley while firing is set. Then, on frames that land on the fire
	 * interval, enemies shoot, and every 220 frames a falling object enters from the top.
	 */
	public void spawnBullets() {
		if (firing) {

			// Level 0 fires one centred shot, level 1 fires a pair at -13 and +8, and levels 2 and
			// 3 fire all three.
			if (weaponLevel == 0) {
				playerBullets.add(new Bullet(playerX - 2, playerY - 4, 0, this,
						playerBullets,10));
			} else if (weaponLevel == 1) {
				playerBullets.add(new Bullet(playerX - 13, playerY, 0, this,
						playerBullets,10));
				playerBullets.add(new Bullet(playerX + 8, playerY, 0, this,
						playerBullets,10));
			} else {
				playerBullets.add(new Bullet(playerX - 2, playerY - 4, 0, this,
						playerBullets,10));
				playerBullets.add(new Bullet(playerX - 13, playerY, 0, this,
						playerBullets,10));
				playerBullets.add(new Bullet(playerX + 8, playerY, 0, this,
						playerBullets,10));
			}

		}
		Enemy enemy;
		// The fire interval is 50 - 2 * difficulty frames, which is 50 at difficulty 0 and 48 at
		// difficulty 1.
		if (frameCount % (50 - difficulty * 2) == 0) {
			// A coin flip chooses between aimed fire and scattered fire.
			if (Math.abs(random.nextInt() % 2) == 0) {
				int max;
				// The volley size is 1, 2 or 3 shots, depending on the difficulty band.
				if (difficulty <= 2) {
					max = 1;
				} else if (difficulty <= 4) {
					max = 2;
				} else {
					max = 3;
				}
				ListNode curr = enemies.head;
				while (curr.next != null) {
					curr = curr.next;
					enemy = (Enemy) curr;
					// Aimed fire comes only from enemies within 10 px of the player horizontally.
					// The shot starts at playerX + 20 at that enemy's height.
					if (enemy != null && Math.abs(enemy.posX - playerX) < 10) {
						int r = Math.abs(random.nextInt());
						enemyShots.add(new Bullet(playerX + 20, enemy.posY, r
								% 2, this, playerBullets,randomInt(3, 10)));
						max--;
						if (max <= 0) {
							break;
						}
					}
				}
			} else {
				int max;
				if (difficulty <= 2) {
					max = 1;
				} else if (difficulty <= 4) {
					max = 2;
				} else {
					max = 3;
				}
				ListNode curr = enemies.head;
				while (curr.next != null) {
					curr = curr.next;
					enemy = (Enemy) curr;
					// Scattered fire: each enemy whose x is strictly inside 0..240 shoots with a
					// one-in-two chance until the volley size is used up.
					if (enemy != null
							&& Math.abs(random.nextInt() % 2) == 0
							&& enemy.posX > 0
							&& enemy.posX < screenWidth){
						enemyShots.add(new Bullet(enemy.posX + 20, enemy.posY,
								Math.abs(random.nextInt()) % 2, this,
								playerBullets,randomInt(3, 10)));
						max--;
						if (max <= 0) {
							break;
						}
					}
				}
			}
		}
		if (frameCount % (220) == 0) {
			int r = Math.abs(random.nextInt());
			// The object falls from y = -20 at a random x from 0 to 209. Its third argument is 2
			// or 3.
			enemyShots.add(new Bullet(r % (screenWidth - 30), -20,
					2 + r % 2, this, playerBullets,
					randomInt(3, 10)));
		}

	}

	/**
	 * Restarts the 60-second stage clock and clears keyHeld.
	 */
	public void resetTimer() {
		keyHeld = false;
		startTime = System.currentTimeMillis();
		elapsed = 0;
	}

	/**
	 * Indexed by stage. enemyLimits is the attackTimer value at which moveEnemies re-picks
	 * shooters, and enemyOffsets is taken off that limit when a shot time is drawn.
	 */
	public int[] enemyLimits = { 386, 352, 156, 156, 80, 100, 100, 140, 140,
			140 };
	public byte[] enemyOffsets = { 0, 0, 20, 20, 16, 16, 16, 16, 16, 16 };

	/**
	 * Fills the enemy list with the formation for the given wave, placed mostly left of the field
	 * at negative x. Every case adds 15 to 17 enemies, and each enemy also receives bulletLevel.
	 */
	public void spawnWave(int wave) {
		attackTimer = 0;
		switch (wave) {
		case 0:
			for (int i = 0; i <= 2; i++) {
				// Three rows 25 px apart with 6, 5 and 6 enemies spaced 75 px. The middle row is
				// shifted 30 px right, for 17 in all.
				for (int j = 0; j < 6-i%2; j++) {
					enemies.add(new Enemy((-425) + j * 75+i%2*30, 32 + i * 25, wave,
							this, enemies,bulletLevel));
				}
			}					
			break;
		case 1:
			for (int i = 0; i <= 2; i++) {
				for (int j = 0; j < 6+1; j++) {
					// Columns 2 and 4 of seven are left empty, giving 5 per row and 15 in all.
					if(j!=4 && j!=2){
					enemies.add(new Enemy((-400) + j * 65, 32 + i * 25, wave, this,
							enemies,bulletLevel));
					}
				}
			}
			break;
		case 2:
			for (int i = 0; i <= 2; i++) {
				// Rows of 5, 6 and 5, with the middle row shifted 40 px left and rows 30 px apart.
				for (int j = 0; j < 5+i%2; j++) {
					enemies.add(new Enemy((-360) + j * 75-i%2*40, -20 + i * 30, wave, this,
							enemies,bulletLevel));
				}
			}
			break;
		case 3:
			for (int i = 0; i <= 2; i++) {
				// Rows of 6, 5 and 4, each shifted 36 px further right, which forms a wedge.
				for (int j = 0; j < 6-i; j++) {
					enemies.add(new Enemy(-348 + j * 75+i*36, (-20) + i * 25,
							wave, this, enemies,bulletLevel));
				}
			}
			break;
		case 4:
			for (int i = 0; i <= 2; i++) {
				for (int j = 0; j < 7; j++) {
					if(j!=4 && j!=2){
						enemies.add(new Enemy(-348 + j * 60, (-20) + i * 25, wave, this,
								enemies,bulletLevel));
					}
				}
			}
			break;
		case 5:
			for (int i = 0; i < 2; i++) {
				// The first row steps j by 2 (j = 0, 2, 4, 6, 8) and the second by 1, giving 5 +
				// 10 enemies.
				for (int j = 0; j < 10; j+=2-i) {
					enemies.add(new Enemy(-348 + j * 70-i%2*38, (-10) + i * 35,
							wave, this, enemies,bulletLevel));
				}
			}
			break;
		case 6:
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 10; j++) {
					// Only j values 0, 1, 4, 5, 8 and 9 pass, giving six per row. The third Enemy
					// argument 1 + (j >> 2) is 1, 2 or 3 by pair. Three more enemies are added
					// below the two rows.
					if(j>>1!=1&&j>>1!=3){
						enemies.add(new Enemy(-358 + j * 62, (-30) + i * 60, 1+(j>>2), this,
								enemies,bulletLevel));
					}
				}
			}
			for (int i = 0; i < 3; i++) {
				enemies.add(new Enemy(-328 + 240*i, -3, i+1, this,
						enemies,bulletLevel));
			}
			break;
		case 7:
			// Three clusters of five, each three at y -40 over two at y 0, starting at x -512,
			// -307 and -107. Each cluster gets its own third Enemy argument.
			for (int i = 0; i < 3; i++) {
					enemies.add(new Enemy((-512) + 55 * i, -40, 1, this, enemies,bulletLevel));
					if(i!=2){
						enemies.add(new Enemy((-480) + 55 * i, 0, 1, this, enemies,bulletLevel));
					}
			}
			for (int i = 0; i < 3; i++) {
				enemies.add(new Enemy((-307) + 55 * i, -40, 3, this, enemies,bulletLevel));
				if(i!=2){
					enemies.add(new Enemy((-285) + 55 * i, 0, 3, this, enemies,bulletLevel));
				}
			}
			for (int i = 0; i < 3; i++) {
				enemies.add(new Enemy((-107) + 55 * i, -40, 5, this, enemies,bulletLevel));
				if(i!=2){
					enemies.add(new Enemy((-82) + 55 * i, 0, 5, this, enemies,bulletLevel));
				}
			}


			break;
		case 8:
			for (int i = 0; i < 3; i++) {
				enemies.add(new Enemy((-512) + 55 * i, -40, wave-5, this, enemies,bulletLevel));
				if(i!=2){
					enemies.add(new Enemy((-480) + 55 * i, 0, wave-5, this, enemies,bulletLevel));
				}
			}
			for (int i = 0; i < 3; i++) {
				enemies.add(new Enemy((-307) + 55 * i, -40, wave-7, this, enemies,bulletLevel));
				if(i!=2){
					enemies.add(new Enemy((-285) + 55 * i, 0, wave-7, this, enemies,bulletLevel));
				}
			}
			for (int i = 0; i < 3; i++) {
				enemies.add(new Enemy((-107) + 55 * i, -40, wave-8, this, enemies,bulletLevel));
				if(i!=2){
					enemies.add(new Enemy((-82) + 55 * i, 0, wave-8, this, enemies,bulletLevel));
				}
			}


		break;
		case 9:
			for (int i = 0; i < 3; i++) {
				enemies.add(new Enemy((-512) + 55 * i, -40, 7, this, enemies,bulletLevel));
				if(i!=2){
					enemies.add(new Enemy((-480) + 55 * i, 0, 7, this, enemies,bulletLevel));
				}
			}
			for (int i = 0; i < 3; i++) {
				enemies.add(new Enemy((-307) + 55 * i, -40, wave-1, this, enemies,bulletLevel));
				if(i!=2){
					enemies.add(new Enemy((-285) + 55 * i, 0, wave-1, this, enemies,bulletLevel));
				}
			}
			for (int i = 0; i < 3; i++) {
				enemies.add(new Enemy((-107) + 55 * i, -40, wave, this, enemies,bulletLevel));
				if(i!=2){
					enemies.add(new Enemy((-82) + 55 * i, 0, wave, this, enemies,bulletLevel));
				}
			}
			break;
		}
	}

	/**
	 * Moves every player bullet once. Their removal is not handled here.
	 */
	public void moveBullets() {
		ListNode curr = playerBullets.head;
		while (curr.next != null) {
			curr = curr.next;
			Bullet b = (Bullet) curr;
			b.update();
		}
	}

	/**
	 * Moves every enemy shot and pickup, then tests each against the player. It handles at most
	 * one contact per frame and returns right after it.
	 */
	public void checkPlayerHits() {
		try {

			ListNode curr = enemyShots.head;
			while (curr.next != null) {
				curr = curr.next;
				Bullet b = (Bullet) curr;
				b.update();
				if (b.kind == 1) {

					// An enemy shot hits when it lies strictly inside the box from playerX-24 to
					// playerX+35 and from playerY-10 to playerY+43.
					if (b.x > playerX - 24 && b.x < playerX + 35
							&& b.y > playerY - 10 && b.y < playerY + 43) {
						// curr.prev.next is curr itself. Returning right after the removal avoids
						// stepping on from a node that has already been removed.
						ListNode prev = curr.prev;
						if (prev.next != null) {
							prev.next.remove();
						}
						state = 2;
						explosionFrame = 0;
						playExplosionSound();
						weaponLevel = 0;
						frameCount = 0;
						attackTimer = 0;
						enemyShots.clear();
						playerBullets.clear();
						System.gc();
						return;
					}
				} else if (b.kind == 2) {

					// Kinds 2 and 3 are collected in the same way: the weapon level rises, capped
					// at 3, the player's bullets are cleared and the banner is shown.
					if (b.x + 38 > playerX && b.x < playerX + 30
							&& b.y + 31 > playerY && b.y < playerY + 10) {
						ListNode prev = curr.prev;
						if (prev.next != null) {
							prev.next.remove();
						}
						playerBullets.clear();
						weaponLevel++;
						showUpgrade = true;
						if (weaponLevel > 2) {
							weaponLevel = 3;
						}
						return;
					}

				} else if (b.kind == 3) {
					if (b.x + 38 > playerX && b.x < playerX + 30
							&& b.y + 31 > playerY && b.y < playerY + 10) {
						ListNode prev = curr.prev;
						if (prev.next != null) {
							prev.next.remove();
						}
						playerBullets.clear();
						weaponLevel++;
						showUpgrade = true;
						if (weaponLevel > 2) {
							weaponLevel = 3;
						}
						return;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Width and height for each enemy type. Both enemy collision tests use these sizes.
	 */
	public byte[][] enemySizes = { { 35, 20 }, { 25, 27 }, { 38, 24 },
			{ 36, 19 }, { 36, 24 }, { 39, 27 }, { 38, 24 }, { 36, 19 },
			{ 36, 24 }, { 39, 27 } };

	/**
	 * Moves every enemy, then tests each against the player's ±14 by ±10 box. On the first contact
	 * the enemy is removed and state 2 begins. The cycle frames also assign shot times to randomly
	 * chosen enemies.
	 */
	public void moveEnemies() {
		if (attackTimer == 0 || attackTimer == enemyLimits[stage]) {
			// Holds difficulty + 2 random list positions, each in 0..size-1. The same enemy may be
			// chosen more than once.
			int[] randomEnemies = new int[difficulty + 2];
			for (int i = difficulty + 1; i >= 0; i--) {
				randomEnemies[i] = Math.abs(random.nextInt()
						% enemies.size);
			}
			int enemyNum = 0;
			// attackTimer advances 4 per frame. This branch runs only when the timer is exactly 0
			// or the stage's limit.
			attackTimer += 4;
			ListNode curr = enemies.head;
			while (curr.next != null) {
				curr = curr.next;
				Enemy enemy = (Enemy) curr;
				enemy.move(stage);
				if (playerX + 14 > enemy.posX && playerX - 14 < enemy.posX
						+ enemySizes[enemy.type][0] && playerY + 10 > enemy.posY
								&& playerY - 10 < enemy.posY + enemySizes[enemy.type][1]) {
					ListNode prev = curr.prev;
					prev.next.remove();
					playExplosionSound();
					state = 2;
					explosionFrame = 0;
					frameCount = 0;
					weaponLevel = 0;
					attackTimer = 0;
					enemyShots.clear();
					playerBullets.clear();
					break;
				} else {
					for (int i = difficulty + 1; i >= 0; i--) {
						if (enemyNum == randomEnemies[i]) {
							// For example, at stage 2 (limit 156, offset 20) with the timer just
							// raised to 4, nextShotAt lands in 4..139.
							enemy.nextShotAt = attackTimer
									+ Math.abs(random.nextInt()
											% (enemyLimits[stage] - enemyOffsets[stage]));
						}
					}
				}
				enemyNum++;
			}
		} else {
			// On ordinary frames the enemies move and collide with the player, but no shot times
			// are assigned.
			attackTimer += 4;
			ListNode curr = enemies.head;
			while (curr.next != null) {
				curr = curr.next;
				Enemy enemy = (Enemy) curr;
				enemy.move(stage);
				
				if (playerX + 14 > enemy.posX
						&& playerX - 14 < enemy.posX + enemySizes[enemy.type][0]
						&& playerY + 10 > enemy.posY
						&& playerY - 10 < enemy.posY + enemySizes[enemy.type][1]) {
					ListNode prev = curr.prev;
					prev.next.remove();
					state = 2;
					explosionFrame = 0;
					frameCount = 0;
					weaponLevel = 0;
					attackTimer = 0;
					enemyShots.clear();
					playerBullets.clear();
					break;
				}
			}
		}
	}

	/**
	 * Tests each player bullet against the enemies in list order, then against the boss. A bullet
	 * is removed on its first hit. Afterwards the boss is tested against the player.
	 */
	public void checkBulletHits(){
		ListNode curr = playerBullets.head;
		while (curr.next != null) {
			curr = curr.next;
			Bullet b = (Bullet) curr;
			ListNode curr1 = enemies.head;
			while (curr1.next != null) {
				curr1 = curr1.next;
				Enemy enemy = (Enemy) curr1;

				// x must be strictly inside the enemy's width, and y from 8 px above its top down
				// to its bottom. The b.y > 0 test means bullets above the field cannot hit.
				if (b.x > enemy.posX && b.x < enemy.posX
						+ enemySizes[enemy.type][0]
								&& b.y >= enemy.posY - 8 && b.y < enemy.posY
										+ enemySizes[enemy.type][1] && b.y > 0) {
					if (enemy.health>1){
						enemy.health--;
						// Stepping back to the previous node before the removal lets the outer
						// loop's curr.next carry on with the next bullet.
						curr = curr.prev;
						curr.next.remove();
						break;
					}else{
						enemy.health--;
					}
					curr = curr.prev;
					curr.next.remove();

					if (enemy.health==0){
						// The kill is worth 10 × (stage + 1) points, for example 30 at stage 2.
						// deadTicks = 1 starts the enemy's explosion frames in paintEnemies.
						score += 10 * (1 + stage);
						playBombSound();
						enemy.deadTicks = 1;
					}
					break;
				}
				else if(b.x > bossX && b.x < bossX + 95 && b.y > bossY&& b.y < bossY + 42 && bossActive){
					if(bossHealth>1){

						bossHealth--;
					}else{
						score+=20*(1+stage);
						bossExplosionFrame=0;
						bossExploding=true;
						bossHealth=2;
						bossActive=false;
					}
					curr=curr.prev;
					curr.next.remove();
					break;
				}
			}
		}
		// Touching an active boss costs a life just like a hit, and also removes the boss.
		if(intersects(bossX, bossY, 86, 38, playerX, playerY, 41, 43)&&bossActive){
			System.out.println("vedichudu vedichudu!");
			state = 2;
			explosionFrame = 0;
			playExplosionSound();
			weaponLevel = 0;
			frameCount = 0;
			attackTimer = 0;
			enemyShots.clear();
			playerBullets.clear();
			System.gc();
			bossY=-150;
			bossHealth=2;
			bossActive=false;
		}
	}

	/**
	 * Tests whether two rectangles overlap, using strict bounds, so edges that only touch do not
	 * count. For example, (0,0,10,10) and (10,0,5,5) give 10 > 10, which is false.
	 */
	public boolean intersects(int x,int y,int w,int h,int x1,int y1,int w1,int h1){
		if(x+w > x1 && x<x1+w1 && y+h>y1 && y<y1+h1)
			return true;
		return false;
	}

	/**
	 * While a key is held, the ship moves by playerSpeed and is clamped to x 20..220. Without a
	 * held key, the speed decays by 1 per frame toward 0.
	 */
	public void movePlayer() {
		if(keyHeld){
			if(playerX>=0 &&playerX<=screenWidth-20){
				playerX+=playerSpeed;
			}
			if(playerX>screenWidth-20){
				playerX=screenWidth-20;
			}else if(playerX<20){
				playerX=20;
			}
		}else{
			if(playerSpeed<0){
				playerSpeed+=1;
			}else if(playerSpeed>0){
				playerSpeed-=1;
			}
		}
	}

	// key input
	public void keyPressed(int keyCode) {
		// While paused, any key only unpauses; it is not also handled as input.
		if (paused) {
			paused = false;

		} else {
			keyHeld = true;
			switch (keyCode) {
			// These codes are grouped with LEFT and KEY_NUM4 and set the same speed. The pause and
			// right groups below work the same way.
			case -3:
			case Canvas.KEY_NUM4:
			case Canvas.LEFT:
				playerSpeed = -8;
				break;
			case -7:
			case Canvas.KEY_POUND:
				pause();
				break;
			case Canvas.KEY_NUM6:
			case Canvas.RIGHT:
			case -4:
				playerSpeed = 8;
				break;
			case Canvas.KEY_NUM5:
			case Canvas.FIRE:
			case -5:
				// Fire does different things depending on the state: in state 0 it launches play,
				// in state 1 it shoots if the cooldown is over, and otherwise it is ignored.
				switch (state) {
				case 0:
					// A wave is spawned only when the list is empty, so after a lost life the
					// surviving enemies carry on.
					if (enemies.head.next == null) {
						spawnWave(stage);
					}
					state = 1;
					frameCount = 0;
					resetTimer();
					break;
				case 1:
					if (reloadCounter == 0) {
						firing = true;
					}
					break;
				case 2:
					// nothing
				}
				break;
			}

		}
	}

	/**
	 * Steps each star's phase through 0..15 and moves the star down 12 px. Once past y = 320, it
	 * wraps back to the top.
	 */
	public void updateStars() {
		for (int i = 15; i >= 0; i--) {
			stars[i][2]++;
			stars[i][2] -= ((stars[i][2] >> 4) << 4);
			stars[i][1] += 12;
			if (stars[i][1] > screenHeight) {
				stars[i][1] = 0;
			}
		}
	}

	/**
	 * Any key release stops the ship at once, whichever key it was.
	 */
	public void keyReleased(int keyCode) {
		keyHeld = false;
		playerSpeed = 0;
	}

	public void keyRepeated(int keyCode) {
		keyPressed(keyCode);
	}

	/**
	 * Lets the home buttons track the touch, and records the start point that pointerDragged
	 * measures from.
	 */
	protected void pointerPressed(int x, int y) {
		homeButtons.pointerPressed(x, y);
		keyHeld = true;
		lastTouchY = y;
		lastTouchX = x;
	}

	/**
	 * Releasing on a home button pauses the game. During play, any release also fires if the
	 * cooldown allows it.
	 */
	protected void pointerReleased(int x, int y) {
		keyHeld = false;
		if(homeButtons.pointerReleased(x, y)){
			pause();
		}
		switch (state) {

		case 1:
			if (reloadCounter == 0) {
				firing = true;
			}
			break;
		}
	}

	int lastTouchY, lastTouchX, tick;

	/**
	 * Drags move the ship only in state 1 and only on even ticks. The last point is updated only
	 * when a move is applied, so each delta covers all the motion since then.
	 */
	protected void pointerDragged(int x, int y) {
		if (tick % 2 == 0 && state == 1) {
			moveShip(x - lastTouchX, y - lastTouchY);
			lastTouchX = x;
			lastTouchY = y;
		}

	}

	/**
	 * Only the horizontal delta is used. A ship already outside 20..220 is snapped back to the
	 * edge instead of being moved.
	 */
	void moveShip(int dx, int dy) {
		if (playerX < 20) {
			playerX = 20;
		} else if (playerX + 20 > screenWidth) {
			playerX = screenWidth - 20;
		} else {
			playerX += dx;
		}

	}

	int planeFrame, explosionFrame, bonusFrame;

	/**
	 * Clears the canvas, clips drawing to the 240x320 field, and draws the stars, the banner and
	 * the current state's sprites. The HUD, pause text, life icons and home buttons are then drawn
	 * on top.
	 */
	public void paint(Graphics g) {

		g.setColor(0xc28);
		g.fillRect(0, 0, canvasWidth, canvasHeight);
		g.setClip(0, 0, screenWidth, screenHeight);
		if (!skipPaint) {
			for (int i = 15; i >= 0; i--) {
				// Brightness comes from the phase's distance from 8. At 8 the colour is
				// (215,250,250) and at 0 it is (55,130,170), which makes the stars twinkle.
				int col = Math.abs(stars[i][2] - 8);
				g.setColor(55 + col * 20, 130 + col * 15, 170 + col * 10);
				g.fillArc(stars[i][0], stars[i][1], 2, 2, 0, 360);
			}
			if (showUpgrade) {
				g.drawImage(upgradeImage, screenWidth-upgradeImage.getWidth()>>1, upgradeY, Graphics.TOP | Graphics.LEFT);
			}
			switch (state) {
			case 0:
				g.drawImage(playerImage, playerX, playerY,
						Graphics.VCENTER | Graphics.HCENTER);
				g.drawImage(planeFrames[planeFrame], playerX, playerY,
						Graphics.VCENTER | Graphics.HCENTER);
				g.setClip(0, 0, canvasWidth, canvasHeight);
				g.drawImage(panelImage, 0, 0, Graphics.TOP | Graphics.LEFT);
				g.setClip(0, 0, canvasWidth, canvasHeight);
				drawScore(score, g, 190, 5);
				break;
			case 1:
				paintPlayerBullets(g);
				paintEnemyShots(g);
				paintEnemies(g);
				if(bossActive){
					if(bossHealth>0){
						if(bossHealth==2){
							g.drawImage(bossImage,bossX,bossY,Graphics.TOP|Graphics.LEFT);
						}else{
							g.drawImage(bossHurtImage,bossX,bossY,Graphics.TOP|Graphics.LEFT);
						}
					}
				}else if(bossExploding){
					g.drawImage(this.explosionFrames[bossExplosionFrame], bossX+5, bossY-10, Graphics.TOP|Graphics.LEFT);
					
				}
				
				g.drawImage(panelImage, 0, 0, Graphics.TOP | Graphics.LEFT);
				g.drawImage(playerImage, playerX, playerY,
						Graphics.VCENTER | Graphics.HCENTER);
				g.setColor(0X7BC226);
				g.setColor(255 * 0x10000);
				// The time bar grows by elapsed / 1034 px, reaching about 58 px at 60000 ms.
				g.fillRoundRect(90, 11, (int)(elapsed / 1034), 8, 10, 8);
				g.setClip(0, 0, canvasWidth, canvasHeight);
				drawScore(score, g, 190, 5);
				break;
			case 2:
				// The ship shows through only the first six frames of the explosion.
				if(frameCount<6){
					g.drawImage(playerImage, playerX, playerY,
							Graphics.VCENTER | Graphics.HCENTER);
				
				}
				g.drawImage(explosion2Frames[explosionFrame], playerX, playerY,
						Graphics.VCENTER | Graphics.HCENTER);
				g.setClip(0, 0, canvasWidth, canvasHeight);
				g.drawImage(panelImage, 0, 0, Graphics.TOP | Graphics.LEFT);
				g.setClip(0, 0, canvasWidth, canvasHeight);
				drawScore(score, g, 193, 5);
				break;
			case 3:
				g.drawImage(playerImage, playerX, playerY,
						Graphics.VCENTER | Graphics.HCENTER);
				g.setColor(0X7BC226);
				g.drawImage(panelImage, 0, 0, Graphics.TOP | Graphics.LEFT);
				g.setColor(255 * 0x10000);
				g.fillRoundRect(90, 11, (int)(elapsed / 1034), 8, 10, 8);
				g.setColor(0xff);
				g.setClip(0, 0, canvasWidth, canvasHeight);
				drawScore(score, g, 190, 5);
				break;
			case 4:
				g.drawImage(panelImage, 0, 0, Graphics.TOP | Graphics.LEFT);
				g.setColor(0xffffff);
				if(lives==0){
					g.drawImage(gameOverImage, screenWidth-gameOverImage.getWidth()>>1, (screenHeight>>1)-30, Graphics.TOP | Graphics.LEFT);
					g.drawImage(loseImage, screenWidth-loseImage.getWidth()>>1, (screenHeight>>1)+30, Graphics.TOP | Graphics.LEFT);
				}else{
					g.drawImage(wonImage, screenWidth-wonImage.getWidth()>>1, (screenHeight>>1)-15, Graphics.TOP | Graphics.LEFT);
				}
				g.setClip(0, 0, canvasWidth, canvasHeight);
				drawScore(score, g, 190, 5);
				break;
			}
			if (paused) {
				g.setColor(0xffffff);
				g.drawString("Press any key to continue", screenWidth >> 1,
						screenHeight >> 1, Graphics.BASELINE
								| Graphics.HCENTER);
			}

			// One icon per remaining life, placed 14 px apart starting at x = 36.
			for (int i = 0; i < lives; i++) {
				g.drawImage(lifeIconImage, 36 + i * 14, 5, Graphics.TOP
						| Graphics.LEFT);
			}
			homeButtons.paint(g);

		}
	}

	/**
	 * Draws every player bullet at its top-left position.
	 */
	public void paintPlayerBullets(Graphics g) {
		ListNode curr = playerBullets.head;
		while (curr.next != null) {
			curr = curr.next;
			Bullet b = (Bullet) curr;
			g.drawImage(bulletImage, b.x, b.y, Graphics.TOP
					| Graphics.LEFT);
		}
	}

	public void paintEnemyShots(Graphics g) {
		ListNode curr = enemyShots.head;
		while (curr.next != null) {
			curr = curr.next;
			Bullet b = (Bullet) curr;
			// Enemy shots use the bullet image, and the two pickup kinds use their animations at
			// the shared bonusFrame.
			if (b.kind == 1) {
				g.drawImage(enemyBulletImage, b.x, b.y, Graphics.TOP
						| Graphics.LEFT);
			} else if (b.kind == 2) {
				g.drawImage(bonus2Frames[bonusFrame], b.x, b.y, Graphics.TOP
						| Graphics.LEFT);
			} else if (b.kind == 3) {
				g.drawImage(bonus1Frames[bonusFrame], b.x, b.y, Graphics.TOP
						| Graphics.LEFT);
			}
		}
	}
	// draws each digit by clipping a 6x8 cell out of the digit strip
	public void drawScore(int score,Graphics g,int x,int y){
		if(score<=0){
			// Zero or a negative score shows only the strip's first cell, at x + 6.
			g.setClip(x+6,y,6,8);
			g.drawImage(numberImage,x+6,y,Graphics.TOP
					| Graphics.LEFT);
			g.setClip(0, 0, 640, 360);
			
		}else{
			// The first loop counts digits to move x to the last digit's cell, and the second
			// draws digits from right to left. For example, 305 puts 3 at x+6, 0 at x+12 and 5 at
			// x+18.
			int rest=score;
			do{
				x+=6;
				rest/=10;
			}while (rest>0);
			do{
				int digit=score%10;
				g.setClip(x,y,6,8);
				g.drawImage(numberImage,x-digit*6,y,Graphics.TOP
						| Graphics.LEFT);
				x-=6;
				score/=10;
			}while (score!=0);
			// The clip is reset to a fixed 640x360 area after the digits are drawn.
			g.setClip(0, 0, 640, 360);
		}
		
	}
	/**
	 * Draws each enemy as a sprite, the full image only while its health equals bulletLevel and
	 * the hurt image otherwise, then overlays explosion frames while deadTicks runs from 1 to 7.
	 */
	public void paintEnemies(Graphics g) {

		ListNode curr = enemies.head;
		while (curr.next != null) {
			curr = curr.next;
			Enemy e = (Enemy) curr;
			if(e.deadTicks<3&&e.health>0){
				if(e.health==bulletLevel){
					g.drawImage(enemyImages[e.type], e.posX, e.posY, Graphics.TOP
							| Graphics.LEFT);
				}else{
					g.drawImage(enemyHurtImages[e.type], e.posX, e.posY, Graphics.TOP
							| Graphics.LEFT);
				}

			}
			if(e.deadTicks>0&&e.deadTicks<8){
				g.drawImage(explosionFrames[e.deadTicks], e.posX-10, e.posY-15, Graphics.TOP
						| Graphics.LEFT);
			}

			// The clip is restored to the whole canvas after each enemy.
			g.setClip(0, 0, canvasWidth, canvasHeight);
		}
	}

	private Player bomb1Player, bombPlayer;
	InputStream bomb1Stream, bombStream;

	/**
	 * Plays the kill sound when setting 0 is 1. If the sound is already playing, it is not
	 * restarted. Failures are ignored.
	 */
	public void playBombSound() {
		if (game.settings[0] == 1) {
			try {
				if (bomb1Player == null) {
					bomb1Stream = getClass()
							.getResourceAsStream("/bomb1.wav");
					bomb1Player = Manager.createPlayer(bomb1Stream,
							"audio/x-wav");
					bomb1Player.start();
				} else {
					if (bomb1Player.getState() != Player.STARTED) {
						bomb1Player.start();
					}

				}
			} catch (Exception e3) {
			}
		}

	}

	/**
	 * Plays the big explosion sound when setting 0 is 1, and then always offers vibration, which
	 * has its own setting.
	 */
	public void playExplosionSound() {
		if (game.settings[0] == 1) {
			try {
				if (bombPlayer == null) {
					bombStream = getClass().getResourceAsStream("/bomb.wav");
					bombPlayer = Manager.createPlayer(bombStream,
							"audio/x-wav");

				}
				bombPlayer.start();
			} catch (Exception e3) {
			}
		}
		vibrate();
	}

	/**
	 * Vibrates for 500 ms, only when setting 1 is 1.
	 */
	public void vibrate() {
		if (game.settings[1] == 1) {
			game.display.vibrate(500);
		}
	}
	HomeButtons homeButtons;
	/**
	 * exitPending is set just before exitGame. firing and reloading drive the volley cooldown in
	 * update.
	 */
	boolean exitPending = false, showUpgrade = false, firing, reloading;
	int reloadCounter, reloadTimer,upgradeY;
	Image levelUpImage,loseImage,wonImage,gameOverImage,timeImage,upgradeImage;
	/**
	 * bossY starts at -150, above the field, and returns there whenever the boss is removed.
	 * bossHealth is reset to 2 on each spawn.
	 */
	int bossX, bossY=-150,stageTicks,bossSpeed,bossHealth=2,bossExplosionFrame=0;
	/**
	 * Boss starting x positions. randomInt(1, 4) only ever picks the last three.
	 */
	int bossXs[]={25,90,140,185};
	boolean bossActive,bossExploding;
	Image bossImage,bossHurtImage,enemyHurtImages[];
	/**
	 * Empties all three lists. Any exception during this is ignored.
	 */
	public void clearLists() {
		try {
			playerBullets.clear();
			enemies.clear();
			enemyShots.clear();
			System.gc();
		} catch (Exception e) {
		}
	}

}
