import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.core.type.JavaType;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Does what the Android Gradle plugin's android.enableJetifier=true does, with Google's own
 * jetifier-processor and its default support-library-to-androidx map. A single-file program:
 *
 *   java -cp <jetifier-processor and its dependencies> tools/Jetify.java aars <folder>
 *       rewrites in place every .aar in the folder whose classes or XML name android.support.*
 *   java -cp ... tools/Jetify.java sources <folder>
 *       rewrites android.support.* class names in the .java files under the folder
 * Several mode/folder pairs may follow one another.
 */
public class Jetify {
  private static final Config CONFIG = ConfigParser.INSTANCE.loadDefaultConfig();
  /** Old class name (slashes) -> new one, for the classes that androidx moved. */
  private static final Map<String, String> MOVED = new HashMap<>();
  private static final Pattern OLD_NAME =
      Pattern.compile("android[./](support|arch)([./][A-Za-z_$][A-Za-z0-9_$]*)+");

  static {
    for (Map.Entry<JavaType, JavaType> e : CONFIG.getTypesMap().getClassMappings().entrySet()) {
      if (!e.getKey().getFullName().equals(e.getValue().getFullName())) {
        MOVED.put(e.getKey().getFullName(), e.getValue().getFullName());
      }
    }
  }

  public static void main(String[] args) throws Exception {
    for (int i = 0; i + 1 < args.length; i += 2) {
      File dir = new File(args[i + 1]);
      if (args[i].equals("aars")) {
        jetifyAars(dir);
      } else if (args[i].equals("sources")) {
        jetifySources(dir.toPath());
      } else {
        throw new IllegalArgumentException("usage: Jetify (aars|sources <folder>)...");
      }
    }
  }

  private static void jetifyAars(File dir) throws IOException {
    File work = new File(dir, ".jetified");
    work.mkdirs();
    Set<FileMapping> mappings = new LinkedHashSet<>();
    File[] aars = dir.listFiles((d, name) -> name.endsWith(".aar"));
    for (File aar : aars == null ? new File[0] : aars) {
      File stamp = new File(work, aar.getName() + ".checked");
      if (stamp.exists() && stamp.lastModified() >= aar.lastModified()) continue;
      if (usesSupportLibrary(aar)) {
        mappings.add(new FileMapping(aar, new File(work, aar.getName())));
      } else {
        stamp.createNewFile();
      }
    }
    if (mappings.isEmpty()) return;
    Processor processor = Processor.Companion.createProcessor3(
        CONFIG,
        /* reversedMode= */ false,
        /* rewritingSupportLib= */ false,
        /* useFallbackIfTypeIsMissing= */ true,
        /* allowAmbiguousPackages= */ false,
        /* stripSignatures= */ true,
        /* dataBindingVersion= */ null);
    processor.transform2(mappings, /* copyUnmodifiedLibsAlso= */ true, false);
    for (FileMapping mapping : mappings) {
      Files.copy(mapping.getTo().toPath(), mapping.getFrom().toPath(), StandardCopyOption.REPLACE_EXISTING);
      new File(work, mapping.getFrom().getName() + ".checked").createNewFile();
      System.out.println("jetified " + mapping.getFrom().getName());
    }
  }

  /**
   * True if the AAR's classes.jar or any of its XML files name a support-library class that
   * androidx moved. (androidx itself keeps a few android.support.* names, such as
   * android.support.v4.media.*, which do not count.) AndroidX's own AARs are left alone, as
   * the Android Gradle plugin does: androidx.core still ships android.support.v4.app AIDL
   * classes that the map would move.
   */
  private static boolean usesSupportLibrary(File aar) throws IOException {
    try (ZipFile zip = new ZipFile(aar)) {
      ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
      if (manifest != null) {
        try (InputStream in = zip.getInputStream(manifest)) {
          String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
          if (text.contains("package=\"androidx.")) return false;
        }
      }
      for (ZipEntry entry : Collections.list(zip.entries())) {
        if (entry.getName().equals("classes.jar")) {
          try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
              if (e.getName().endsWith(".class") && mentionsSupport(jar)) return true;
            }
          }
        } else if (entry.getName().endsWith(".xml")) {
          try (InputStream in = zip.getInputStream(entry)) {
            if (mentionsSupport(in)) return true;
          }
        }
      }
    }
    return false;
  }

  private static boolean mentionsSupport(InputStream in) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    in.transferTo(bytes);
    Matcher m = OLD_NAME.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
    while (m.find()) {
      String name = m.group().replace('.', '/');
      for (String prefix = name; prefix.contains("/"); prefix = prefix.substring(0, prefix.lastIndexOf('/'))) {
        if (MOVED.containsKey(prefix) || MOVED.containsKey(prefix.replace('$', '/'))) return true;
      }
    }
    return false;
  }

  private static void jetifySources(Path root) throws IOException {
    Map<String, String> types = new HashMap<>();
    for (Map.Entry<JavaType, JavaType> e : CONFIG.getTypesMap().getClassMappings().entrySet()) {
      types.put(e.getKey().toDotNotation(), e.getValue().toDotNotation());
    }
    Pattern name = Pattern.compile("\\bandroid\\.(support|arch)(\\.[A-Za-z_][A-Za-z0-9_]*)+");
    List<Path> files;
    try (Stream<Path> walk = Files.walk(root)) {
      files = walk.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
    }
    for (Path file : files) {
      String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
      Matcher m = name.matcher(text);
      StringBuffer out = new StringBuffer();
      while (m.find()) {
        m.appendReplacement(out, Matcher.quoteReplacement(mapLongestPrefix(m.group(), types)));
      }
      m.appendTail(out);
      if (!out.toString().equals(text)) {
        Files.write(file, out.toString().getBytes(StandardCharsets.UTF_8));
      }
    }
  }

  /** android.support.v4.view.ViewPager.OnPageChangeListener -> androidx.viewpager.widget.ViewPager.OnPageChangeListener */
  private static String mapLongestPrefix(String dotted, Map<String, String> types) {
    for (String prefix = dotted; prefix.contains("."); prefix = prefix.substring(0, prefix.lastIndexOf('.'))) {
      String mapped = types.get(prefix);
      if (mapped != null) return mapped + dotted.substring(prefix.length());
    }
    return dotted;
  }
}
