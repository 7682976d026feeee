/*
 * Stand-in for the application server's class loader (not to be had here), written from its
 * callers: loads classes from a class path set after it is made.
 */
package com.melveza.classloader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class MultiClassLoader extends URLClassLoader {

  /** A null parent means the loader of this class. */
  public MultiClassLoader(ClassLoader parent) {
    super(new URL[0], null == parent ? MultiClassLoader.class.getClassLoader() : parent);
  }

  /** Entries of the path, separated as in a class path, are jar files or class folders. */
  public void setClassPath(String path) throws MalformedURLException {
    for (String entry : path.split(File.pathSeparator)) {
      addURL(new File(entry).toURI().toURL());
    }
  }
}
