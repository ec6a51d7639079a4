// Stand-in for NEI's NEIClientUtils.
package codechicken.nei;

import net.minecraft.util.StatCollector;

public class NEIClientUtils
{
    public static String translate(String key, Object... params)
    {
        return StatCollector.func_74837_a("nei." + key, params);
    }
}
