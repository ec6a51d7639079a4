package ml.luxinfine.config.objects;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.Test;

/** Class lists match by name, by prefix (an entry ending in '.'), by regex and by instance. */
public class CustomClassListTest {

    @Test
    public void matchesByNamePrefixAndRegex() {
        // The entries are an exact name, a prefix ending in '.', a regex, and a name that cannot
        // be loaded.
        CustomClassList list = new CustomClassList(new String[]{"java.lang.String", "java.util.", "java\\.io\\..*Stream", "no.such.Clazz"});
        assertTrue(list.contains(String.class));
        assertTrue(list.contains(ArrayList.class));
        assertTrue(list.contains("java.io.InputStream"));
        assertTrue(list.contains("no.such.Clazz"));
        assertFalse(list.contains(Integer.class));
        // The trailing '.' is part of the prefix, so "java.utility" does not match "java.util.".
        assertFalse(list.contains("java.utility.X"));
        // An entry that did not load makes the list match by name for it
        assertTrue(list.nameOnly);
        // ByteArrayInputStream matches the regex through its name, not through a loaded class.
        assertTrue(list.isInstance(new ByteArrayInputStream(new byte[0])));
        assertTrue(list.isInstance("text"));
        assertFalse(list.isInstance(1));
    }

    @Test
    public void loadedEntriesMatchSubclassInstancesButNotTheirNames() {
        // A loaded entry matches instances of subclasses (Integer is a Number) but not the
        // subclass's name through contains.
        CustomClassList list = new CustomClassList(new String[]{"java.lang.Number"});
        assertFalse(list.nameOnly);
        assertTrue(list.isInstance(1));
        assertFalse(list.contains(Integer.class));
        assertFalse(list.isInstance("1"));
    }
}
