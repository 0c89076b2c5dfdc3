/*
 * A star core: CoreItem unchanged, under a type of its own.
 */
package net.elvador.dozed.item.custom;

public class StarCoreItemItem extends CoreItem {
    public StarCoreItemItem(Properties properties) {
        super(properties);
    }
}
