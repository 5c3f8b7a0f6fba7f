/*
 * Moves one enemy per call along a numbered path timed by the stage's attackTimer. Each pattern
 * also folds that timer back into its own period, so enemies given the same stage all read and
 * rewrite one counter. After moving, a living enemy fires at most one armed shot into
 * stage.enemyShots. Once deadTicks is above zero, movement stops and a short countdown ends with
 * the inherited remove().
 */
import java.util.Random;

/**
 * <p/>
 * Represents an enemy
 *
 */
    public class Enemy extends ListNode {
    /**
     * startX/startY are the spawn point that patterns 0 and 1 offset from; posX/posY are the live
     * position that the other patterns step along.
     */
    public int startX, startY, posX, posY;
    /**
     * Timer value after which one shot fires; -1 means no shot is armed, and firing resets it to
     * -1.
     */
    public int nextShotAt=-1;
    public GameScreen stage;
    /**
     * 0 while alive; any other value stops movement and starts the removal countdown in move.
     */
    public int deadTicks = 0;
    public byte type;
    int health;
    Random random=new Random();

     /**
      * Starts the live position at the spawn point; type is narrowed to a byte, so values outside
      * -128..127 wrap.
      */
     public Enemy(int startX, int startY, int type, GameScreen stage,LinkedList enemies,int health) {
        super(enemies);
        this.type = (byte)type;
        posX = startX;
        posY = startY;
        this.startX =startX;
        this.startY =startY;
        this.health=health;
        this.stage = stage;

    }

    public void move(int pattern) {

              if(deadTicks==0) {

                  // A pattern outside 0-9 matches no case, so the enemy stays put but the shot
                  // check below still runs.
                  switch (pattern) {
                      //*************************************************
                      // Straight Movement
                      //*************************************************
                      case 0: {
                          // The timer stays below 800 and is the horizontal offset: start 20 and
                          // timer 150 give x 170, with y pinned to the start row.
                          stage.attackTimer %= 800;
                          posX = startX + stage.attackTimer;
                          posY = startY;
                          break;
                      }
                      case 1: {
                          stage.attackTimer %= 800;
                          posX = startX + stage.attackTimer;
                          break;
                      }
                      case 2:
                      case 3: {
                          // A 260-step cycle where each call moves: timer 0-167 right 4, 168-177
                          // down 2, 178-245 left 2, 246-259 down 2.
                          stage.attackTimer %= 260;
                          if (stage.attackTimer < 168) {
                              posX += 4;
                          } else if (stage.attackTimer < 178) {
                              posY += 2;
                          } else if (stage.attackTimer < 246) {
                              posX -= 2;
                          } else {
                              posY += 2;
                          }
                          // Past the right edge and within 30 px of the bottom, both axes reset
                          // together; otherwise x wraps to -stage.screenHeight and y to -18 on
                          // their own.
                          if (posX > stage.screenWidth && posY > stage.screenHeight - 30) {
                              posX = -stage.screenHeight;
                              posY = -18;
                          } else {
                              if (posX >= stage.screenWidth) {
                                  posX = -stage.screenHeight;
                              }
                              if (posY >= stage.screenHeight) {
                                  posY =-18;
                              }
                          }

                          break;

                      }
                      case 4: {
                          // Cycle of 220: below 134 right 6, below 150 down 2, below 214 left 2,
                          // else down 2; the corner reset uses a 40 px margin.
                          stage.attackTimer %= 220;
                          if (stage.attackTimer < 134) {
                              posX += 6;
                          } else if (stage.attackTimer < 150) {
                              posY += 2;
                          } else if (stage.attackTimer < 214) {
                              posX -= 2;
                          } else {
                              posY += 2;
                          }
                          if (posX > stage.screenWidth && posY > stage.screenHeight - 40) {
                              posX = -stage.screenHeight;
                              posY = -18;
                          } else {
                              if (posX >= stage.screenWidth) {
                                  posX = -stage.screenHeight;
                              }
                              if (posY >= stage.screenHeight) {
                                  posY =-18;
                              }
                          }
                          break;

                      }
                      case 5:
                      case 6: {

                       // Cycle of 340: below 204 right 6, below 320 left 2, from 320 on down 2,
                       // with the same wrap rules.
                       stage.attackTimer %= 340;
                          if (stage.attackTimer < 204) {
                              posX += 6;
                          } else if (stage.attackTimer < 200) {
                              posY += 2;
                          } else if (stage.attackTimer < 320) {
                              posX -= 2;
                          } else {
                              posY += 2;
                          }
                          if (posX > stage.screenWidth && posY > stage.screenHeight - 40) {
                              posX = -stage.screenHeight;
                              posY = -18;
                          } else {
                              if (posX >= stage.screenWidth) {
                                  posX = -stage.screenHeight;
                              }
                              if (posY >= stage.screenHeight) {
                                  posY =-18;
                              }
                          }
                          break;

                      }
                      case 7:
                      case 8:
                      case 9:{

                       // Cycle of 340: below 200 right 6, below 300 left 2, else down 2.
                       stage.attackTimer %= 340;
                          if (stage.attackTimer < 200) {
                              posX += 6;
                          } else if (stage.attackTimer < 200) {
                              posY += 2;
                          } else if (stage.attackTimer < 300) {
                              posX -= 2;
                          } else {
                              posY += 2;
                          }
                          if (posX > stage.screenWidth && posY > stage.screenHeight - 40) {
                              posX = -stage.screenHeight;
                              posY = -18;
                          } else {
                              if (posX >= stage.screenWidth) {
                                  posX = -stage.screenHeight;
                              }
                              if (posY >= stage.screenHeight) {
                                  posY =-18;
                              }
                          }
                          break;

                      }
                  }
                    
                  //*******************************************************
                  //Enemy Shots
                  //*******************************************************
                  if (nextShotAt != -1) {//Check for enemy shots
                      // The shot spawns 5 px right of posX only while the enemy is horizontally on
                      // screen, but the arming clears either way, so a shot due off screen is
                      // dropped.
                      if (stage.attackTimer > nextShotAt) {
                          if (posX > 0 && posX < stage.screenWidth) {
                              stage.enemyShots.add(new Bullet( posX+5,posY,1,stage,stage.enemyShots,randomInt(3 , 10)));
                          }
                          nextShotAt = -1;
                      }
                  }
              } else {
                  // From deadTicks 1 it takes four calls to reach 5; the next call removes the
                  // node.
                  if(deadTicks<5) {
                      deadTicks++;
                  }else {
                  remove();
                  }
              }

    }

    /**
     * Gives m to n-1, e.g. 3 to 9 for (3, 10); n must exceed m or the modulo divides by zero.
     */
    public int randomInt(int m,int n){
    		
    		return m+ Math.abs(random.nextInt())%(n-m);
    	}

}
