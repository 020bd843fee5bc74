// Maven puts no AAR on a class path: explode each AAR's classes.jar (and libs/*.jar) into target/classes
import java.util.zip.*
def out = new File(project.build.outputDirectory)
int n = 0
project.artifacts.findAll { it.type == 'aar' && it.scope in ['compile','provided','runtime'] }.each { a ->
  new ZipFile(a.file).withCloseable { aar ->
    aar.entries().findAll { it.name == 'classes.jar' || (it.name.startsWith('libs/') && it.name.endsWith('.jar')) }.each { je ->
      new ZipInputStream(aar.getInputStream(je)).withCloseable { zin ->
        ZipEntry e
        while ((e = zin.nextEntry) != null) {
          // keep *.kotlin_module (Kotlin finds top-level functions through them) and service files
          if (e.directory || (e.name.startsWith('META-INF/') && !e.name.endsWith('.kotlin_module') && !e.name.startsWith('META-INF/services/'))) continue
          def f = new File(out, e.name)
          if (f.exists()) continue
          f.parentFile.mkdirs()
          f.withOutputStream { os -> os << zin }
          n++
        }
      }
    }
  }
}
log.info("exploded ${n} class files from AARs into ${out}")
