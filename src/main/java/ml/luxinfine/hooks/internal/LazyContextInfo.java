package ml.luxinfine.hooks.internal;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import org.objectweb.asm.tree.MethodNode;

public class LazyContextInfo
{
	/**
	 * <p>Methods grouped by class name, each paired with the local slot of its custom vars array (left) and the array's length (right).</p>
	 */
	public final Map<String, IdentityHashMap<MethodNode, Pair<Integer, Byte>>> methodsByClass = new HashMap<>();
	
	/**
	 * Keyed by identity, so MethodNode instances that are equal but separate are kept apart.
	 */
	public final IdentityHashMap<MethodNode, Integer> methodIndices = new IdentityHashMap<>();
}
