import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Build step: runs the served jetifier-processor over the support-library AARs named in
 * aar-classpath.txt whose path contains one of the given markers, and writes the list again
 * with those entries pointing at the jetified copies.
 * Usage: java -cp CP tools/Jetify.java IN_LIST OUT_LIST OUT_DIR MARKER...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Path in = Path.of(args[0]);
        File outDir = new File(args[2]);
        // The output directory must exist before jetified copies are written into it.
        outDir.mkdirs();
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, true, false, null);
        List<String> entries = new ArrayList<>();
        // Trimming drops a trailing newline, so the last path is kept intact and can still be
        // opened.
        for (String path : Files.readString(in).trim().split(File.pathSeparator)) {
            for (int i = 3; i < args.length; i++) {
                if (path.contains(args[i])) {
                    File jetified = new File(outDir, new File(path).getName());
                    processor.transform2(Set.of(new FileMapping(new File(path), jetified)), true, false);
                    System.out.println("[jetify] " + path + " -> " + jetified);
                    path = jetified.getPath();
                    // Stop at the first matching marker so each AAR is transformed only once.
                    break;
                }
            }
            // Entries without a marker stay unchanged, and list order is kept.
            entries.add(path);
        }
        Files.writeString(Path.of(args[1]), String.join(File.pathSeparator, entries));
    }
}
