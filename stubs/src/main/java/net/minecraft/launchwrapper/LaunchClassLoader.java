// Stand-in for LaunchWrapper's LaunchClassLoader: defines the class path's classes itself, through the registered transformers.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LaunchClassLoader extends URLClassLoader {
    private final List<URL> sources;
    private final List<IClassTransformer> transformers = new ArrayList<>();
    // shared with the loader that started the host: the JDK, the launcher, ASM, logging and the test runner
    private final List<String> classLoaderExceptions = Arrays.asList("java.", "javax.", "jdk.", "sun.", "com.sun.", "net.minecraft.launchwrapper.",
            "org.objectweb.asm.", "org.apache.logging.log4j.", "org.junit.", "junit.", "org.hamcrest.");
    // the host's libraries are never transformed
    private final Set<String> transformerExceptions = new CopyOnWriteArraySet<>(Arrays.asList("com.google.", "io.netty.", "org.apache.", "gnu.trove."));

    /** Only the JDK sits above it, so every run defines the class path's classes (and their static state) anew. */
    public LaunchClassLoader(URL[] sources) {
        super(sources, ClassLoader.getSystemClassLoader().getParent());
        this.sources = new ArrayList<>(Arrays.asList(sources));
    }

    public void registerTransformer(String transformerClassName) {
        try {
            // A transformer that cannot be created throws here, unlike LaunchWrapper, which logs
            // the error and carries on without it.
            transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
        } catch (Exception e) {
            throw new IllegalStateException("cannot create transformer " + transformerClassName, e);
        }
    }

    public List<IClassTransformer> getTransformers() {
        return Collections.unmodifiableList(transformers);
    }

    public List<URL> getSources() {
        return sources;
    }

    /**
     * Only transformer exclusions can be added: LaunchWrapper's addClassLoaderExclusion has no
     * counterpart here, so the prefixes handed to the parent loader stay fixed.
     */
    public void addTransformerExclusion(String toExclude) {
        transformerExceptions.add(toExclude);
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        for (String e : classLoaderExceptions) if (name.startsWith(e)) return LaunchClassLoader.class.getClassLoader().loadClass(name);
        String path = name.replace('.', '/') + ".class";
        URL res = findResource(path);
        byte[] bytes;
        URL source = null;
        try {
            bytes = res == null ? null : read(res);
            if (res != null) {
                URLConnection conn = res.openConnection();
                source = conn instanceof JarURLConnection ? ((JarURLConnection) conn).getJarFileURL()
                        : new URL(res.toString().substring(0, res.toString().length() - path.length()));
            }
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        boolean transform = true;
        for (String e : transformerExceptions) if (name.startsWith(e)) transform = false;
        try {
            if (transform) for (IClassTransformer t : transformers) bytes = t.transform(name, name, bytes);
        } catch (Throwable t) {
            throw new ClassNotFoundException(name, t);
        }
        if (bytes == null) throw new ClassNotFoundException(name);
        // The class gets no code signers and no package with manifest data, unlike LaunchWrapper,
        // which reads both from the jar entry.
        return defineClass(name, bytes, 0, bytes.length, source == null ? null : new CodeSource(source, (CodeSigner[]) null));
    }

    private static byte[] read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
