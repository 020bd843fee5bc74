// Android resource pipeline for the Maven build (run by gmavenplus in generate-sources). Tools: Debian's package `aapt`
// (/usr/bin/aapt2) + android-framework-res (API 29).
//  1. copy res/ of every AAR dependency (non-test scopes) to target/aapt/libs/<g>_<a>/res through a mechanical
//     filter (drop -v30+ folders, inline <macro>, jetify class names);
//  2. build target/aapt/android-ext.ap_: a package "android" (id 0x01) holding the API 30+ framework attributes that
//     AAR res/values use (android:lStar), at their real public ids, passed as a second -I;
//  3. link app res + AAR res -> target/aapt/resources.ap_ + R.txt; aapt2 pins every id found in the committed
//     R.java files (--stable-ids); R.java -> target/generated-sources/r (compile root): each library package with its
//     own symbols, the packages with a committed R.java and aapt.extraPackages with the whole table (the app's final);
//  4. the committed R.java copies (left out of the compile) are checked against R.txt, styleable arrays included;
//  5. classes of test-scoped AARs (androidx.test:monitor) -> target/test-classes;
//  6. target/test-classes/com/android/tools/test_config.properties for Robolectric's binary resources.
import java.util.zip.ZipFile

def prop = { String k, String d -> (session.userProperties[k] ?: project.properties[k] ?: d).toString().trim() }  // -Dx=y wins
File framework = new File(prop('aapt.framework', '/usr/share/android-framework-res/framework-res.apk'))
int maxSdk = prop('aapt.maxSdk', '29') as int
Map fwAttrs = prop('aapt.frameworkAttrs', '').split(/[,\s]+/).findAll { it }.collectEntries { def p = it.split('='); [(p[0]): p[1]] }
Map renames = prop('aapt.packageRenames', '').split(/[,\s]+/).findAll { it }.collectEntries { def p = it.split('='); [(p[0]): p[1]] }
List extraPackages = prop('aapt.extraPackages', '').split(/[,:\s]+/).findAll { it }

File srcMain = new File(project.basedir, '../../src/main').canonicalFile
File manifest = new File(srcMain, 'AndroidManifest.xml')
File appRes = new File(srcMain, 'res')
File assets = new File(srcMain, 'assets')
File javaDir = new File(srcMain, 'java')
File out = new File(project.build.directory, 'aapt')
File gen = new File(project.build.directory, 'generated-sources/r')
[out, gen].each { it.deleteDir(); it.mkdirs() }
if (!framework.isFile()) throw new org.apache.maven.plugin.MojoExecutionException("${framework} missing: apt-get install aapt android-framework-res")

def fail = { String msg -> throw new org.apache.maven.plugin.MojoExecutionException(msg) }
def run = { List cmd ->
  if (cmd[1] != 'compile') log.info('$ ' + cmd.join(' '))
  def pb = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true)
  def p = pb.start()
  def text = p.inputStream.text
  int rc = p.waitFor()
  // aapt1 logs "ResourceType W ... entry index(1607) is beyond type entryCount(1543)" for android-ext: noise
  text.readLines().findAll { it.trim() && !(it =~ /ResourceType W .*(0x01010|entry count inconsistent)/) }.each { log.info("[${cmd[0]}] " + it) }
  if (rc != 0) fail("${cmd[0]} failed (${rc}): ${cmd.join(' ')}")
}

// ---- 1. AAR res, filtered --------------------------------------------------------------------------
def jetify = ['android.support.v7.widget.RecyclerView': 'androidx.recyclerview.widget.RecyclerView',
              'android.support.v7.widget.': 'androidx.appcompat.widget.']
def filterXml = { String t, String dir, Map macros ->
  t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>\s*/, '')                       // aapt2 >= S tag: inline it
  3.times { t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all } }
  jetify.each { k, v -> t = t.replace(k, v) }
  renames.each { k, v -> t = t.replace(k + '.', v + '.') }              // relocated classes named in layouts
  t
}
def libs = []
project.artifacts.findAll { it.type == 'aar' && it.scope != 'test' }.each { a ->
  new ZipFile(a.file).withCloseable { z ->
    String pkg = (z.getInputStream(z.getEntry('AndroidManifest.xml')).text =~ /package="([^"]+)"/)[0][1]
    renames.each { from, to -> if (pkg == from || pkg.startsWith(from + '.')) pkg = to + pkg.substring(from.length()) }
    def rtxtEntry = z.getEntry('R.txt')
    List symbolLines = rtxtEntry ? z.getInputStream(rtxtEntry).readLines().findAll { it.trim() } : []
    int symbols = symbolLines.size()
    def entries = z.entries().toList().findAll { !it.directory && it.name.startsWith('res/') && it.name.count('/') == 2 }
    entries = entries.findAll { e -> def m = (e.name.split('/')[1] =~ /-v(\d+)$/); !(m.find() && (m.group(1) as int) > maxSdk) }
    Map macros = [:]
    entries.findAll { it.name.startsWith('res/values') }.each { e ->
      (z.getInputStream(e).getText('UTF-8') =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
    }
    File res = new File(out, "libs/${a.groupId}_${a.artifactId}/res")
    entries.each { e ->
      File f = new File(res.parentFile, e.name); f.parentFile.mkdirs()
      if (e.name.endsWith('.xml')) f.setText(filterXml(z.getInputStream(e).getText('UTF-8'), e.name.split('/')[1], macros), 'UTF-8')
      else f.withOutputStream { it << z.getInputStream(e) }
    }
    libs << [id: "${a.groupId}_${a.artifactId}", pkg: pkg, res: entries ? res : null, symbols: symbols, symbolLines: symbolLines]
  }
}
// dependents before dependencies (first wins): an AAR's R.txt also lists its dependencies' symbols,
// so the longer R.txt is (nearly always) the higher library in the graph
libs.sort { -it.symbols }
def libsWithRes = libs.findAll { it.res }

// ---- 2. framework extension: API 30+ android:attr at their real ids ------------------------------------
File ext = new File(out, 'android-ext.ap_')
File extDir = new File(out, 'android-ext'); new File(extDir, 'res/values').mkdirs()
new File(extDir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
new File(extDir, 'res/values/values.xml').text = '<resources>\n' + fwAttrs.collect { n, id ->
  "  <attr name=\"${n}\" format=\"float|reference\"/>\n  <public type=\"attr\" name=\"${n}\" id=\"${id}\"/>\n" }.join('') + '</resources>\n'
run(['aapt2', 'compile', '--dir', "${extDir}/res", '-o', "${extDir}/res.zip"])
run(['aapt2', 'link', '-x', '-o', ext, '--manifest', "${extDir}/AndroidManifest.xml", '-I', framework, "${extDir}/res.zip"])

// ---- 3. link -------------------------------------------------------------------------------------------
String appPkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
// packages with a committed R.java (a copy of the generated R) get the whole table, like aapt.extraPackages
def committedPkgs = []
// ids of the committed R.java files (non-styleable) -> pinned ids
def committedIds = [:]
def committedStyleables = [:]   // "Name" -> [ids] and "Name_attr" -> index, to check against the linked R.txt
javaDir.eachFileRecurse { f ->
  if (f.name != 'R.java') return
  committedPkgs << javaDir.toPath().relativize(f.parentFile.toPath()).toString().replace(File.separator, '.')
  def parts = f.text.split(/public static final class /)
  parts.drop(1).each { part ->
    String type = part.takeWhile { it != ' ' }
    if (type == 'styleable') {
      (part =~ /(?s)public static int\[\] (\w+)\s*=\s*\{(.*?)\}/).each { all, n, v ->
        committedStyleables[n] = v.split(',')*.trim().findAll { it }.collect { Long.decode(it) } }
      (part =~ /public static int (\w+)\s*=\s*(\d+)\s*;/).each { all, n, v -> committedStyleables[n] = v as long }
      return
    }
    (part =~ /public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/).each { all, n, v ->
      long id = v.startsWith('0x') ? Long.parseLong(v.substring(2), 16) : Long.parseLong(v)
      def k = "${type}/${n}"
      if (committedIds[k] != null && committedIds[k] != id) fail("committed R.java files disagree on ${k}")
      committedIds[k] = id
    }
  }
}
def wholeTable = (committedPkgs + extraPackages + [appPkg]).unique()
def rPackages = (libs.findAll { it.symbols > 0 }*.pkg + wholeTable).unique()
File rtxt = new File(out, 'R.txt')
File apk = new File(out, 'resources.ap_')
File stable = new File(out, 'stable-ids.txt')
// R names a style Base_X_Y; the table knows it as Base.X.Y: take the real name from the values files
def styleNames = [:]
(libsWithRes*.res + [appRes]).findAll { it?.isDirectory() }.each { r -> r.eachFileMatch(~/values.*/) { d -> d.eachFileMatch(~/.*\.xml/) { x ->
  (x.getText('UTF-8') =~ /<style\s+name="([^"]+)"/).each { all, n -> styleNames['style/' + n.replace('.', '_')] = 'style/' + n } } } }
stable.text = committedIds.collect { k, id -> String.format('%s:%s = 0x%08x', appPkg, styleNames[k] ?: k, id) }.join('\n') + '\n'
def cmd = ['aapt2', 'link', '-o', apk, '--manifest', manifest, '-I', framework, '-I', ext,
           '--auto-add-overlay', '--non-final-ids', '--stable-ids', stable, '--output-text-symbols', rtxt]
File flat = new File(out, 'flat'); flat.mkdirs()
libsWithRes.reverse().each { l ->   // aapt2: the last -R wins
  File z = new File(flat, "${l.id}.zip"); run(['aapt2', 'compile', '--dir', l.res, '-o', z]); cmd += ['-R', z]
}
if (appRes.isDirectory()) { File appZ = new File(flat, 'app.zip'); run(['aapt2', 'compile', '--dir', appRes, '-o', appZ]); cmd += ['-R', appZ] }
if (assets.isDirectory()) cmd += ['-A', assets]
run(cmd)
// "int[] styleable X { 0x.., 0x.. }" is a Java array initializer as it stands
def merged = [:]
rtxt.eachLine { l -> def m = (l =~ /^(int(?:\[\])?) (\w+) (\w+) (.+)$/); if (m) merged["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]] }
def perPackage = [:].withDefault { [] as Set }
libs.each { l -> perPackage[l.pkg].addAll(l.symbolLines.collect { it.split(' ').drop(1).take(2).join(' ') }) }
wholeTable.each { perPackage[it].addAll(merged.keySet()) }
rPackages.each { pkg ->
  String mod = pkg == appPkg ? 'final ' : ''   // the app's ids are constants: `switch (id) { case R.id.x: }`
  def byType = new TreeMap().withDefault { [] }
  perPackage[pkg].sort().each { k -> def v = merged[k]; if (v) { def (type, name) = k.split(' '); byType[type] << "    public static ${mod}${v[0]} ${name} = ${v[1]};" } }
  File f = new File(gen, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
  f.text = "package ${pkg};\n\npublic final class R {\n" + byType.collect { t, fields ->
    "  public static final class ${t} {\n" + fields.join('\n') + "\n  }\n" }.join('') + "}\n"
}

// ---- 4. the committed R.java copies: their ids against the linked table --------------------------------------
def linked = [:]
rtxt.eachLine { l ->
  def m = (l =~ /^(int(?:\[\])?) (\w+) (\w+) (.+)$/); if (!m) return
  def (kind, type, name, v) = m[0].drop(1)
  if (type != 'styleable') linked["${type}/${name}"] = Long.decode(v)
  else linked["styleable/${name}"] = kind == 'int' ? Long.decode(v) : v.replaceAll(/[{}]/, '').split(',')*.trim().findAll { it }.collect { Long.decode(it) }
}
committedStyleables.each { n, v -> committedIds["styleable/${n}"] = v }
def wrong = committedIds.findAll { k, id -> linked[k] != null && linked[k] != id }
def absent = committedIds.keySet().findAll { linked[it] == null }
log.info("resources: ${libsWithRes.size()} AAR res dirs, ${linked.size()} symbols, R for ${rPackages.size()} packages; " +
         "committed ids: ${committedIds.size() - wrong.size() - absent.size()} match, ${wrong.size()} differ, ${absent.size()} have no resource")
wrong.each { k, id -> log.warn("committed R ${k} = ${id instanceof List ? id.collect { Long.toHexString(it) } : Long.toHexString(id)} but linked as ${linked[k] instanceof List ? linked[k].collect { Long.toHexString(it) } : Long.toHexString(linked[k])}") }
if (wrong) fail("${wrong.size()} committed resource ids differ from the linked table (see above)")
project.addCompileSourceRoot(gen.path)

// ---- 5. test-scoped AARs (Robolectric needs androidx.test:monitor): classes.jar -> target/test-classes
project.artifacts.findAll { it.type == 'aar' && it.scope == 'test' }.each { a ->
  new ZipFile(a.file).withCloseable { z ->
    def cj = z.getEntry('classes.jar'); if (!cj) return
    new java.util.zip.ZipInputStream(z.getInputStream(cj)).withCloseable { zin ->
      def e
      while ((e = zin.nextEntry) != null) {
        if (e.directory || e.name.startsWith('META-INF/')) continue
        File f = new File(project.build.testOutputDirectory, e.name); f.parentFile.mkdirs(); f.withOutputStream { it << zin }
      }
    }
  }
}

// ---- 6. Robolectric build-system API (read by org.robolectric.internal.DefaultManifestFactory) --------------
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\nandroid_custom_package=${appPkg}\n"
