/*
 * Gives per-ability limits for the four abilities, one table per core item class. getMax picks the
 * table by the core's runtime class.
 */
package net.elvador.dozed.util;

import java.util.Map;

import net.elvador.dozed.item.custom.CoreItem;
import net.elvador.dozed.item.custom.QuasarCoreItemItem;
import net.elvador.dozed.item.custom.StarCoreItemItem;
import net.elvador.dozed.item.custom.VoidCoreItemItem;

public class CoreHelper {
	public enum DOZED_ABILITIES {
		DASH,
		JUMP,
		WALL_JUMP,
		SKIP
	}
	
	/**
	 * The star and void tables hold the same numbers but are separate maps, so either can be tuned
	 * alone.
	 */
	static final Map<DOZED_ABILITIES, Integer> star_core_maxes = Map.ofEntries(
					Map.entry(DOZED_ABILITIES.JUMP, 1),
		        	Map.entry(DOZED_ABILITIES.WALL_JUMP, 2),
		        	Map.entry(DOZED_ABILITIES.DASH, 3),
		        	Map.entry(DOZED_ABILITIES.SKIP, 3)
	);
	
	/**
	 * The quasar core has lower limits: WALL_JUMP, DASH and SKIP are 1, 2 and 2, against 2, 3 and
	 * 3 for the other cores.
	 */
	static final Map<DOZED_ABILITIES, Integer> quasar_core_maxes = Map.ofEntries(
					Map.entry(DOZED_ABILITIES.JUMP, 1),
		        	Map.entry(DOZED_ABILITIES.WALL_JUMP, 1),
		        	Map.entry(DOZED_ABILITIES.DASH, 2),
		        	Map.entry(DOZED_ABILITIES.SKIP, 2)
	);
	
	static final Map<DOZED_ABILITIES, Integer> void_core_maxes = Map.ofEntries(
					Map.entry(DOZED_ABILITIES.JUMP, 1),
		        	Map.entry(DOZED_ABILITIES.WALL_JUMP, 2),
		        	Map.entry(DOZED_ABILITIES.DASH, 3),
		        	Map.entry(DOZED_ABILITIES.SKIP, 3)
	);
	
	/**
	 * Returns one of the shared immutable tables, for example getMax(quasar).get(DASH) gives 2.
	 * Any other CoreItem subclass, or null, which fails every instanceof check, falls back to the
	 * star table.
	 */
	public static Map<DOZED_ABILITIES, Integer> getMax(CoreItem c) {
		if (c instanceof StarCoreItemItem) {
			return star_core_maxes;
		}
		else if (c instanceof QuasarCoreItemItem) {
			return quasar_core_maxes;
		}
		else if (c instanceof VoidCoreItemItem) {
			return void_core_maxes;
		}
		else
			return star_core_maxes;
	}
	
}
