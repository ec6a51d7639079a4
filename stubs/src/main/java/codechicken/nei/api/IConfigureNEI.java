// Stand-in for NEI's IConfigureNEI.
package codechicken.nei.api;

public interface IConfigureNEI
{
    void loadConfig();

    String getName();

    String getVersion();
}
