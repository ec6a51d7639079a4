/*
 * Holds render error message pieces, a texture-null message, a section name, a resource separator
 * and a reflective field name.
 */
package team.luxinfine.helper.configrules;

// Strings used by DrawMultilineTipHook, ICustomRendererTile and ObjRender.
public final class RenderStrings {
    /**
     * Each prefix ends with a space, so an id or resource name appended directly stays readable.
     */
    public static final String INVALID_VBO_PREFIX = "Invalid VBO id: ";
    public static final String TEXTURE_NULL = "texture is null";
    public static final String ANIMATION_SECTION = "animation";
    public static final String ANIMATION_LOAD_FAILED = "Could not load animated texture ";
    public static final String OBJ_LOAD_FAILED_PREFIX = "Could not load OBJ model ";
    public static final String RESOURCE_SEPARATOR = ":";
    public static final String FILE_NOT_FOUND_SUFFIX = " (file not found)";
    public static final String TIP_LINE_HANDLERS_FIELD = "tipLineHandlers";
}
