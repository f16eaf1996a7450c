import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build helper, run with the JDK's single-file source launcher by the Maven build (antrun):
 *   java -cp <jetifier-processor class path> src/build/Jetify.java IN_DIR OUT_DIR
 * Copies every *.aar under IN_DIR to the same place under OUT_DIR; libraries built against the old
 * support library (android.support.*) are rewritten to AndroidX on the way, as Gradle's Jetifier does.
 * AndroidX and Material artifacts (file names start with the groupId) are copied unchanged, as they are
 * AndroidX already. Outputs newer than their input are left alone.
 */
public class Jetify {
    public static void main(String[] args) throws IOException {
        Path in = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        List<Path> aars;
        try (Stream<Path> s = Files.walk(in)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList());
        }
        Set<FileMapping> todo = new LinkedHashSet<>();
        for (Path aar : aars) {
            Path target = out.resolve(in.relativize(aar));
            if (Files.exists(target) && Files.getLastModifiedTime(target).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
                continue;
            }
            Files.createDirectories(target.getParent());
            String name = aar.getFileName().toString();
            if (name.startsWith("androidx.") || name.startsWith("com.google.android.material.")) {
                Files.copy(aar, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                continue;
            }
            Files.deleteIfExists(target);
            todo.add(new FileMapping(aar.toFile(), target.toFile()));
        }
        if (todo.isEmpty()) {
            return;
        }
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // reversedMode=false, rewritingSupportLib=false, useFallbackIfTypeIsMissing=true,
        // allowAmbiguousPackages=false, stripSignatures=true, dataBindingVersion=null
        @SuppressWarnings("deprecation")
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
        // copyUnmodifiedLibsAlso=true, skipLibsWithAndroidXReferences=true
        processor.transform2(todo, true, true);
        for (FileMapping m : todo) {
            if (!m.getTo().exists()) { // a library the processor chose not to write: take it as it is
                Files.copy(m.getFrom().toPath(), m.getTo().toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        System.out.println("Jetify: processed " + todo.size() + " AAR(s) into " + out);
    }
}
