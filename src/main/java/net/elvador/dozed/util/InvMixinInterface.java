/*
 * Declares one accessor that hands out the SMContainer held by an implementing object.
 */
package net.elvador.dozed.util;

import net.elvador.dozed.data.SMContainer;

public interface InvMixinInterface {
	SMContainer dozed_1_21_NeoForge$getContainer();
}
