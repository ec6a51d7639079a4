/*
 * Tests two reflection helpers. The first is a generated FieldAccessor that reads and writes a
 * private field. The second is ASMClassWriter.getCommonSuperClass, which must answer from class
 * files alone. For that test, write puts memberless class files in a temp folder, behind a context
 * class loader that fails on any attempt to load them.
 */
package ml.luxinfine.helper.utils.objects;

import static org.junit.Assert.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import ml.luxinfine.helper.utils.ReflectionUtils;

import org.junit.Test;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

public class AccessorsTest {
    private int count = 3;

    @Test
    public void fieldAccessorReadsAndWritesPrivateFields() {
        // The local count shadows the field. The accessor raises the field from 3 to 4.
        FieldAccessor<Integer> count = ReflectionUtils.generateFieldAccessor(AccessorsTest.class, "count");
        count.set(this, count.get(this) + 1);
        assertEquals(4, this.count);
    }

    /** Classes only as files, behind a loader that fails if asked to load one. */
    @Test
    public void commonSuperClassWithoutLoading() throws Exception {
        Path dir = Files.createTempDirectory("frames");
        write(dir, Opcodes.ACC_PUBLIC, "frames/Base", "java/lang/Object");
        write(dir, Opcodes.ACC_PUBLIC, "frames/A", "frames/Base");
        write(dir, Opcodes.ACC_PUBLIC, "frames/B", "frames/Base");
        write(dir, Opcodes.ACC_PUBLIC | Opcodes.ACC_INTERFACE | Opcodes.ACC_ABSTRACT, "frames/I", "java/lang/Object");
        write(dir, Opcodes.ACC_PUBLIC, "frames/C", "frames/A", "frames/I");
        ClassLoader old = Thread.currentThread().getContextClassLoader();
        // With a null parent, java.lang classes still come from the bootstrap loader. Defining any
        // frames class reaches findClass and fails the test. The old loader is put back in
        // finally.
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[]{dir.toUri().toURL()}, null) {
            @Override
            protected Class<?> findClass(String name) {
                throw new AssertionError("loaded " + name);
            }
        });
        try {
            ASMClassWriter writer = new ASMClassWriter(ClassWriter.COMPUTE_FRAMES);
            assertEquals("frames/Base", writer.getCommonSuperClass("frames/A", "frames/B"));
            assertEquals("frames/A", writer.getCommonSuperClass("frames/C", "frames/A"));
            assertEquals("frames/I", writer.getCommonSuperClass("frames/I", "frames/C"));
            assertEquals("java/lang/Object", writer.getCommonSuperClass("frames/I", "frames/B"));
            assertEquals("java/lang/Object", writer.getCommonSuperClass("frames/A", "frames/Missing"));
            assertEquals("java/lang/Number", writer.getCommonSuperClass("java/lang/Integer", "java/lang/Long"));
        } finally {
            Thread.currentThread().setContextClassLoader(old);
        }
    }

    private static void write(Path dir, int access, String name, String superName, String... interfaces) throws Exception {
        // Flags 0 means nothing is computed. The class has only a name, a super class and
        // interfaces.
        ClassWriter cw = new ClassWriter(0);
        cw.visit(Opcodes.V1_8, access, name, null, superName, interfaces);
        Files.createDirectories(dir.resolve(name).getParent());
        Files.write(dir.resolve(name + ".class"), cw.toByteArray());
    }
}
