// Stand-in for JEI: something JEI can draw at a position, with a size.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();

    int getHeight();
}
