package example.hooks;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The classes the example hooks target; Hooks says what each hook does. */
public class Target extends Base implements Serializable {
    public int number(int x) {
        return x;
    }

    /**
     * Two throw sites in one method: code 1 reaches the first, any other code the second. The
     * hooks see them as throw 0 and throw 1.
     */
    public void fail(int code) {
        if (code == 1) throw new IllegalStateException("one");
        throw new IllegalArgumentException("two");
    }

    public void fuzzy() {
        throw new UnsupportedOperationException("fuzzy");
    }

    public int calc(String s) {
        // For "12" this is 2 + 12 = 14, the value the hooks test expects.
        return s.length() + Integer.parseInt(s);
    }

    public int pair(String a, String b) {
        return Integer.parseInt(a) + Integer.parseInt(b);
    }

    public String plain() {
        return "plain";
    }

    public String allowed() {
        return "allowed";
    }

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

/**
 * CLASS retention keeps the annotation in the class file but not at runtime, so reflection cannot
 * see it on Sub.
 */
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

/** Serializable but not Marked: not hooked. */
class Sub2 extends Base implements Serializable {
    @Override
    public String name() {
        return "sub2";
    }
}

/** Its mandatory hook's target is missing, so it cannot load. */
class Broken {
}
