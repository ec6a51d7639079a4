// Stand-in for LaunchWrapper's IClassTransformer.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    /** bytes is null when no class file has that name; return null for "no such class". */
    byte[] transform(String name, String transformedName, byte[] bytes);
}
