// Stand-in for the game launcher's mixin loading, on the real sponge-mixin: the JVM's system class loader
// (-Djava.system.class.loader), which starts Mixin with the configs that classpath manifests name under
// MixinConfigs and defines each class of a classpath folder after Mixin's transformer. Library jars and
// its own classes are left to its parent.
package launcher;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinClassLoader extends ClassLoader {
	static {
		registerAsParallelCapable();
	}

	private IMixinTransformer transformer;

	public MixinClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) {
				return loaded;
			}
			URL url = getParent().getResource(name.replace('.', '/') + ".class");
			if (name.startsWith("launcher.") || url == null || !"file".equals(url.getProtocol())) {
				return super.loadClass(name, resolve);
			}
			byte[] bytes;
			try {
				bytes = transformer().transformClassBytes(name, name, Files.readAllBytes(Paths.get(url.toURI())));
			} catch (Exception e) {
				throw new ClassNotFoundException(name, e);
			}
			return defineClass(name, bytes, 0, bytes.length);
		}
	}

	private synchronized IMixinTransformer transformer() throws Exception {
		if (transformer == null) {
			MixinBootstrap.init();
			Enumeration<URL> manifests = getResources("META-INF/MANIFEST.MF");
			while (manifests.hasMoreElements()) {
				try (InputStream in = manifests.nextElement().openStream()) {
					String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
					for (String config : configs == null ? new String[0] : configs.split(",")) {
						Mixins.addConfiguration(config.trim());
					}
				}
			}
			// The launcher moves Mixin through its phases; the method for it is private.
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			transformer = ((LauncherService) MixinService.getService()).createTransformer();
		}
		return transformer;
	}
}
