// Stand-in for FML's load-complete event.
package cpw.mods.fml.common.event;

public class FMLLoadCompleteEvent {
}
