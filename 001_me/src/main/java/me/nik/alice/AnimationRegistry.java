package me.nik.alice;

import java.util.HashSet;
import java.util.Set;

import me.nik.alice.api.PunishAnimation;

public class AnimationRegistry {

	private final Set<PunishAnimation> animations = new HashSet<>();

	public AnimationRegistry() {
		animations.add(new PunishEffect2());
		animations.add(new PunishEffect3());
		animations.add(new BlindAnimation());
		animations.add(new PunishCommand());
	}

	public PunishAnimation getAnimation() {
		return (PunishAnimation) AnimationUtil.pick(animations);
	}

	public void addAnimation(PunishAnimation animation) {
		animations.add(animation);
	}

	public Set<PunishAnimation> getAnimations() {
		return animations;
	}
}
