// Stand-in for IC2's Platform (side helper).
package ic2.core;

public class Platform
{
    /** The stand-in host runs the logical server, so it simulates unless told otherwise. */
    public boolean simulating = true;

    public boolean isSimulating()
    {
        return simulating;
    }
}
