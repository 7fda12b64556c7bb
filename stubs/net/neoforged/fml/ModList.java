// Stand-in for NeoForge's ModList: loads a mod by scanning its package's classes on the class path, as the loader does.
package net.neoforged.fml;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.neoforged.neoforgespi.language.IModFileInfo;
import net.neoforged.neoforgespi.language.ModFileScanData;
import net.neoforged.neoforgespi.language.ModFileScanData.AnnotationData;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModFileScanData> mods = new LinkedHashMap<>();

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return mods.containsKey(modId); }
    public List<ModFileScanData> getAllScanData() { return List.copyOf(mods.values()); }

    public IModFileInfo getModFileById(String modId) {
        ModFileScanData data = mods.get(modId);
        return data == null ? null : () -> () -> data;
    }

    /** The host's part: scans every class under the mod's package and keeps the mod as loaded. */
    public void load(ModContainer container, String packageName) throws Exception {
        ModFileScanData data = new ModFileScanData();
        for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(packageName.replace('.', '/')))) {
            try (Stream<Path> files = Files.walk(Path.of(url.toURI()))) {
                for (Path file : files.filter(it -> it.toString().endsWith(".class")).toList()) {
                    ClassNode node = new ClassNode();
                    try (InputStream in = Files.newInputStream(file)) {
                        new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
                    }
                    Type clazz = Type.getObjectType(node.name);
                    scan(data, clazz, clazz.getClassName(), node.visibleAnnotations, node.invisibleAnnotations);
                    for (FieldNode field : node.fields) scan(data, clazz, field.name, field.visibleAnnotations, field.invisibleAnnotations);
                    for (MethodNode method : node.methods) scan(data, clazz, method.name, method.visibleAnnotations, method.invisibleAnnotations);
                }
            }
        }
        // A mod counts as loaded only after load ran for it, whereas NeoForge's list holds every
        // mod found at startup.
        mods.put(container.getModId(), data);
    }

    // One AnnotationData per annotation, with the values the class file holds (name, value, name, value...).
    @SafeVarargs
    private static void scan(ModFileScanData data, Type clazz, String memberName, List<AnnotationNode>... annotations) {
        for (List<AnnotationNode> list : annotations) {
            for (AnnotationNode annotation : list == null ? List.<AnnotationNode>of() : list) {
                Map<String, Object> values = new HashMap<>();
                // Values stay in ASM's raw form, an enum as a String array of descriptor and name,
                // unlike NeoForge's scan, which wraps enums in EnumHolder.
                for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
                    values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
                }
                data.getAnnotations().add(new AnnotationData(Type.getType(annotation.desc), clazz, memberName, values));
            }
        }
    }
}
