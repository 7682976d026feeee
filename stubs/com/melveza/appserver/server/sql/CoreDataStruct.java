/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: the part of
 * a row holder that every table shares, its object id and version, and the names of those columns.
 */
package com.melveza.appserver.server.sql;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

public abstract class CoreDataStruct implements Serializable {

  private ObjectId oid;

  private int version;

  public static String get_OIdColumnName() {
    return "oid";
  }

  public static String get_versionColumnName() {
    return "version";
  }

  public ObjectId get_OId() {
    return oid;
  }

  protected void set_OId(ObjectId oid) {
    this.oid = oid;
  }

  /** "database.table.handle": the key under which caches hold this row. */
  public abstract String get_CacheHandle() throws DatabaseManagerException;

  protected int get_Version() {
    return version;
  }

  protected void set_Version(int version) {
    this.version = version;
  }

  /** Opens a WebRowSet document; the writer of the rows closes it. */
  public static void writeXMLhead(Writer writer) throws IOException {
    writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    writer.write("<wrs:webRowSet xmlns:wrs=\"http://java.sun.com/xml/ns/jdbc\">\n");
  }

  public String toString() {
    return "oid=" + oid + ", version=" + version;
  }
}
