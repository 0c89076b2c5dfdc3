/*
 * Offers one static, parameterless method whose body performs no work.
 */
package net.elvador.dozed.item;

public class DozedItemProperties {
    public static void addCustomItemProperties() {
    }
}
