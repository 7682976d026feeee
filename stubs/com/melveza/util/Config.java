/*
 * Stand-in for the application server's configuration (not to be had here), written from its
 * callers. It reads the application's config file, one "key = value" line per setting ('#' starts
 * a comment), and answers settings by key; a section is the settings under a key prefix.
 */
package com.melveza.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Config {

  private final Map<String, String> values;

  public Config(Map<String, String> values) {
    this.values = values;
  }

  /** Reads a config file of "key = value" lines. */
  public Config(File file) throws IOException {
    this(new LinkedHashMap<>());
    for (String line : Files.readAllLines(file.toPath())) {
      line = line.trim();
      int eq = line.indexOf('=');
      if (line.isEmpty() || line.startsWith("#") || eq < 0) {
        continue;
      }
      values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
    }
  }

  /** The settings whose keys start with prefix + ".", with that part taken off their keys. */
  public Config getSection(String prefix) {
    Map<String, String> section = new LinkedHashMap<>();
    for (Map.Entry<String, String> e : values.entrySet()) {
      if (e.getKey().startsWith(prefix + ".")) {
        section.put(e.getKey().substring(prefix.length() + 1), e.getValue());
      }
    }
    return new Config(section);
  }

  public String getString(String key) throws ConfigException {
    String value = values.get(key);
    if (value == null) {
      throw new ConfigException("Missing setting " + key);
    }
    return value;
  }

  public String getString(String key, String defaultValue) {
    return values.getOrDefault(key, defaultValue);
  }

  public boolean getBoolean(String key, boolean defaultValue) throws ConfigException {
    String value = values.get(key);
    if (value == null) {
      return defaultValue;
    }
    if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
      throw new ConfigException("Setting " + key + " is not true or false: " + value);
    }
    return Boolean.parseBoolean(value);
  }

  public int getInt(String key, int defaultValue) throws ConfigException {
    String value = values.get(key);
    try {
      return value == null ? defaultValue : Integer.parseInt(value);
    } catch (NumberFormatException e) {
      throw new ConfigException("Setting " + key + " is not a number: " + value);
    }
  }
}
