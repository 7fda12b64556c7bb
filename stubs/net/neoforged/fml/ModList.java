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
import org.objectweb.asm.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModFileScanData> mods = new LinkedHashMap<>();

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return mods.containsKey(modId); }
    public List<ModFileScanData> getAllScanData() { return new ArrayList<>(mods.values()); }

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
                    try (InputStream in = Files.newInputStream(file)) {
                        new ClassReader(in).accept(new Scanner(data.getAnnotations()), ClassReader.SKIP_CODE);
                    }
                }
            }
        }
        mods.put(container.getModId(), data);
    }

    // One AnnotationData per annotation on the class, its fields and its methods, with the values written out.
    private static class Scanner extends ClassVisitor {
        private final Set<AnnotationData> found;
        private Type clazz;

        Scanner(Set<AnnotationData> found) { super(Opcodes.ASM9); this.found = found; }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            clazz = Type.getObjectType(name);
        }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            return annotation(descriptor, clazz.getClassName());
        }

        @Override
        public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
            return new FieldVisitor(Opcodes.ASM9) {
                @Override public AnnotationVisitor visitAnnotation(String annotation, boolean visible) { return annotation(annotation, name); }
            };
        }

        @Override
        public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
            return new MethodVisitor(Opcodes.ASM9) {
                @Override public AnnotationVisitor visitAnnotation(String annotation, boolean visible) { return annotation(annotation, name); }
            };
        }

        private AnnotationVisitor annotation(String descriptor, String memberName) {
            Map<String, Object> values = new HashMap<>();
            return new AnnotationVisitor(Opcodes.ASM9) {
                @Override public void visit(String name, Object value) { values.put(name, value); }
                @Override public void visitEnd() { found.add(new AnnotationData(Type.getType(descriptor), clazz, memberName, values)); }
            };
        }
    }
}
