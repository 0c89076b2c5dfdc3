// Stand-in for JEI: a drawable that does not animate (a texture region).
package mezz.jei.api.gui.drawable;

public interface IDrawableStatic extends IDrawable {
}
