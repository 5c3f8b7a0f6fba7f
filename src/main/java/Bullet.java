/**
 * A shot or a power-up. Kind 0 is the player's shot and flies up; kind 1, an enemy's shot,
 * and kinds 2 and 3, the two power-ups, fall.
 */
public class Bullet extends ListNode {
	public int x, y, kind, speed;
	public GameScreen stage;

	public Bullet(int x, int y, int kind, GameScreen stage, LinkedList list, int speed) {
		super(list);
		this.x = x;
		this.y = y;
		this.kind = kind;
		this.stage = stage;
		this.speed = speed;
	}

	public void update() {
		if (kind == 0) {
			y -= speed;
		} else {
			y += speed;
		}
		// off its list once it has left the screen
		if (y < -40 || y > stage.screenHeight + 40) {
			remove();
		}
	}
}
