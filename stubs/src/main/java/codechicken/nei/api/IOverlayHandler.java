// Stand-in for NEI's IOverlayHandler.
package codechicken.nei.api;

/** Moves a recipe's ingredients into a crafting GUI. */
public interface IOverlayHandler
{
}
