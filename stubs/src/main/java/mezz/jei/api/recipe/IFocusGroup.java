// Stand-in for JEI: the ingredients the user is looking up (none in the stand-in's layouts).
package mezz.jei.api.recipe;

public interface IFocusGroup {
    boolean isEmpty();
}
