/*
 * A void core: CoreItem unchanged, under a type of its own.
 */
package net.elvador.dozed.item.custom;

public class VoidCoreItemItem extends CoreItem {
    public VoidCoreItemItem(Properties properties) {
        super(properties);
    }
}
