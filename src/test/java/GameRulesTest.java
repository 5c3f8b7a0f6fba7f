/*
 * Checks game rules by driving GameScreen directly: each test starts a game with Phone.play, sets
 * fields such as stage, score, timers or lists to reach its case at once, then steps frames by
 * hand and checks what follows. The hold rule keeps the canvas loop from running frames in
 * between.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/** The rules that play rests on. */
public class GameRulesTest {
	@Rule
	public TestRule hold = Phone.hold();

	GameScreen game = Phone.game;

	/**
	 * Counts the shots that one press of key 53 (MIDP's KEY_NUM5) spawns in a frame, clearing the
	 * list first so older shots don't count; eight more frames then pass before the next call.
	 */
	int fire() {
		game.playerBullets.clear();
		Phone.key(53);
		Phone.frames(1);
		int shots = 0;
		for (ListNode n = game.playerBullets.head.next; n != null; n = n.next) {
			shots++;
		}
		Phone.frames(8);
		return shots;
	}

	@Test
	public void powerUpsRaiseTheWeaponToTwoAndThreeShots() {
		Phone.play();
		assertEquals(1, fire());
		for (int kind = 2; kind <= 3; kind++) {
			// Speed 0 keeps the power-up beside the player, so the next frame takes it: kind 2
			// gives weaponLevel 1 and two shots, kind 3 gives level 2 and three shots.
			game.enemyShots.add(new Bullet(game.playerX - 10, game.playerY - 5, kind, game, game.enemyShots, 0));
			Phone.frames(1);
			assertEquals(kind - 1, game.weaponLevel);
			assertEquals(kind, fire());
		}
	}

	@Test
	public void stageNineAddsItsBonusKeepsTheScoreAndThenAnEnemyTakesTwoHits() {
		Phone.play();
		game.stage = 9;
		game.score = 500;
		game.enemies.clear();
		game.attackTimer = 8;
		Phone.frames(1);
		assertEquals(3, game.state);
		// An elapsed of 50000 earns a 1000 bonus, taking 500 to 1500, and the score is kept when
		// stage 9 wraps to stage 0; after that, enemies need two shots.
		game.elapsed = 50000;
		Phone.frames(10);
		assertEquals(1500, game.score);
		Phone.frames(20);
		assertEquals(0, game.stage);
		assertEquals(1, game.state);
		assertEquals(1500, game.score);
		Enemy enemy = (Enemy) game.enemies.head.next;
		int score = game.score;
		Phone.shoot(enemy);
		Phone.frames(1);
		assertEquals(0, enemy.deadTicks);
		assertEquals(score, game.score);
		Phone.shoot(enemy);
		Phone.frames(1);
		assertEquals(1, enemy.deadTicks);
		assertEquals(score + 10, game.score);
	}

	@Test
	public void anEnemyShotACrashAndTheStageTimerEachCostALife() {
		Phone.play();
		game.lives = 4;
		// One life per cause: an enemy shot, an enemy at playerX - 114 with attackTimer 100, and
		// startTime moved back by 60000.
		for (int cause = 0; cause < 3; cause++) {
			int lives = game.lives;
			if (cause == 0) {
				Phone.hit();
			} else if (cause == 1) {
				game.attackTimer = 100;
				game.enemies.add(new Enemy(game.playerX - 114, game.playerY - 5, 0, game, game.enemies, 1));
			} else {
				game.startTime -= 60000;
			}
			Phone.frames(1);
			assertEquals(2, game.state);
			// 40 frames to lose the life, 20 for the wave to come in again
			Phone.frames(60);
			assertEquals(lives - 1, game.lives);
			assertEquals(1, game.state);
		}
	}

	@Test
	public void aClearedStageAddsItsTimeBonusAndMovesToTheNext() {
		Phone.play();
		game.enemies.clear();
		game.attackTimer = 8;
		Phone.frames(1);
		assertEquals(3, game.state);
		int score = game.score;
		game.elapsed = 50000;
		Phone.frames(10);
		assertEquals(score + 1000, game.score);
		assertEquals(1, game.stage);
		assertEquals(0, game.state);
	}

	@Test
	public void fromStageSevenTheBossComesAndTakesTwoHits() {
		Phone.play();
		game.stage = 7;
		game.stageTicks = 99;
		Phone.frames(1);
		assertTrue(game.bossActive);
		// Setting bossY to 100 puts shots at bossX + 40, bossY + 40 inside the boss; it survives
		// the first and not the second, for 160 points in all.
		game.bossY = 100;
		int score = game.score;
		for (int hit = 1; hit <= 2; hit++) {
			game.playerBullets.add(new Bullet(game.bossX + 40, game.bossY + 40, 0, game, game.playerBullets, 10));
			Phone.frames(1);
			assertEquals(hit == 1, game.bossActive);
		}
		assertEquals(score + 160, game.score);
	}

	@Test
	public void touchingTheHomeButtonPausesAndTouchingElsewhereFires() {
		Phone.play();
		// The point (50, 200) lies outside the home buttons, so this touch fires instead of
		// pausing.
		Phone.touch(50, 200);
		assertFalse(game.paused);
		assertTrue(game.firing);
		Phone.touch(game.homeButtons.x + 5, game.homeButtons.y + 5);
		assertTrue(game.paused);
		assertEquals(GameScreen2.MENU, Phone.canvas.screen);
		assertTrue(Phone.menu.inGame);
	}
}
