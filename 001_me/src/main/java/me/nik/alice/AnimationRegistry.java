/*
 * Keeps a set of punishment animations, seeded with seven built-in instances at construction;
 * callers draw one at random or add more.
 */
package me.nik.alice;

import java.util.HashSet;
import java.util.Set;

import me.nik.alice.api.PunishAnimation;

public class AnimationRegistry {

	private final Set<PunishAnimation> animations = new HashSet<>();

	public AnimationRegistry() {
		animations.add(new PunishEffect2());
		animations.add(new PunishEffect3());
		animations.add(new FlameAnimation());
		animations.add(new PunishCommand());
		animations.add(new PunishCommandAnimation());
		animations.add(new SpiralPunishAnimation());
		animations.add(new Client());
	}

	public PunishAnimation getAnimation() {
		return (PunishAnimation) ServerHelper.randomElement(animations);
	}

	public void addAnimation(PunishAnimation animation) {
		animations.add(animation);
	}

	/**
	 * Returns the internal set itself, so changes made through it alter what getAnimation picks
	 * from.
	 */
	public Set<PunishAnimation> getAnimations() {
		return animations;
	}
}
