// Stand-in for the game: a DataFixerUpper data-fixer type; block entity types are built with none (null).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
