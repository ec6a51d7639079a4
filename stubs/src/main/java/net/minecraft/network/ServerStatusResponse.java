// Stand-in for the host class: what the server answers to a server-list ping.
package net.minecraft.network;

import com.mojang.authlib.GameProfile;
import net.minecraft.util.IChatComponent;

public class ServerStatusResponse {
    private IChatComponent description;
    private PlayerCountData players;
    private MinecraftProtocolVersionIdentifier version;
    private String favicon;

    /** getServerDescription: the motd */
    public IChatComponent func_151317_a() {
        return description;
    }

    public void func_151315_a(IChatComponent description) {
        this.description = description;
    }

    public PlayerCountData func_151318_b() {
        return players;
    }

    public void func_151319_a(PlayerCountData players) {
        this.players = players;
    }

    public MinecraftProtocolVersionIdentifier func_151322_c() {
        return version;
    }

    public void func_151321_a(MinecraftProtocolVersionIdentifier version) {
        this.version = version;
    }

    /** getFavicon: a data URI, "data:image/png;base64," followed by the image in base64 */
    public String func_151316_d() {
        return favicon;
    }

    public void func_151320_a(String favicon) {
        this.favicon = favicon;
    }

    public static class PlayerCountData {
        private final int max, online;
        private GameProfile[] sample;

        public PlayerCountData(int max, int online) {
            this.max = max;
            this.online = online;
        }

        public int func_151332_a() {
            return max;
        }

        public int func_151333_b() {
            return online;
        }

        /** getPlayers: the sample shown in the list, may be null */
        public GameProfile[] func_151331_c() {
            return sample;
        }

        public void func_151330_a(GameProfile[] sample) {
            this.sample = sample;
        }
    }

    /**
     * Empty here; the host's version identifier carries a name and a protocol number.
     */
    public static class MinecraftProtocolVersionIdentifier {
    }
}
