// Stand-in for NeoForge's ModFileScanData: the annotations the loader found in a mod's classes.
package net.neoforged.neoforgespi.language;

import java.util.*;
import org.objectweb.asm.Type;

public class ModFileScanData {
    private final Set<AnnotationData> annotations = new LinkedHashSet<>();

    public Set<AnnotationData> getAnnotations() { return annotations; }

    public record AnnotationData(Type annotationType, Type clazz, String memberName, Map<String, Object> annotationData) {}
}
