/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: the data
 * layer's log. Levels 0 to 3 (errors) go to standard error; the finer levels are dropped.
 */
package org.enhydra.dods;

import java.io.OutputStream;
import java.io.PrintWriter;

public class LogChannel {

  private static final int LOGGED = 3;

  public boolean isEnabled(int level) {
    return level <= LOGGED;
  }

  public void write(int level, String message) {
    if (isEnabled(level)) {
      System.err.println(message);
    }
  }

  public void write(int level, String message, Throwable cause) {
    if (isEnabled(level)) {
      System.err.println(message);
      cause.printStackTrace();
    }
  }

  public PrintWriter getLogWriter(int level) {
    return new PrintWriter(isEnabled(level) ? System.err : OutputStream.nullOutputStream(), true);
  }
}
