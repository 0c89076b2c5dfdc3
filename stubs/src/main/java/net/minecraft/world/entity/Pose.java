// Stand-in for the game: an entity's body pose.
package net.minecraft.world.entity;

public enum Pose { STANDING, CROUCHING }
