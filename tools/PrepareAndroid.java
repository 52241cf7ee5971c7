/*
 * Prepares Android libraries and resources for a plain JDK build and Robolectric tests, in a fixed
 * order of steps inside main. Later steps read static state that earlier steps fill: the framework
 * names in fwPublic and fwAll and the macros must be complete before any library res is filtered,
 * and filtering fills compatAttrs, which is written out only after every library is done. A single
 * aapt run links the app's res with all filtered library folders. Its R.txt is then the single
 * source of ids for each library's R class. When the app's public.xml pins attr to a type id above
 * 0x01, the app res are linked with the two ids swapped, and TypeIdSwap swaps them back in the
 * compiled apk.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by exec-maven-plugin (generate-sources), as a JDK single-file program
 * (`java tools/PrepareAndroid.java <basedir>`), so it needs nothing but the JDK and Debian's aapt.
 *
 * 1. Unzips every AAR that maven-dependency-plugin copied to target/aar-files/{main,test};
 *    puts classes.jar (and libs/*.jar) contents into target/classes (main) or
 *    target/test-classes (test), so javac/kotlinc/surefire see them.
 * 2. Copies each AAR's res/ to target/aar-res/NAME, rewriting what aapt (v1, API 29) rejects.
 * 3. Runs aapt: R.java for the app and every library package, plus target/resources.ap_.
 * 4. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
 */
public class PrepareAndroid {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  /**
   * Groups: 1 is @ or ?, 2 an optional * for a private reference, 3 an optional type, 4 the name;
   * "?android:attr/colorAccent" gives type "attr" and name "colorAccent", while
   * "?android:textColorPrimary" leaves group 3 null.
   */
  static final Pattern REF = Pattern.compile("([@?])(\\*?)android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * The lookahead counts -vNN only as a whole qualifier, so "values-v31" gives 31 and
   * "drawable-v21-night" gives 21.
   */
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");
  /**
   * Format list given to each android_X attr written from compatAttrs, so the attr takes whatever
   * value a library style assigns to it.
   */
  static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";

  /**
   * Set once at the start of main; every other method resolves its paths against them.
   */
  static Path base, target;
  static Set<String> fwPublic = new HashSet<>(); // "attr/lStar", "style/Theme.Material", ...
  /**
   * Every framework "type/name", public or not; private (*) references and ids are checked against
   * it.
   */
  static Set<String> fwAll = new HashSet<>();
  /**
   * Macro name to body text; collectMacros runs over the AARs in sorted order, so a later AAR
   * overwrites an earlier one's macro with the same name.
   */
  static Map<String, String> macros = new HashMap<>();
  static Set<String> compatAttrs = new TreeSet<>(); // unknown android:X attrs in styleables -> app attr android_X
  /**
   * Both aapt's --max-res-version and the cutoff filterResTree uses to skip -vNN folders above it.
   */
  static int maxRes = 29;

  public static void main(String[] args) throws Exception {
    // args[0] is the project folder (default "."), and the optional args[1] replaces the default
    // target folder.
    base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
    target = args.length > 1 ? Paths.get(args[1]).toAbsolutePath().normalize() : base.resolve("target");
    String aapt = "aapt";
    Path fw = Paths.get("/usr/share/android-framework-res/framework-res.apk");
    List<String> priority = List.of("material", "appcompat"); // linked first
    if (!Files.isRegularFile(fw)) fail("missing " + fw + " (apt-get install aapt android-framework-res)");
    // Only failing to start aapt stops the build here; the exit code of "aapt version" is not
    // checked.
    try { new ProcessBuilder(aapt, "version").redirectErrorStream(true).start().waitFor(); }
    catch (IOException e) { fail("cannot run " + aapt + " (apt-get install aapt android-framework-res)"); }

    // 1. unpack AARs
    List<Path> mainAars = unpackAll(target.resolve("aar-files/main"), target.resolve("aars"), target.resolve("classes"));
    // Test AARs add only their classes; the returned folders are dropped, so their res are never
    // linked.
    unpackAll(target.resolve("aar-files/test"), target.resolve("test-aars"), target.resolve("test-classes"));

    // 2. framework names + macros, then filtered copies of library res
    for (String line : run(List.of(aapt, "dump", "resources", fw.toString()), null).split("\n")) {
      // Captures the "type/name" of each spec line and its hex flags.
      Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+/[^:]+): flags=0x([0-9a-f]+)").matcher(line);
      if (m.find()) {
        fwAll.add(m.group(1));
        // Entries whose flags have bit 0x40000000 set go to fwPublic as well; every matched entry
        // goes to fwAll.
        if ((Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) fwPublic.add(m.group(1));
      }
    }
    // Rank by name prefix, then by name: "material-…" ranks 0, "appcompat-…" 1 and "activity-…" 2.
    // This order decides the -S order and which macro wins.
    mainAars.sort(Comparator.comparing((Path p) -> {
      String n = p.getFileName().toString();
      for (int i = 0; i < priority.size(); i++) if (n.startsWith(priority.get(i) + "-")) return i;
      return priority.size();
    }).thenComparing(p -> p.getFileName().toString()));
    // Macros are gathered from every AAR before any is filtered, so a macro used in one library
    // but defined in another still expands.
    for (Path aar : mainAars) collectMacros(aar.resolve("res"));
    Path aarRes = target.resolve("aar-res");
    // Rebuilt from scratch each run, so no folder is left behind from an AAR that is no longer a
    // dependency.
    deleteTree(aarRes);
    List<String> resDirs = new ArrayList<>();
    List<String> packages = new ArrayList<>();
    for (Path aar : mainAars) {
      String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
      Path res = aar.resolve("res");
      // A library gets an R class only with a non-empty R.txt and a manifest package; res folders
      // are linked whether or not it has symbols.
      boolean hasSymbols = Files.exists(aar.resolve("R.txt")) && Files.size(aar.resolve("R.txt")) > 0;
      if (hasSymbols && pkg != null) packages.add(pkg);
      // countFiles counts regular files only, so a res folder holding just empty folders adds no
      // -S entry.
      if (Files.isDirectory(res) && countFiles(res) > 0) {
        Path out = aarRes.resolve(aar.getFileName().toString());
        filterResTree(res, out);
        resDirs.add(out.toString());
      }
    }
    // Written after the loop because filterValues adds to compatAttrs while filtering; e.g. <attr
    // name="android_foo" format="reference|…"/>, in a folder linked after all library res.
    if (!compatAttrs.isEmpty()) {
      Path f = aarRes.resolve("_compat/values/compat_attrs.xml");
      Files.createDirectories(f.getParent());
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String a : compatAttrs)
        sb.append("  <attr name=\"android_").append(a).append("\" format=\"").append(ANY_FORMAT).append("\"/>\n");
      Files.writeString(f, sb.append("</resources>\n"));
      resDirs.add(aarRes.resolve("_compat").toString());
    }

    // 3. aapt
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    String appPkg = manifestPackage(manifest);
    Path gen = target.resolve("generated-sources/aapt");
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = target.resolve("resources.ap_");
    // -m with -J writes R.java into gen, -F writes the linked apk, and --output-text-symbols makes
    // aapt write target/R.txt, which the steps below read.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--max-res-version", String.valueOf(maxRes), "--no-version-vectors",
        "-M", manifest.toString(), "-I", fw.toString(), "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", target.toString()));
    Path appRes = base.resolve("src/main/res");
    // aapt (v1) insists on attr being type 0x01 ("First type is not attr!"). If public.xml pins attr elsewhere
    // (aapt2 numbering: anim 0x01, attr 0x03), link with types 0x01 and that id swapped, then swap them back
    // in the apk (resources.arsc + binary XML) and in R.txt.
    int attrType = pinnedAttrType(appRes.resolve("values/public.xml"));
    // attrType is 0 when public.xml is missing or pins no attr, and 1 needs no swap; only a higher
    // type id takes this path.
    if (attrType > 1) {
      // The app res are copied, so only the copy's public.xml is rewritten and the source tree
      // stays as it is.
      Path swapped = target.resolve("app-res");
      deleteTree(swapped);
      copyTree(appRes, swapped);
      Path pub = swapped.resolve("values/public.xml");
      Files.writeString(pub, swapTypeIdsInText(Files.readString(pub), attrType));
      appRes = swapped;
    }
    // The app's res come first among the -S folders, then the library folders in sorted AAR order.
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
    Path assets = target.resolve("assets");
    // Packed before aapt runs, since -A adds this folder to the apk.
    packAssets(assets);
    cmd.add("-A"); cmd.add(assets.toString());
    // The app's own package never gets a library R below; the loop also skips it by name.
    packages.remove(appPkg);
    // aapt's combined output goes to aapt-output.txt; a non-zero exit stops the build inside run.
    run(cmd, target.resolve("aapt-output.txt"));
    if (attrType > 1) {
      // Swaps type 0x01 and attrType back in the apk, so the linked ids match the ones public.xml
      // pins.
      TypeIdSwap.swapApk(apk, 1, attrType);
      Path rtxt = target.resolve("R.txt");
      Files.writeString(rtxt, swapTypeIdsInText(Files.readString(rtxt), attrType));
      // aapt's own R.java has the pre-swap ids: regenerate the app R from R.txt
      writeLibraryR(appPkg, rtxt, readSymbols(rtxt), gen);
    }
    // aapt --extra-packages would write the full R (~2 MB) once per library; instead each library gets an
    // R holding only the symbols of its own R.txt, with the ids aapt assigned (read back from target/R.txt).
    Map<String, String[]> symbols = readSymbols(target.resolve("R.txt"));
    // The symbols were read after the swap, so every library R gets the final ids.
    for (Path aar : mainAars) {
      String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
      // Skips AARs without a manifest package, the app's package, and packages dropped above for
      // having no symbols.
      if (pkg == null || pkg.equals(appPkg) || !packages.contains(pkg)) continue;
      writeLibraryR(pkg, aar.resolve("R.txt"), symbols, gen);
    }

    // 4. Robolectric build-system properties
    Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
    // Written under test-classes, so the file is on the test classpath.
    Files.createDirectories(props.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", manifest.toString());
    p.setProperty("android_resource_apk", apk.toString());
    p.setProperty("android_merged_assets", assets.toString());
    p.setProperty("android_custom_package", appPkg);
    // Properties.store escapes the path values as the properties format needs.
    try (Writer w = Files.newBufferedWriter(props)) { p.store(w, "written by tools/PrepareAndroid.java"); }
  }

  static int pinnedAttrType(Path publicXml) throws IOException {
    if (!Files.exists(publicXml)) return 0;
    // Only the first attr entry counts, and only where type comes before id in the same tag;
    // id="0x7f030000" gives 3.
    Matcher m = Pattern.compile("type=\"attr\"[^>]*id=\"0x7f([0-9a-fA-F]{2})").matcher(Files.readString(publicXml));
    return m.find() ? Integer.parseInt(m.group(1), 16) : 0;
  }

  /** swaps type bytes 0x01 and t in every 0x7fTTEEEE literal of a text */
  static String swapTypeIdsInText(String s, int t) {
    Matcher m = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})").matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      int ty = Integer.parseInt(m.group(1), 16);
      // With t = 3: 0x7f010005 becomes 0x7f030005, 0x7f030002 becomes 0x7f010002, and 0x7f020001
      // stays.
      int nt = ty == 1 ? t : ty == t ? 1 : ty;
      m.appendReplacement(sb, String.format("0x7f%02x%s", nt, m.group(2)));
    }
    return m.appendTail(sb).toString();
  }

  /**
   * Files.walk lists a folder before its contents, so each folder exists before its files are
   * copied; Files.copy throws if a file already exists, so callers delete the destination first.
   */
  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        Path q = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(q); else Files.copy(p, q);
      }
    }
  }

  /** "type name" -> {javaType, value} from an aapt R.txt */
  static Map<String, String[]> readSymbols(Path rtxt) throws IOException {
    Map<String, String[]> m = new HashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      // The limit of 4 keeps an int[] value whole: "int[] styleable Foo { 0x7f010000, 0x7f010001
      // }" gives key "styleable Foo" and value "{ 0x7f010000, 0x7f010001 }".
      String[] f = line.split(" ", 4);
      // Lines with fewer than four fields are skipped, and a repeated key keeps the last line's
      // value.
      if (f.length == 4) m.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
    }
    return m;
  }

  /**
   * Field names come from the library's own R.txt and values from symbols, the ids aapt assigned
   * across the whole link. Nested classes are ordered by type name; fields keep R.txt order.
   */
  static void writeLibraryR(String pkg, Path rtxt, Map<String, String[]> symbols, Path gen) throws IOException {
    Map<String, StringBuilder> byType = new TreeMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      String[] f = line.split(" ", 4);
      if (f.length < 3) continue;
      String[] sym = symbols.get(f[1] + " " + f[2]);
      // Any type other than int[] becomes int.
      String javaType = f[0].equals("int[]") ? "int[]" : "int";
      String value;
      // A symbol the link did not produce gets 0, or an empty array for int[].
      if (sym != null) value = sym[1];
      else value = javaType.equals("int[]") ? "{ }" : "0";
      byType.computeIfAbsent(f[1], k -> new StringBuilder())
          .append("    public static final ").append(javaType).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
    }
    StringBuilder sb = new StringBuilder("/* generated by tools/PrepareAndroid.java from R.txt */\npackage " + pkg + ";\n\npublic final class R {\n");
    byType.forEach((t, body) -> sb.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
    // Writes to the same path as aapt's R.java for that package and replaces it, which is how the
    // app's R gets the swapped ids.
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.append("}\n"));
  }

  // ---------------------------------------------------------------- AARs
  static List<Path> unpackAll(Path aarDir, Path outDir, Path classesDir) throws IOException {
    // Returns the unpacked folders of every .aar in name order, or an empty list when the folder
    // does not exist.
    List<Path> result = new ArrayList<>();
    if (!Files.isDirectory(aarDir)) return result;
    Files.createDirectories(classesDir);
    try (Stream<Path> s = Files.list(aarDir)) {
      for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = outDir.resolve(name);
        Path stamp = dir.resolve(".unpacked");
        // Unpacks again when there is no stamp or the stamp is older than the AAR file, after
        // clearing the old folder.
        if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
          deleteTree(dir);
          unzip(aar, dir);
          for (Path jar : jarsIn(dir)) unzip(jar, classesDir);
          Files.writeString(stamp, "");
        } else if (!Files.exists(classesDir.resolve(".aar-classes-" + name))) {
          // The unpacked folder is current but this classes folder has no marker for the AAR (e.g.
          // it was cleaned), so only the jars are extracted again.
          for (Path jar : jarsIn(dir)) unzip(jar, classesDir);
        }
        // The marker is rewritten on every path, so the next run skips extraction while classesDir
        // keeps it.
        Files.writeString(classesDir.resolve(".aar-classes-" + name), "");
        result.add(dir);
      }
    }
    return result;
  }

  static List<Path> jarsIn(Path dir) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    if (Files.isDirectory(dir.resolve("libs")))
      try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
    return jars;
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        // Manifests are skipped, so the many jars extracted into one classes folder do not
        // overwrite each other's manifest.
        if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
        Path out = dest.resolve(e.getName()).normalize();
        // Any entry whose normalized path falls outside dest stops the unzip with an IOException.
        if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** The app's assets: cli.jar from stubs/chunker-cli and rootfs.zip packed from stubs/rootfs (the runtime's stand-in). */
  static void packAssets(Path assets) throws Exception {
    deleteTree(assets);
    Files.createDirectories(assets);
    // The maven command and local repository come from the mvn and maven.repo.local system
    // properties, falling back to "mvn" and ~/.m2/repository; the build log goes to cli-build.txt.
    Path cliPom = base.resolve("stubs/chunker-cli/pom.xml");
    if (Files.isRegularFile(cliPom))
      run(List.of(System.getProperty("mvn", "mvn"), "-q", "-f", cliPom.toString(),
          "-Dmaven.repo.local=" + System.getProperty("maven.repo.local", System.getProperty("user.home") + "/.m2/repository"),
          "package"), target.resolve("cli-build.txt"));
    Path cli = base.resolve("stubs/chunker-cli/target/cli.jar");
    // With no pom or no built jar, the assets simply lack cli.jar and the build goes on.
    if (Files.isRegularFile(cli)) Files.copy(cli, assets.resolve("cli.jar"));
    Path rootfs = base.resolve("stubs/rootfs");
    // Without stubs/rootfs, no rootfs.zip is written.
    if (!Files.isDirectory(rootfs)) return;
    try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(assets.resolve("rootfs.zip")));
         Stream<Path> files = Files.walk(rootfs)) {
      // Sorted entries with forward-slash names give the same archive on every run and operating
      // system.
      for (Path f : files.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
        zip.putNextEntry(new ZipEntry(rootfs.relativize(f).toString().replace('\\', '/')));
        Files.copy(f, zip);
        zip.closeEntry();
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    // A text search, not an XML parse: the first package="…" in the file wins; null when the file
    // is missing or has no match.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  // ---------------------------------------------------------------- resource filtering
  static void collectMacros(Path res) throws Exception {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.list(res)) {
      // Only values* folders can hold macros.
      for (Path dir : s.filter(p -> p.getFileName().toString().startsWith("values")).collect(Collectors.toList()))
        try (Stream<Path> f = Files.list(dir)) {
          for (Path x : f.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
            String text = Files.readString(x);
            // Files whose text has no "<macro" are skipped without being parsed.
            if (!text.contains("<macro")) continue;
            NodeList nl = parse(x).getElementsByTagName("macro");
            for (int i = 0; i < nl.getLength(); i++) {
              Element e = (Element) nl.item(i);
              macros.put(e.getAttribute("name"), e.getTextContent().trim());
            }
          }
        }
    }
  }

  static void filterResTree(Path res, Path out) throws Exception {
    try (Stream<Path> s = Files.list(res)) {
      for (Path dir : s.sorted().collect(Collectors.toList())) {
        String dn = dir.getFileName().toString();
        Matcher vm = VERSION_QUALIFIER.matcher(dn);
        // Whole folders above maxRes are dropped: "values-v31" is skipped while "values-v29" and
        // "values" are kept.
        if (vm.find() && Integer.parseInt(vm.group(1)) > maxRes) continue;
        Path od = out.resolve(dn);
        Files.createDirectories(od);
        try (Stream<Path> f = Files.list(dir)) {
          for (Path file : f.sorted().collect(Collectors.toList())) {
            Path of = od.resolve(file.getFileName().toString());
            // Non-XML files, such as images, are copied unchanged.
            if (!file.toString().endsWith(".xml")) { Files.copy(file, of); continue; }
            Document doc = parse(file);
            // values folders hold resource definitions and get filterValues; all other XML is
            // walked as element trees by filterXml.
            boolean changed = dn.startsWith("values") ? filterValues(doc) : filterXml(doc.getDocumentElement());
            // Unchanged files are copied byte for byte, so only files that needed rewriting lose
            // their original formatting.
            if (changed) write(doc, of); else Files.copy(file, of);
          }
        }
      }
    }
  }

  /** returns null if the string references only resources aapt can resolve, else the bad reference */
  static String unknownRef(String s) {
    Matcher m = REF.matcher(s);
    while (m.find()) {
      // A reference without a type is an attr, so "?android:textColorPrimary" is looked up as
      // "attr/textColorPrimary".
      String type = m.group(3) != null ? m.group(3) : "attr";
      String key = type + "/" + m.group(4);
      boolean priv = !m.group(2).isEmpty();
      // Public references must be in fwPublic and private (*) ones in fwAll; ids are accepted when
      // in fwAll even if not public.
      if (!(priv ? fwAll : fwPublic).contains(key) && !(type.equals("id") && fwAll.contains(key))) return key;
    }
    return null;
  }

  static String expandMacros(String s) {
    // Repeats up to 10 passes, so macros whose bodies name other macros are expanded; anything
    // still left after 10 passes stays in the text.
    for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String body = macros.get(m.group(1));
        // An unknown macro throws, which stops the whole build.
        if (body == null) throw new IllegalStateException("unknown macro " + m.group(1));
        // quoteReplacement keeps $ and \ in a macro body literal instead of reading them as group
        // references.
        m.appendReplacement(sb, Matcher.quoteReplacement(body));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  static boolean filterValues(Document doc) {
    boolean changed = false;
    Element root = doc.getDocumentElement();
    // children() returns a snapshot list, so removing or replacing elements below does not disturb
    // the loop.
    for (Element e : children(root)) {
      String tag = e.getTagName();
      // macro elements are dropped once their bodies are in the macros map, since their uses are
      // expanded in place.
      if (tag.equals("macro")) { root.removeChild(e); changed = true; continue; }
      if (tag.equals("id")) { // aapt2-only shorthand
        Element item = doc.createElement("item");
        item.setAttribute("type", "id");
        item.setAttribute("name", e.getAttribute("name"));
        root.replaceChild(item, e); changed = true; continue;
      }
      if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) { // aapt1 wants fractions as <item type=dimen>
        Element item = doc.createElement("item");
        item.setAttribute("type", "dimen");
        item.setAttribute("name", e.getAttribute("name"));
        item.setTextContent(e.getTextContent().trim());
        root.replaceChild(item, e); changed = true; continue;
      }
      if (tag.equals("declare-styleable")) {
        for (Element a : children(e)) {
          String n = a.getAttribute("name");
          if (!n.startsWith("android:")) continue;
          // A styleable's android: entry only refers to the framework attr, so any format on it is
          // removed.
          if (a.hasAttribute("format")) { a.removeAttribute("format"); changed = true; }
          String an = n.substring(8);
          // A framework attr that is not public, e.g. android:foo, becomes the app attr
          // android_foo, which main declares from compatAttrs.
          if (!fwPublic.contains("attr/" + an)) {
            compatAttrs.add(an);
            a.setAttribute("name", "android_" + an);
            changed = true;
          }
        }
        continue;
      }
      if (tag.equals("style")) {
        String parent = e.getAttribute("parent");
        // The shorthand parent "android:Theme.X" is turned into "@android:style/Theme.X" only for
        // the lookup; a parent without android: is never removed.
        String pr = parent.startsWith("android:") ? "@android:style/" + parent.substring(8) : parent;
        if (pr.contains("android:") && unknownRef(pr) != null) {
          e.removeAttribute("parent"); changed = true;
        }
        for (Element item : children(e)) {
          String n = item.getAttribute("name");
          String text = item.getTextContent();
          // A style item is dropped when it sets a non-public framework attr, or its value refers
          // to a framework resource unknownRef rejects.
          String bad = n.startsWith("android:") && !fwPublic.contains("attr/" + n.substring(8)) ? "attr/" + n.substring(8) : null;
          if (bad == null && text.contains("android:")) bad = unknownRef(text);
          if (bad != null) { e.removeChild(item); changed = true; continue; }
          if (text.contains("@macro/")) { item.setTextContent(expandMacros(text)); changed = true; }
        }
        continue;
      }
      // attr definitions are kept as they are.
      if (tag.equals("attr")) continue;
      String text = e.getTextContent();
      // Any other element whose text refers to an unknown framework resource is removed whole.
      if (text.contains("android:") && unknownRef(text) != null) {
        root.removeChild(e); changed = true; continue;
      }
      // Expanded only when there are no child elements, since setTextContent would replace them.
      if (text.contains("@macro/") && e.getElementsByTagName("*").getLength() == 0) {
        e.setTextContent(expandMacros(text)); changed = true;
      }
    }
    return changed;
  }

  static boolean filterXml(Element e) {
    boolean changed = false;
    NamedNodeMap attrs = e.getAttributes();
    // Walks backwards because removing an attribute shifts the indices of the ones after it.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      // Needs the namespace-aware parse; android-namespace attributes that are not public
      // framework attrs are removed.
      if (ANDROID_NS.equals(a.getNamespaceURI()) && !fwPublic.contains("attr/" + a.getLocalName())) {
        e.removeAttributeNode(a); changed = true; continue;
      }
      String v = a.getValue();
      if (v.contains("android:") && unknownRef(v) != null) {
        e.removeAttributeNode(a); changed = true; continue;
      }
      if (v.contains("@macro/")) { v = expandMacros(v); a.setValue(v); changed = true; }
      // "@id/x" becomes "@+id/x", so the id is declared where it is used when no values file
      // declares it.
      if (v.startsWith("@id/")) { a.setValue("@+id/" + v.substring(4)); changed = true; }
    }
    // |= makes a change anywhere in the subtree mark the file as changed.
    for (Element c : children(e)) changed |= filterXml(c);
    return changed;
  }

  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static Document parse(Path f) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // Without namespace awareness, getNamespaceURI and getLocalName in filterXml would return
    // null.
    dbf.setNamespaceAware(true);
    return dbf.newDocumentBuilder().parse(f.toFile());
  }

  static void write(Document doc, Path f) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream os = Files.newOutputStream(f)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
  }

  // ---------------------------------------------------------------- misc
  static String run(List<String> cmd, Path log) throws Exception {
    // stderr is merged into stdout, so one stream carries all output.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All output is read before waiting, so a child that fills the pipe cannot block while nothing
    // drains it.
    byte[] out = p.getInputStream().readAllBytes();
    int rc = p.waitFor();
    String s = new String(out, StandardCharsets.UTF_8);
    if (log != null) Files.writeString(log, s);
    // On a non-zero exit the output is echoed to stderr and the program exits; otherwise the text
    // is returned, e.g. for the framework dump.
    if (rc != 0) { System.err.println(s); fail(cmd.get(0) + " " + cmd.get(1) + " failed with exit code " + rc); }
    return s;
  }

  static long countFiles(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.filter(Files::isRegularFile).count(); }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      // Reverse order deletes a folder's contents before the folder itself.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static void fail(String msg) {
    System.err.println("[PrepareAndroid] ERROR: " + msg);
    // Exits with code 1, so nothing after a fail call runs.
    System.exit(1);
  }
}

/** Swaps two type ids of package 0x7f in a compiled resources apk (resources.arsc and binary XML files). */
class TypeIdSwap {
  /**
   * Set by swapApk and read by id(), table() and xml(), so they hold the pair of the last swap
   * started.
   */
  static int a, b;

  static void swapApk(Path apk, int typeA, int typeB) throws IOException {
    a = typeA; b = typeB;
    // The new archive is built next to the apk and then moved over it, so the apk is read and
    // written as separate files.
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    try (ZipFile zf = new ZipFile(apk.toFile());
         ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e : Collections.list(zf.entries())) {
        byte[] data;
        try (InputStream in = zf.getInputStream(e)) { data = in.readAllBytes(); }
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // resources.arsc goes through table(); other .xml entries whose first chunk type is 0x0003
        // go through xml(); the rest are copied unchanged.
        if (e.getName().equals("resources.arsc")) table(buf);
        else if (e.getName().endsWith(".xml") && data.length > 8 && buf.getShort(0) == 0x0003) xml(buf);
        ZipEntry n = new ZipEntry(e.getName());
        n.setMethod(e.getMethod());
        // ZipOutputStream needs size, compressed size and CRC set before a STORED entry is
        // written; DEFLATED entries get them computed.
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(data);
          n.setSize(data.length);
          n.setCompressedSize(data.length);
          n.setCrc(crc.getValue());
        }
        out.putNextEntry(n);
        out.write(data);
        out.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
  }

  static int id(int v) {
    if ((v >>> 24) != 0x7f) return v;
    int t = (v >>> 16) & 0xff;
    int nt = t == a ? b : t == b ? a : t;
    // With a = 1, b = 3: 0x7f030010 becomes 0x7f010010; ids of other packages, like 0x01010000,
    // stay as they are.
    return (v & 0xff00ffff) | (nt << 16);
  }

  /** Res_value at off: size(2) res0(1) dataType(1) data(4) */
  static void value(java.nio.ByteBuffer buf, int off) {
    int type = buf.get(off + 3) & 0xff;
    // Only values of these four data types have their data passed through id(); other types keep
    // their data.
    if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) buf.putInt(off + 4, id(buf.getInt(off + 4)));
  }

  static void table(java.nio.ByteBuffer buf) {
    // Starts right after the table header, whose size sits at offset 2, and steps from chunk to
    // chunk by each chunk's size.
    int pos = buf.getShort(2) & 0xffff;
    while (pos < buf.limit()) {
      int type = buf.getShort(pos) & 0xffff, size = buf.getInt(pos + 4);
      if (type == 0x0200) pkg(buf, pos);
      pos += size;
    }
  }

  static void pkg(java.nio.ByteBuffer buf, int start) {
    // Only the package whose id is 0x7f is touched.
    if (buf.getInt(start + 8) != 0x7f) return;
    int headerSize = buf.getShort(start + 2) & 0xffff, end = start + buf.getInt(start + 4);
    // type string pool: string index = type id - 1, so swap the two offsets
    int pool = start + buf.getInt(start + 8 + 4 + 256);
    // The offset read above skips the 4-byte id and 256-byte name field to reach the type string
    // pool.
    int poolHeader = buf.getShort(pool + 2) & 0xffff, count = buf.getInt(pool + 8);
    // Both type ids must have a string in the pool; otherwise the build stops.
    if (Math.max(a, b) > count) throw new IllegalStateException("type string pool has only " + count + " entries");
    // With a = 1, b = 3 the offsets at pool indexes 0 and 2 are swapped.
    int oa = pool + poolHeader + 4 * (a - 1), ob = pool + poolHeader + 4 * (b - 1);
    int t = buf.getInt(oa); buf.putInt(oa, buf.getInt(ob)); buf.putInt(ob, t);
    for (int pos = start + headerSize; pos < end; ) {
      int type = buf.getShort(pos) & 0xffff, hs = buf.getShort(pos + 2) & 0xffff, size = buf.getInt(pos + 4);
      // Both kinds of chunk carry their type id byte at offset 8, so each has it swapped.
      if (type == 0x0202 || type == 0x0201) {
        int tid = buf.get(pos + 8) & 0xff;
        buf.put(pos + 8, (byte) (tid == a ? b : tid == b ? a : tid));
      }
      if (type == 0x0201) {
        int flags = buf.get(pos + 9) & 0xff;
        if ((flags & 0x03) != 0) throw new IllegalStateException("sparse/offset16 type chunks not supported");
        int entryCount = buf.getInt(pos + 12), entriesStart = buf.getInt(pos + 16);
        for (int i = 0; i < entryCount; i++) {
          // Entry offsets follow the chunk header; -1 marks an entry index with no value in this
          // configuration.
          int off = buf.getInt(pos + hs + 4 * i);
          if (off == -1) continue;
          // Entry offsets count from entriesStart, not from the offset array.
          int e = pos + entriesStart + off;
          int esize = buf.getShort(e) & 0xffff, eflags = buf.getShort(e + 2) & 0xffff;
          if ((eflags & 0x0001) != 0) { // map entry: parent(4) count(4), then count x (name(4) Res_value(8))
            buf.putInt(e + 8, id(buf.getInt(e + 8)));
            int n = buf.getInt(e + 12);
            // Map items start after the entry's header (esize bytes) and are 12 bytes each.
            for (int k = 0, m = e + esize; k < n; k++, m += 12) {
              buf.putInt(m, id(buf.getInt(m)));
              value(buf, m + 4);
            }
          } else {
            // A simple entry's Res_value follows its header directly.
            value(buf, e + esize);
          }
        }
      }
      pos += size;
    }
  }

  static void xml(java.nio.ByteBuffer buf) {
    // Starts after the XML file header and walks the chunks by their sizes.
    int pos = buf.getShort(2) & 0xffff;
    while (pos < buf.limit()) {
      int type = buf.getShort(pos) & 0xffff, hs = buf.getShort(pos + 2) & 0xffff, size = buf.getInt(pos + 4);
      if (type == 0x0180) { // resource map
        // Every 4-byte slot of the resource map is a resource id.
        for (int p = pos + hs; p < pos + size; p += 4) buf.putInt(p, id(buf.getInt(p)));
      } else if (type == 0x0102) { // start element: attrExt after the node header
        int ext = pos + hs;
        int attrStart = buf.getShort(ext + 8) & 0xffff, attrSize = buf.getShort(ext + 10) & 0xffff;
        int attrCount = buf.getShort(ext + 12) & 0xffff;
        // Each attribute record is attrSize bytes from attrStart; its typed value sits 12 bytes
        // into the record.
        for (int i = 0; i < attrCount; i++) value(buf, ext + attrStart + i * attrSize + 12);
      } else if (type == 0x0104) { // CDATA
        // The CDATA typed value follows the 4-byte data field after the node header.
        value(buf, pos + hs + 4);
      }
      pos += size;
    }
  }
}
