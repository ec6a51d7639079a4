// Stand-in for FML's NetworkRegistry: creates named channels.
package cpw.mods.fml.common.network;

public enum NetworkRegistry {
    INSTANCE;

    public FMLEventChannel newEventDrivenChannel(String name) {
        // The name is ignored here, while FML registers the channel under it.
        return new FMLEventChannel();
    }
}
