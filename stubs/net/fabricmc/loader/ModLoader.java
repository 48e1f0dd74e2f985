// Stand-in for Fabric Loader: the system class loader, weaving the game's and the mod's classes through Mixin.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class ModLoader extends ClassLoader {
	static IMixinTransformer transformer;
	static JsonObject mod;

	public ModLoader(ClassLoader parent) { super(parent); }

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!name.startsWith("net.minecraft.") && !name.startsWith("com.galravan.")) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) return loaded;
			byte[] bytes = boot().transformClassBytes(name, name, bytes(name));
			return defineClass(name, bytes, 0, bytes.length);
		}
	}

	static byte[] bytes(String name) throws ClassNotFoundException {
		try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
			return in.readAllBytes();
		} catch (Exception e) {
			throw new ClassNotFoundException(name);
		}
	}

	/** Reads fabric.mod.json and boots Mixin with the configs it lists, once. */
	static synchronized IMixinTransformer boot() {
		if (transformer != null) return transformer;
		try {
			// Reads a single fabric.mod.json from the class path; Fabric Loader gathers one from
			// every mod.
			mod = new JsonParser().parse(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
			System.setProperty("mixin.service", ModMixinService.class.getName());
			MixinBootstrap.init();
			for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			return transformer;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Creates each main entrypoint that fabric.mod.json names and calls its onInitialize(). */
	public static List<ModInitializer> start() throws ReflectiveOperationException {
		boot();
		List<ModInitializer> started = new ArrayList<>();
		// Only the main array and only plain class-name strings are handled; Fabric Loader also
		// accepts object entries naming an adapter and Class::member references, which would fail
		// here.
		for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			ModInitializer entrypoint = (ModInitializer) Class.forName(name.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance();
			entrypoint.onInitialize();
			started.add(entrypoint);
		}
		return started;
	}
}
