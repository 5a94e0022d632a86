/*
 * Keeps a set of punishment animations, seeded with four built-in ones, and hands out a random
 * member through ServerHelper.randomElement. While frozen is set, register ignores its argument
 * and both getters return null.
 */
package me.nik.alice;

import java.util.HashSet;
import java.util.Set;

import me.nik.alice.api.PunishAnimation;

public class AnimationRegistry {
   public static int stateCode;
   private final Set animations;
   public static boolean frozen;

   public void register(PunishAnimation animation) {
      if(!frozen) {
         // HashSet ignores an animation equal to one already present.
         this.animations.add(animation);
      }
   }

   public AnimationRegistry() {
      this.animations = new HashSet();
      this.animations.add(new PunishCommandAnimation());
      this.animations.add(new FlameCubeAnimation());
      this.animations.add(new SpiralPunishAnimation());
      this.animations.add(new MessageAnimation());
   }

   public PunishAnimation pickAnimation() {
      if(!frozen) {
         PunishAnimation animation = (PunishAnimation)ServerHelper.randomElement(this.animations);
         return animation;
      }

      return null;
   }

   public Set getAnimations() {
      if(!frozen) {
         // The field itself is returned, so changes made through it alter the registry.
         return this.animations;
      }

      return null;
   }
}
