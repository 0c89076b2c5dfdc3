// Stand-in for JEI: plug-ins would tell JEI about their screens here (the mod adds none).
package mezz.jei.api.registration;

public interface IGuiHandlerRegistration {
}
