package example.hooks;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The classes the example hooks target; each method's comment says what its hooks do. */
public class Target extends Base implements Serializable {
    /** HEAD: exits with "hooked x" for x > 0. */
    public String head(int x) {
        return "original " + x;
    }

    /** HEAD, HIGH then LOW priority: the LOW one exits with 42. */
    public int number(int x) {
        return x;
    }

    /** HEAD stores code * 10 in a custom var; THROW reports each throw, its index and the var. */
    public void fail(int code) {
        if (code == 1) throw new IllegalStateException("one");
        throw new IllegalArgumentException("two");
    }

    /** Fuzzy THROW. */
    public void fuzzy() {
        throw new UnsupportedOperationException("fuzzy");
    }

    /** BEFORE_INVOKE on parseInt: reports the call, exits with -1 for "x". */
    public int calc(String s) {
        return s.length() + Integer.parseInt(s);
    }

    /** BEFORE_INVOKE on parseInt whose condition accepts the second call only. */
    public int pair(String a, String b) {
        return Integer.parseInt(a) + Integer.parseInt(b);
    }

    /** HEAD hooks whose required or blacklisted mods or transformers rule them out. */
    public String plain() {
        return "plain";
    }

    /** HEAD hooks whose required mod and transformer are there. */
    public String allowed() {
        return "allowed";
    }

    /** A hook with no methodDesc matches the overload of its argument types, one with methodDesc that one. */
    public String over(int i) {
        return "int";
    }

    public String over(String s) {
        return "string";
    }

    /** Matched by methodNameSRG, as the host is not a development environment. */
    public String func_100001_a() {
        return "srg";
    }
}

/** Target gets name() created by a hook; Sub gets the inherit hook. */
class Base {
    public String name() {
        return "base";
    }
}

@Retention(RetentionPolicy.CLASS)
@interface Marked {
}

interface Tagged {
}

@Marked
class Sub extends Base implements Serializable {
    @Override
    public String name() {
        return "sub";
    }
}

/** Marked but not Serializable: not hooked. */
@Marked
class Sub2 extends Base {
    @Override
    public String name() {
        return "sub2";
    }
}

/** Its mandatory hook's target is missing, so it cannot load. */
class Broken {
}
