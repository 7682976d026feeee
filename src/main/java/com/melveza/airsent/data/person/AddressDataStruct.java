/*
 * Holds one row of the address table in memory: an object id and version kept by the superclass,
 * eleven nullable text fields, a database name and an empty flag. Callers fill the fields through
 * setters, give the row its database once with set_Database and its id with set_OId; only after
 * both can get_Handle, get_CacheHandle and duplicate succeed. Setting the public readOnly flag
 * freezes the text fields, the empty flag and the database name, because each of their setters
 * then throws an Error. writeXMLMetadata and writeXMLData write XML in the wrs namespace: the
 * column metadata once, then one currentRow per object, with the same thirteen columns in the same
 * order in both.
 */
package com.melveza.airsent.data.person;

import com.melveza.appserver.server.sql.CoreDataStruct;
import com.melveza.appserver.server.sql.DatabaseManagerException;
import com.melveza.appserver.server.sql.ObjectId;
import com.melveza.dods.builder.generator.dataobject.GenericDO;
import com.melveza.dods.builder.generator.query.DataObjectException;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

/**
 * Row holder for the address table, with the name, streets, city, postal code,
 * phone number, state, country and directions of one address. Once
 * readOnly is true, every setter, set_Empty and set_Database throws an Error instead of changing
 * state.
 */
public class AddressDataStruct   extends CoreDataStruct
implements Cloneable, Serializable
{

  /**
   * Public and unchecked, so any caller can set it. It guards the text setters, set_Empty and
   * set_Database, but not set_OId or set_Version. duplicate does not copy it, so a copy of a
   * frozen row starts writable.
   */
  public boolean readOnly = false;

  /**
   * Starts true for a new row. Only set_Empty changes it; the field setters leave it alone even
   * when they store a value. duplicate copies the text fields only when it is false.
   */
  private boolean _empty = true;

  protected boolean isEmpty()
  {
    return _empty;
  }

  /**
   * The readOnly check runs before the write, so a frozen row keeps its old flag and the Error
   * names the value that was refused.
   */
  protected void set_Empty(boolean val)
  {
    if(readOnly)throw newError("Cannot set _empty to "+val);

    this._empty=val;
  }


  /**
   * Write-once: null until set_Database runs, after which any later call to set_Database fails.
   * duplicate assigns this field directly on the copy rather than going through those checks.
   */
  private String databaseName = null;

  /**
   * Text form of the object id, stored by set_OId. It stays null until an id is given, and while
   * it is null get_Handle throws.
   */
  private String __the_handle;


  protected int get_Version()
  {
    return super.get_Version();
  }


  /**
   * Unlike the text setters, this has no readOnly check, so the version of a frozen row can still
   * change.
   */
  protected void set_Version(int version)
  {
    super.set_Version(version);
  }


  /**
   * Stores the id in the superclass first, then calls oid.toString(); a null id therefore throws
   * NullPointerException after the superclass call has already run.
   */
  protected void set_OId(ObjectId oid)
  {
    super.set_OId(oid);
    // The handle text is computed only here, so it follows the id only when the id is set through
    // this method.
    __the_handle = oid.toString();
  }


  /**
   * Throws a checked exception instead of returning null, so a cache key or handle never holds the
   * text null.
   */
  public String get_Handle() throws DatabaseManagerException {
    if(null==__the_handle) {
      throw new DatabaseManagerException("ID not set!");
    }
    return __the_handle;
  }


  /**
   * Builds database + ".address." + handle; for example, database "main" and handle "7" give
   * "main.address.7". get_Database is evaluated first, so an unset database raises an Error before
   * a missing id can raise DatabaseManagerException.
   */
  public String get_CacheHandle() throws DatabaseManagerException {
    return get_Database() + ".address" + "." + this.get_Handle();
  }


  /**
   * The checks run in this order: a second call fails first, even with a null name or under
   * readOnly; then a null name; then readOnly. Each failure is an Error, not a checked exception.
   */
  public void set_Database(String dbName) {
    if(null!=databaseName) {
      throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
    }
    if(null==dbName) {
      throw new Error("Whatta hack you are doing! dbName cannot be null");
    }

    if(readOnly)throw newError("Cannot set dbName to "+dbName);
    databaseName = dbName;
  }


  /**
   * Throws an Error instead of returning null, so get_CacheHandle and duplicate both need
   * set_Database to have run first.
   */
  public String get_Database() {
    if(null==databaseName) throw new Error("Oops! databaseName is null");
    return databaseName;
  }


  /**
   * Only builds the Error; callers throw it. The message includes this row through toString, which
   * reads the raw fields, so building the message does not fail before an id or database is set.
   */
  private Error newError(String columnname)
  {
    return new Error("This should never happen! "+columnname+" on "+this+" is being called although readOnly is true");
  }


  /** The value as XML text: "&", "<" and ">" escaped, a null value as the text "null". */
  private static String xmlText(Object value) {
    // & is replaced first, so the ampersands that &lt; and &gt; introduce are not escaped a second
    // time. Quotes are left as they are, which element text allows.
    return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  /**
   * Writes one currentRow with thirteen columnValue elements in the order of the column-index
   * entries in writeXMLMetadata. Adding, removing or moving a column needs the same change in both
   * methods, or readers will pair values with the wrong columns.
   */
  public void writeXMLData(Writer writer)
  throws IOException {

    writer.write("    <wrs:currentRow>\n");

      writer.write("      <wrs:columnValue>");
      // The id and version skip xmlText. Concatenating with "" turns a null id into the text null.
      writer.write(this.get_OId() +     "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.get_Version() +     "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      // Every text field goes through xmlText, so a null field is written as the text null, not as
      // an empty element.
      writer.write(xmlText(this.getName()));
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getStreet1()));
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getStreet2()));
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getStreet3()));
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getCity()));
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getPostalCode()));
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getLocalNumber()));
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getAreaCode()));
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getState()));
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getCountry()));
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getDirections()));
      writer.write("</wrs:columnValue>\n");

    writer.write("    </wrs:currentRow>\n");

  }


  /**
   * Static, so it can be called once per listing without an instance. Any method it calls, such as
   * get_OIdColumnName, must therefore be reachable from a static context.
   */
  static void writeXMLMetadata(Writer writer)
  throws IOException {

    writer.write("  <wrs:metadata>\n");
    // Must equal the number of column-definition blocks below, thirteen: the id, the version and
    // the eleven text fields.
    writer.write("    <wrs:column-count>13</wrs:column-count>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>1</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency>false</wrs:currency>\n");
    // The id and version columns write 0 for nullable, while the text columns write true or false;
    // the XML carries these texts exactly as written.
    writer.write("      <wrs:nullable>0</wrs:nullable>\n");
    writer.write("      <wrs:signed>true</wrs:signed>\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size>21</wrs:column-display-size>\n");
    writer.write("      <wrs:column-label>" + get_OIdColumnName() + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + get_OIdColumnName() + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision>19</wrs:column-precision>\n");
    writer.write("      <wrs:column-scale>0</wrs:column-scale>\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>DECIMAL</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>2</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency>false</wrs:currency>\n");
    writer.write("      <wrs:nullable>0</wrs:nullable>\n");
    writer.write("      <wrs:signed>true</wrs:signed>\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size>11</wrs:column-display-size>\n");
    // The version column takes its label and name from get_versionColumnName, just as the id
    // column uses get_OIdColumnName, instead of a literal.
    writer.write("      <wrs:column-label>" + get_versionColumnName() + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + get_versionColumnName() + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision>10</wrs:column-precision>\n");
    writer.write("      <wrs:column-scale>0</wrs:column-scale>\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>int</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>3</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>true</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    // Each text column uses its literal field name for both label and name and leaves display
    // size, precision and scale empty.
    writer.write("      <wrs:column-label>" + "name" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "name" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>4</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    // street1 is the only text column marked not nullable. This is only metadata; setStreet1
    // itself accepts null.
    writer.write("      <wrs:nullable>false</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "street1" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "street1" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>5</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>true</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "street2" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "street2" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>6</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>true</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "street3" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "street3" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>7</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>true</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "city" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "city" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>8</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>true</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    // The literal column names must stay in step with the getters that writeXMLData calls at the
    // same position; here that is getPostalCode, the sixth text value.
    writer.write("      <wrs:column-label>" + "postalCode" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "postalCode" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>9</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>true</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "localNumber" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "localNumber" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>10</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>true</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "areaCode" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "areaCode" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>11</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>true</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "state" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "state" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>12</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>true</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "country" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "country" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>13</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>true</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "directions" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "directions" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");


    // Only closes the metadata; writeXMLData writes each row separately.
    writer.write("    </wrs:metadata>\n");
  }


  public String toString()
  {
    // Uses an indent depth of one.
    return toString(1);
  }


  /**
   * Prefixes the first line with i copies of ". "; for example, i = 2 gives ". .
   * AddressDataStruct:". The isEmpty line gets no prefix and the SUPER line gets the same prefix.
   * Zero or a negative i gives no prefix at all.
   */
  public String toString(int i)
  {
    String indent="";
    for(int j=0; j<i; j++) indent=indent+". ";
    StringBuffer buf = new StringBuffer();
    buf.append(indent+"AddressDataStruct:");
    // Reads databaseName and __the_handle directly instead of get_Database and get_Handle, so a
    // row with neither set prints null.address.null instead of throwing.
    buf.append(" handle="+databaseName+".address"+"."+this.__the_handle+",VERSION="+this.get_Version());
    buf.append("\n isEmpty="+_empty);
    buf.append("\n"+indent+"SUPER="+super.toString());
    return buf.toString();
  }




  /**
   * Each text field starts null and stays null until its setter runs; each getter returns the
   * stored reference as it is.
   */
  private String name = null;


  public  void setName(String val) {

        // Every text setter checks readOnly first and throws before assigning, so a frozen row
        // keeps its value and the Error message names the field.
        if(readOnly)throw newError("Name");

        name = val;
        return ;
    }


  public  String getName()  {
        return name;
    }



  private String street1 = null;


  public  void setStreet1(String val) {

        // Same guard as setName; no length, null or format check is made on the value.
        if(readOnly)throw newError("Street1");

        street1 = val;
        return ;
    }


  public  String getStreet1()  {
        return street1;
    }



  private String street2 = null;


  public  void setStreet2(String val) {

        if(readOnly)throw newError("Street2");

        street2 = val;
        return ;
    }


  public  String getStreet2()  {
        return street2;
    }



  private String street3 = null;


  public  void setStreet3(String val) {

        if(readOnly)throw newError("Street3");

        street3 = val;
        return ;
    }


  public  String getStreet3()  {
        return street3;
    }



  private String city = null;


  public  void setCity(String val) {

        if(readOnly)throw newError("City");

        // Storing a value leaves _empty unchanged, so a row filled only through setters still
        // counts as empty to duplicate until set_Empty(false) is called.
        city = val;
        return ;
    }


  public  String getCity()  {
        return city;
    }



  private String postalCode = null;


  public  void setPostalCode(String val) {

        if(readOnly)throw newError("PostalCode");

        postalCode = val;
        return ;
    }


  public  String getPostalCode()  {
        return postalCode;
    }



  private String localNumber = null;


  public  void setLocalNumber(String val) {

        // Accepts any text, including null, which writeXMLData later writes as the text null.
        if(readOnly)throw newError("LocalNumber");

        localNumber = val;
        return ;
    }


  public  String getLocalNumber()  {
        return localNumber;
    }



  private String areaCode = null;


  public  void setAreaCode(String val) {

        if(readOnly)throw newError("AreaCode");

        areaCode = val;
        return ;
    }


  public  String getAreaCode()  {
        return areaCode;
    }



  private String state = null;


  public  void setState(String val) {

        // Same readOnly guard; the Error message names State.
        if(readOnly)throw newError("State");

        state = val;
        return ;
    }


  public  String getState()  {
        return state;
    }



  private String country = null;


  public  void setCountry(String val) {

        if(readOnly)throw newError("Country");

        country = val;
        return ;
    }


  public  String getCountry()  {
        return country;
    }



  private String directions = null;


  public  void setDirections(String val) {

        // This is the last guarded text setter; directions is the thirteenth column in both XML
        // methods.
        if(readOnly)throw newError("Directions");

        directions = val;
        return ;
    }


  public  String getDirections()  {
        return directions;
    }



  /**
   *  Returns a duplicate DataObjectStruct of internal data.
   *
   */
  public AddressDataStruct duplicate() throws DataObjectException {
    // The new copy starts with readOnly false and _empty true, so the guarded setters called below
    // cannot throw on it.
    AddressDataStruct ret = new AddressDataStruct();

    // When the source is empty, no text fields are copied and the copy keeps them all null.
    if(!this.isEmpty()) {
          ret.name = GenericDO.copyString(this.name);
          ret.street1 = GenericDO.copyString(this.street1);
          ret.street2 = GenericDO.copyString(this.street2);
          ret.street3 = GenericDO.copyString(this.street3);
          ret.city = GenericDO.copyString(this.city);
          ret.postalCode = GenericDO.copyString(this.postalCode);
          ret.localNumber = GenericDO.copyString(this.localNumber);
          ret.areaCode = GenericDO.copyString(this.areaCode);
          ret.state = GenericDO.copyString(this.state);
          ret.country = GenericDO.copyString(this.country);
          ret.directions = GenericDO.copyString(this.directions);

    }
    // The source must already have an id and a database: a null id makes set_OId throw
    // NullPointerException, and an unset database makes get_Database throw an Error.
    ret.set_OId(this.get_OId());
    ret.set_Version(this.get_Version());
    // Assigned straight to the field, so the copy gets the database without going through
    // set_Database's one-time and null checks.
    ret.databaseName = this.get_Database();
    // Copies the source's empty flag, so the copy reports the same state whether or not its fields
    // were filled above.
    ret.set_Empty(this._empty);
    return ret;
  }

}
