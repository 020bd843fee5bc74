// Staged compile: copies src/main/java into target/staged-src, leaving out
//  - the files named in build/compile-exclusions.txt (sources that wait on a gap: the list only shrinks), and
//  - the committed R.java copies (the resource step generates the one R that is compiled);
// then adds stubs/java: the stand-ins for outside code and servers that can't be had here (see README).
import java.nio.file.*

File root = new File(project.basedir, '../..').canonicalFile
File javaDir = new File(root, 'src/main/java')
File listFile = new File(root, 'build/compile-exclusions.txt')
File out = new File(project.build.directory, 'staged-src')
Set excluded = listFile.exists() ? listFile.readLines()*.trim().findAll { it && !it.startsWith('#') } as Set : [] as Set
def missing = excluded.findAll { !new File(javaDir, it).isFile() }
if (missing) throw new org.apache.maven.plugin.MojoExecutionException("compile-exclusions.txt names files that do not exist: ${missing}")
out.deleteDir()
int n = 0
javaDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  String rel = javaDir.toPath().relativize(f.toPath()).toString().replace(File.separator, '/')
  if (f.name == 'R.java' || rel in excluded) return
  File t = new File(out, rel); t.parentFile.mkdirs()
  Files.copy(f.toPath(), t.toPath())
  n++
}
File stubs = new File(root, 'stubs/java')
if (stubs.isDirectory()) stubs.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  File t = new File(out, stubs.toPath().relativize(f.toPath()).toString()); t.parentFile.mkdirs()
  Files.copy(f.toPath(), t.toPath(), StandardCopyOption.REPLACE_EXISTING)
  n++
}
log.info("staged ${n} source files, ${excluded.size()} excluded (build/compile-exclusions.txt)")
