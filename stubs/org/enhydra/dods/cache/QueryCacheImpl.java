/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: the cache
 * of a table's data objects, which can save its data structs to a file and load them back.
 */
package org.enhydra.dods.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.melveza.appserver.server.sql.CoreDataStruct;

import org.enhydra.dods.DODS;

public class QueryCacheImpl extends QueryCache {

  public void saveCache(Class<?> doClass, String path) {
    File file = new File(path);
    file.getParentFile().mkdirs();
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
      synchronized (getCacheContent()) {
        out.writeObject(new ArrayList<>(getCacheContent().values()));
      }
    } catch (IOException e) {
      DODS.getLogChannel().write(3, "Saving the cache of " + doClass.getName() + " failed", e);
    }
  }

  @SuppressWarnings("unchecked")
  public void loadCache(Class<?> doClass, Class<?> queryClass, String path) {
    if (!new File(path).exists()) {
      return;
    }
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
      for (CoreDataStruct data : (List<CoreDataStruct>) in.readObject()) {
        addDataStruct(data);
      }
    } catch (IOException | ClassNotFoundException e) {
      DODS.getLogChannel().write(3, "Loading the cache of " + doClass.getName() + " failed", e);
    }
  }
}
