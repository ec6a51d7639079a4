package example.hooks;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;

/** The example hooks mod run by the example host: each test checks what one rule made of the hooks. */
public class HooksTest {
    private static List<?> log;

    @BeforeClass
    public static void runHost() throws Exception {
        Launch.main(new String[]{"--gameDir", Files.createTempDirectory("hooks-host").toString()});
        // LOG is read through Launch.classLoader so the test sees the static list of the mod class
        // the host loaded and transformed. A copy from the test's own class loader would be a
        // separate class with its own, empty list.
        log = (List<?>) Launch.classLoader.loadClass(ExampleHooksMod.class.getName()).getField("LOG").get(null);
    }

    /**
     * Only the first occurrence of lines[0] is checked, and every further line must follow it
     * directly. If lines[0] is absent, the assertion fails with the whole log as its message.
     */
    private static void assertLogged(String... lines) {
        int from = log.indexOf(lines[0]);
        assertTrue(log.toString(), from >= 0 && from + lines.length <= log.size());
        assertEquals(Arrays.asList(lines), log.subList(from, from + lines.length));
    }

    @Test
    public void priorityOrdersHooksAndPrimitiveExit() {
        assertLogged("high", "low", "number 42");
    }

    @Test
    public void throwSitesWithIndexAndSharedCustomVars() {
        assertLogged("throw 0 caught=true var=10 source=Target one", "thrown one", "throw 1 caught=true var=20 source=Target two", "thrown two");
    }

    @Test
    public void fuzzyThrow() {
        assertLogged("fuzzy throw 0 fuzzy", "thrown fuzzy");
    }

    @Test
    public void beforeInvokeSeesCallAndExits() {
        assertLogged("invoke parseInt(12)", "invoke parseInt(x)", "calc 14 -1");
    }

    @Test
    public void conditionCallbackAndOwnerBySuperclass() {
        assertLogged("pair call 1 2", "pair 3");
    }

    @Test
    public void requiredAndBlacklistedModsAndTransformers() {
        // Checked by contains, not by position, because these two lines are not asserted to sit
        // next to anything.
        assertTrue(log.contains("early required mod") && !log.contains("early blacklisted mod"));
        assertLogged("plain plain, allowed hooked");
    }

    @Test
    public void methodMatchingByArgsDescAndSrgName() {
        assertLogged("over hooked int, hooked string, hooked srg");
    }

    @Test
    public void createMethodIfAbsentAndInheritFilters() {
        assertLogged("name created, base, inherited, sub2");
        assertLogged("tagged true, false");
    }

    @Test
    public void fieldsCreatorGivesEachInstanceAnArray() {
        assertLogged("fields 2 a null");
    }

    @Test
    public void mandatoryHookFailsOnlyItsClassOtherHooksAreSkipped() {
        assertLogged("broken NoClassDefFoundError");
        // Target loaded despite the misfit hook
        assertLogged("calc 14 -1");
    }
}
