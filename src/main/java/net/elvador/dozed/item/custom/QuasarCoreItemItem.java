/*
 * A quasar core: CoreItem unchanged, under a type of its own.
 */
package net.elvador.dozed.item.custom;

public class QuasarCoreItemItem extends CoreItem {
    public QuasarCoreItemItem(Properties properties) {
        super(properties);
    }
}
