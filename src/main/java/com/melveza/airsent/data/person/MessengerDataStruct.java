/*
 * Holds one row of the messenger table as in-memory fields (object id, version, person id, badge,
 * password, geocode) and renders it for display, XML export and copying. The object id given to
 * set_OId also fixes the string handle. That handle, with a database name that may be set only
 * once, forms the cache key. The column setters, set_Empty and set_Database check the public
 * readOnly flag first and throw an Error when it is true. XML output is split into a static
 * metadata block that describes six columns and a per-row block that writes six values in the same
 * order, so the two must change together. duplicate builds a new struct that starts with readOnly
 * false.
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
 * Row holder for the messenger table, with the person id, badge, password and
 * geocode. Once
 * readOnly is true, every setter, set_Empty and set_Database throws an Error instead of changing
 * state.
 */
public class MessengerDataStruct   extends CoreDataStruct
implements Cloneable, Serializable
{

  /**
   * Public, so any caller may flip it. Once it is true, the column setters, set_Empty and
   * set_Database refuse to change state. The set_OId and set_Version overrides here do not check
   * it themselves.
   */
  public boolean readOnly = false;

  /**
   * Starts true. duplicate copies the four column fields only when this is false, so a struct
   * still marked empty yields a copy whose columns are null.
   */
  private boolean _empty = true;

  protected boolean isEmpty()
  {
    return _empty;
  }

  protected void set_Empty(boolean val)
  {
    // Checked before the assignment, so a read-only struct keeps its old flag and the caller gets
    // an unchecked Error.
    if(readOnly)throw newError("Cannot set _empty to "+val);

    this._empty=val;
  }


  /**
   * Set at most once through set_Database. duplicate assigns it directly, which skips that
   * one-shot check.
   */
  private String databaseName = null;

  /**
   * Text form of the object id, filled only by set_OId. It stays null until then, and get_Handle
   * tests for that.
   */
  private String __the_handle;


  protected int get_Version()
  {
    return super.get_Version();
  }


  protected void set_Version(int version)
  {
    super.set_Version(version);
  }


  protected void set_OId(ObjectId oid)
  {
    super.set_OId(oid);
    // Calling oid.toString() means a null oid throws NullPointerException here, after
    // super.set_OId has already run.
    __the_handle = oid.toString();
  }


  public String get_Handle() throws DatabaseManagerException {
    // Reports a missing handle as a checked DatabaseManagerException instead of returning null, so
    // get_CacheHandle cannot build a key ending in "null".
    if(null==__the_handle) {
      throw new DatabaseManagerException("ID not set!");
    }
    return __the_handle;
  }


  public String get_CacheHandle() throws DatabaseManagerException {
    // Both parts must be set: get_Database throws an Error when there is no database name, and
    // get_Handle throws when no oid was set. For database "main" and handle "1000" the key is
    // "main.messenger.1000".
    return get_Database() + ".messenger" + "." + this.get_Handle();
  }


  public void set_Database(String dbName) {
    // The order of checks matters. A second call throws even with the same name, and a null name
    // throws next. readOnly is tested only after both, so a read-only struct that already has a
    // name reports the multiple-setting Error.
    if(null!=databaseName) {
      throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
    }
    if(null==dbName) {
      throw new Error("Whatta hack you are doing! dbName cannot be null");
    }

    if(readOnly)throw newError("Cannot set dbName to "+dbName);
    databaseName = dbName;
  }


  public String get_Database() {
    // Throws an unchecked Error rather than returning null, so get_CacheHandle and duplicate fail
    // at once on a struct whose database was never set.
    if(null==databaseName) throw new Error("Oops! databaseName is null");
    return databaseName;
  }


  private Error newError(String columnname)
  {
    // Concatenating this calls toString. toString reads databaseName and the handle directly, not
    // through the throwing getters, so building this message cannot itself throw.
    return new Error("This should never happen! "+columnname+" on "+this+" is being called although readOnly is true");
  }


  /** The value as XML text: "&", "<" and ">" escaped, a null value as the text "null". */
  private static String xmlText(Object value) {
    // String.valueOf turns null into "null". Replacing "&" first keeps the entities added for "<"
    // and ">" from being escaped a second time, so "a<b&c" becomes "a&lt;b&amp;c".
    return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  public void writeXMLData(Writer writer)
  throws IOException {

    // Writes one currentRow with six columnValue elements in the order oid, version, personID,
    // badge, password, geocode. This order matches column-index 1 to 6 in writeXMLMetadata.
    writer.write("    <wrs:currentRow>\n");

      writer.write("      <wrs:columnValue>");
      // The oid and personID go through plain string concatenation with no escaping, so a null
      // prints as "null". Only the three String columns pass through xmlText.
      writer.write(this.get_OId() +     "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.get_Version() +     "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.getPersonID() + "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getBadge()));
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getPassword()));
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getGeocode()));
      writer.write("</wrs:columnValue>\n");

    writer.write("    </wrs:currentRow>\n");

  }


  static void writeXMLMetadata(Writer writer)
  throws IOException {

    writer.write("  <wrs:metadata>\n");
    // The count of 6 must equal the number of column-definition blocks below and the number of
    // values writeXMLData emits per row.
    writer.write("    <wrs:column-count>6</wrs:column-count>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>1</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency>false</wrs:currency>\n");
    writer.write("      <wrs:nullable>0</wrs:nullable>\n");
    writer.write("      <wrs:signed>true</wrs:signed>\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size>21</wrs:column-display-size>\n");
    // The names of the first two columns come from get_OIdColumnName and get_versionColumnName.
    // The other four are fixed literals that match the field names.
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
    writer.write("      <wrs:nullable>false</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "personID" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "personID" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>none</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>4</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>false</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "badge" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "badge" + "</wrs:column-name>\n");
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
    writer.write("      <wrs:nullable>false</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "password" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "password" + "</wrs:column-name>\n");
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
    // Only geocode, column 6, is declared nullable true. personID, badge and password are declared
    // false.
    writer.write("      <wrs:nullable>true</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "geocode" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "geocode" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");


    writer.write("    </wrs:metadata>\n");
  }


  public String toString()
  {
    // Uses an indent depth of one, so the summary starts with ". ".
    return toString(1);
  }


  public String toString(int i)
  {
    String indent="";
    // Builds i copies of ". ": for i=2 the indent is ". . ", and an i of 0 or less gives no
    // indent. Only the first line and the SUPER line get the indent; the isEmpty line does not.
    for(int j=0; j<i; j++) indent=indent+". ";
    StringBuffer buf = new StringBuffer();
    buf.append(indent+"MessengerDataStruct:");
    // Reads databaseName and __the_handle directly, so an unset name or oid prints as "null".
    // get_Database and get_Handle would throw in the same case.
    buf.append(" handle="+databaseName+".messenger"+"."+this.__the_handle+",VERSION="+this.get_Version());
    buf.append("\n isEmpty="+_empty);
    buf.append("\n"+indent+"SUPER="+super.toString());
    return buf.toString();
  }




  /**
   * Column 3. It is null until set, and writeXMLData then prints "null".
   */
  private ObjectId personID = null;


  public  void setPersonID(ObjectId val) {

        // As in each column setter, the readOnly check comes before the write, so a refused call
        // leaves the old value in place. The text passed to newError names the column.
        if(readOnly)throw newError("PersonID");

        // Any value is accepted, null included.
        personID = val;
        return ;
    }


  public  ObjectId getPersonID()  {
        return personID;
    }



  private String badge = null;


  public  void setBadge(String val) {

        if(readOnly)throw newError("Badge");

        badge = val;
        return ;
    }


  public  String getBadge()  {
        return badge;
    }



  private String password = null;


  public  void setPassword(String val) {

        if(readOnly)throw newError("Password");

        password = val;
        return ;
    }


  public  String getPassword()  {
        return password;
    }



  private String geocode = null;


  public  void setGeocode(String val) {

        if(readOnly)throw newError("Geocode");

        geocode = val;
        return ;
    }


  public  String getGeocode()  {
        return geocode;
    }



  /**
   *  Returns a duplicate DataObjectStruct of internal data.
   *
   */
  public MessengerDataStruct duplicate() throws DataObjectException {
    MessengerDataStruct ret = new MessengerDataStruct();

    // The column fields are copied through GenericDO helpers only for a non-empty source. An empty
    // source leaves the copy's columns null.
    if(!this.isEmpty()) {
          ret.personID = GenericDO.copyObjectId(this.personID);
          ret.badge = GenericDO.copyString(this.badge);
          ret.password = GenericDO.copyString(this.password);
          ret.geocode = GenericDO.copyString(this.geocode);

    }
    // set_OId also fills the copy's handle, so get_Handle works on the copy. A null oid on the
    // source throws here.
    ret.set_OId(this.get_OId());
    ret.set_Version(this.get_Version());
    // Assigned directly, not through set_Database. get_Database still throws an Error when the
    // source has no name, so only structs with a database can be duplicated.
    ret.databaseName = this.get_Database();
    // The empty flag is copied last. The copy's readOnly is never set and stays false, so
    // set_Empty and later setters on the copy succeed even when the source is read-only.
    ret.set_Empty(this._empty);
    return ret;
  }

}
