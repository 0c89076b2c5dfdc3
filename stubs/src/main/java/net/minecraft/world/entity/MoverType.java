// Stand-in for the game: what caused an entity move.
package net.minecraft.world.entity;

public enum MoverType { SELF, PLAYER }
