package pl.com.obrenex.bouncemebaby;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;

import pl.com.obrenex.bouncemebaby.entities.platforma_typ1;
import pl.com.obrenex.bouncemebaby.entities.platforma_typ5;
import pl.com.obrenex.bouncemebaby.entities.platforma_typ7;

/**
 * Plays a level as a player who tilts would, by feedback on where the ball is: it bounces from
 * platform to platform up toward the basket, keeping clear of the next platform's underside while
 * the ball rises beside it, and tilts so that the ball comes down on it; last, it drops the ball
 * into the basket from above the rim.
 */
public class Climber {
	private static final float GRAVITY = 10.5f;
	private static final float GROUND = 698;

	/** Plays until the level is won, pressing the game-over dialog's Reset after a loss, three tries at most. */
	public static void win(final Player pPlayer) {
		play(pPlayer);
		for (int tries = 1; tries < 3 && pPlayer.game.currentScene == BounceMeBaby.SceneType.LOOSE_MENU; tries++) {
			pPlayer.tap(240, 359);
			play(pPlayer);
		}
	}

	/** Tilts until a dialog shows over the level. */
	public static void play(final Player pPlayer) {
		final GameScene level = (GameScene) pPlayer.scene();
		final List<IEntity> steps = new ArrayList<IEntity>();
		final List<IEntity> platforms = new ArrayList<IEntity>();
		for (int i = 0; i < level.getChildCount(); i++) {
			final IEntity child = level.getChildByIndex(i);
			if (child instanceof platforma_typ1 || child instanceof platforma_typ7) {
				steps.add(child);
			}
			if (child.getClass().getPackage() == platforma_typ1.class.getPackage() && !(child instanceof platforma_typ5)) {
				platforms.add(child);
			}
		}
		final float basketX = GameScene.basket_x, basketY = GameScene.basket_y;
		float supportTop = GROUND, supportX = GameScene.ball.getX() + 24;
		boolean rising = false;
		while (level.getChildScene() == null) {
			final float x = GameScene.ball.getX() + 24, bottom = GameScene.ball.getY() + 48;
			final float vx = GameScene.ball_body.getLinearVelocity().x, vy = GameScene.ball_body.getLinearVelocity().y;
			if (vy < -8.5f && !rising) {
				if (Math.abs(bottom - GROUND) < 20) {
					supportTop = GROUND;
					supportX = x;
				}
				for (final IEntity step : steps) {
					if (Math.abs(bottom - step.getY()) < 20 && x > step.getX() - 20 && x < step.getX() + step.getWidth() + 20) {
						supportTop = step.getY();
						supportX = step.getX() + step.getWidth() / 2;
					}
				}
			}
			rising = vy < -8.5f;
			IEntity next = null;
			for (final IEntity step : steps) {
				final boolean broken = step instanceof platforma_typ7 && ((AnimatedSprite) step).getCurrentTileIndex() != 0;
				if (!broken && step.getY() < supportTop - 5 && (next == null || step.getY() > next.getY() + 1
						|| (Math.abs(step.getY() - next.getY()) <= 1 && step instanceof platforma_typ7))) {
					next = step;
				}
			}
			float top = basketY + 5, centre = basketX + 51.5f, half = 50;
			if (next != null && next.getY() > basketY - 60) {
				top = next.getY();
				centre = next.getX() + next.getWidth() / 2;
				half = next.getWidth() / 2;
			} else if (x > basketX && x < basketX + 100 && bottom < basketY + 60) {
				top = basketY + 60;
			}
			// Lands off-centre, on the side it is heading to, where a platform hangs over the landing.
			final float heading = Math.signum(centre - supportX) * 18;
			float tilt;
			if (bottom < top) {
				tilt = landOn(x, bottom, vx, vy, centre + (covered(platforms, centre, top) ? heading : 0), top);
			} else if (vy < 0 && vy * vy >= 2 * GRAVITY * (bottom - top + 4) / 32) {
				final float clear = half + 32;
				float side = x < centre ? -1 : 1;
				if (Math.abs(x - centre) < clear + 40) {
					side = supportX < centre ? -1 : 1;
				}
				tilt = 3 * (centre + side * clear - x) / 32 - 3 * vx;
			} else {
				tilt = landOn(x, bottom, vx, vy, supportX + (covered(platforms, supportX, supportTop) ? heading : 0), supportTop);
			}
			if (vy < 0) {
				// Keeps clear of the underside of any platform the rising ball would reach.
				final float ballTop = bottom - 48, apex = ballTop - vy * vy / (2 * GRAVITY) * 32;
				for (final IEntity platform : platforms) {
					final float underside = platform.getY() + platform.getHeight(), middle = platform.getX() + platform.getWidth() / 2;
					final float clear = platform.getWidth() / 2 + 30;
					if (underside <= ballTop + 2 && underside > apex && Math.abs(x - middle) < clear) {
						tilt = centre < middle ? -8 : 8;
					}
				}
			}
			pPlayer.tilt(Math.max(-8, Math.min(8, tilt)));
			pPlayer.idle(0.05);
		}
	}

	/** Whether a platform hangs low enough over a place for the ball bouncing there to hit it. */
	private static boolean covered(final List<IEntity> pPlatforms, final float pX, final float pTop) {
		for (final IEntity platform : pPlatforms) {
			final float underside = platform.getY() + platform.getHeight();
			if (Math.abs(platform.getX() + platform.getWidth() / 2 - pX) < 80 && underside < pTop - 20 && underside > pTop - 215) {
				return true;
			}
		}
		return false;
	}

	/** The sideways pull that brings the ball over a place as its bottom comes down to a height. */
	private static float landOn(final float pX, final float pBottom, final float pVX, final float pVY, final float pCentre, final float pTop) {
		final float distance = (pCentre - pX) / 32;
		final float discriminant = pVY * pVY - 2 * GRAVITY * (pBottom - pTop) / 32;
		final float time = discriminant < 0 ? 0 : (-pVY + (float) Math.sqrt(discriminant)) / GRAVITY;
		if (time < 0.05f) {
			return 3 * distance - 3 * pVX;
		}
		return 2 * (distance - pVX * time) / (time * time);
	}
}
