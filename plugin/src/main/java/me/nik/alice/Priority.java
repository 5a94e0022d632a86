package me.nik.alice;

/** The group of a check, the fourth argument of every check's constructor. */
public enum Priority {
    ACCURACY, ACTION, BLINK, BLOCK_PLACE, BlinkAnimation, COMBAT, DEFAULT, FLY, GENERAL, HIGH, HIGHEST,
    INVALID, LISTED, LOW, MEDIUM, MISC, MOTION, MOVEMENT, NONE, NORMAL, NUMBER_RANGE, OTHER, PACKET,
    PASSIVE, PLACE, PLACEMENT, PLAYER, PRIMARY, ROTATION, SECONDARY, SPEED, STANDARD, SWING, VEHICLE,
    WORLD, en, og, onUpdate
}
