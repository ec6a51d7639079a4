// Stand-in for FML's ASMDataTable: every annotation the class path scan found, by annotation class name.
package cpw.mods.fml.common.discovery;

import org.objectweb.asm.tree.AnnotationNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ASMDataTable {
    private final Map<String, Set<ASMData>> data = new HashMap<>();

    /** The live set for the annotation: clearing it clears the table's entry. */
    public Set<ASMData> getAll(String annotation) {
        return data.computeIfAbsent(annotation, k -> new LinkedHashSet<>());
    }

    public void addASMData(ModCandidate candidate, String annotation, String className, Map<String, Object> annotationInfo) {
        getAll(annotation).add(new ASMData(candidate, className, annotationInfo));
    }

    /** Annotation values by name: arrays become Lists, enum constants their names, nested annotations Maps, classes ASM Types. */
    public static Map<String, Object> annotationInfo(AnnotationNode node) {
        Map<String, Object> info = new HashMap<>();
        if (node.values != null) for (int i = 0; i < node.values.size(); i += 2) info.put((String) node.values.get(i), value(node.values.get(i + 1)));
        return info;
    }

    private static Object value(Object v) {
        // FML keeps an EnumHolder for enum values; this stub keeps the constant's name alone.
        if (v instanceof String[]) return ((String[]) v)[1];
        if (v instanceof AnnotationNode) return annotationInfo((AnnotationNode) v);
        if (v instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) v) list.add(value(o));
            return list;
        }
        return v;
    }

    public static class ASMData {
        private final ModCandidate candidate;
        private final String className;
        private final Map<String, Object> annotationInfo;

        public ASMData(ModCandidate candidate, String className, Map<String, Object> annotationInfo) {
            this.candidate = candidate;
            this.className = className;
            this.annotationInfo = annotationInfo;
        }

        public ModCandidate getCandidate() {
            return candidate;
        }

        /** Binary name of the annotated class (of the member's class for fields and methods). */
        public String getClassName() {
            return className;
        }

        public Map<String, Object> getAnnotationInfo() {
            return annotationInfo;
        }
    }
}
