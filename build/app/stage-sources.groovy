// Staged compile: copies src/main/java into target/staged-src, leaving out the committed R.java copies (the
// resource step generates the one R that is compiled); then adds stubs/java, the stand-ins (see README).
import java.nio.file.*

File root = new File(project.basedir, '../..').canonicalFile
File javaDir = new File(root, 'src/main/java')
File out = new File(project.build.directory, 'staged-src')
out.deleteDir()
int n = 0
javaDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  if (f.name == 'R.java') return
  File t = new File(out, javaDir.toPath().relativize(f.toPath()).toString()); t.parentFile.mkdirs()
  Files.copy(f.toPath(), t.toPath())
  n++
}
File stubs = new File(root, 'stubs/java')
if (stubs.isDirectory()) stubs.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  File t = new File(out, stubs.toPath().relativize(f.toPath()).toString()); t.parentFile.mkdirs()
  Files.copy(f.toPath(), t.toPath(), StandardCopyOption.REPLACE_EXISTING)
  n++
}
log.info("staged ${n} source files")
