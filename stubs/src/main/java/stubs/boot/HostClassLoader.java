// Stand-in for modlauncher: defines the game's and mods' classes, transformed by Mixin.
package stubs.boot;

import java.net.URL;
import java.nio.file.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class HostClassLoader extends ClassLoader {
    private static final String[] HOSTED = {"net.minecraft", "oreexcavation.", "top.theillusivec4.", "lanvatix.", "dortelio.", "stubs.host."};
    private static IMixinTransformer transformer;

    public HostClassLoader(ClassLoader parent) { super(parent); }

    static byte[] read(ClassLoader loader, String name) throws ClassNotFoundException {
        try {
            URL url = loader.getResource(name.replace('.', '/') + ".class");
            return url == null ? null : Files.readAllBytes(Paths.get(url.toURI()));
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        boolean hosted = false;
        for (String prefix : HOSTED) hosted |= name.startsWith(prefix);
        if (!hosted) return super.loadClass(name, resolve);
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) return loaded;
        if (transformer == null) transformer = MixinHost.boot();
        byte[] bytes = transformer.transformClassBytes(name, name, read(getParent(), name));
        if (bytes == null) throw new ClassNotFoundException(name);
        return defineClass(name, bytes, 0, bytes.length);
    }
}
