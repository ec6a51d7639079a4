package ml.luxinfine.helper.utils.objects;

import com.mojang.authlib.GameProfile;

/**<br>Interface for machines that need to know the player who placed them<br>
 * Интерфейс для машин, которым необходимо знать игрока, который их поставил
 */
public interface IOwnerProvider {
    /**
     * Returns the profile of the player who placed the machine.
     */
    GameProfile _provideOwner();
    /**
     * Stores the owner profile, called when the machine is placed.
     */
    void _setOwner(GameProfile owner);
}
