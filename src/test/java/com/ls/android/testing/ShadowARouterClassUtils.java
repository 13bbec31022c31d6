/*
 * Replaces ARouter's ClassUtils lookup under Robolectric. For a package name, it lists the classes
 * directly in that package across every class-path root, reading directories and jar files alike,
 * and returns their fully qualified names.
 */
package com.ls.android.testing;

import android.content.Context;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its generated route classes by scanning the APK's dex files, which fails under
 * Robolectric (DexFile has no native side). This shadow answers the same question from the JVM
 * class path. Needs instrumentedPackages=com.alibaba.android.arouter.utils (robolectric.properties).
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, final String packageName) throws Exception {
    Set<String> out = new HashSet<>();
    String path = packageName.replace('.', '/');
    // Every root that holds the package's directory is returned, and the HashSet merges names
    // found in more than one root.
    Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
    while (urls.hasMoreElements()) {
      URL url = urls.nextElement();
      if ("file".equals(url.getProtocol())) {
        File[] files = new File(url.toURI()).listFiles();
        if (files == null) continue;
        for (File f : files) {
          String n = f.getName();
          // Six is the length of ".class", so a file Foo.class in package a.b becomes a.b.Foo;
          // subdirectories are skipped because the listing does not recurse.
          if (n.endsWith(".class")) out.add(packageName + "." + n.substring(0, n.length() - 6));
        }
      } else if ("jar".equals(url.getProtocol())) {
        JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
          String n = e.nextElement().getName();
          // Keeps only entries exactly one level below the path: for path a/b, a/b/C.class is kept
          // and a/b/c/D.class is dropped.
          if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
            out.add(n.substring(0, n.length() - 6).replace('/', '.'));
          }
        }
      }
    }
    return out;
  }
}
