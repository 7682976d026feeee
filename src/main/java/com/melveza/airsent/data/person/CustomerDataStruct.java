/*
 * Holds one customer row's columns, person id, business, login and password, with the object id,
 * version and database name; a readOnly flag makes the column setters, set_Empty and set_Database
 * throw an Error. Setting the object id fixes a handle string, which with the database name forms
 * the cache handle returned by get_CacheHandle. duplicate and dumpData build new structs from this
 * one, and writeXMLMetadata and writeXMLData write the same six columns in the same order. The
 * database name may be set only once, and get_Database, get_CacheHandle, duplicate and dumpData
 * fail until it is.
 */
package com.melveza.airsent.data.person;

import com.melveza.appserver.server.sql.CoreDataStruct;
import com.melveza.appserver.server.sql.DatabaseManagerException;
import com.melveza.appserver.server.sql.ObjectId;
import com.melveza.dods.builder.generator.dataobject.GenericDO;
import com.melveza.dods.builder.generator.query.DataObjectException;
import com.melveza.dods.builder.generator.query.QueryBuilder;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.enhydra.dods.cache.Condition;

public class CustomerDataStruct   extends CoreDataStruct
implements Cloneable, Serializable
{

  /**
   * Public, with no setter; once true, the column setters, set_Empty and set_Database each throw
   * the Error from newError, while set_OId and set_Version still work. Copies from duplicate and
   * dumpData start with it false.
   */
  public boolean readOnly = false;

  /**
   * Starts true and is not cleared by the column setters; duplicate copies column values only when
   * it is false, so a struct with set values but still marked empty is duplicated without them.
   */
  private boolean _empty = true;

  protected boolean isEmpty()
  {
    return _empty;
  }

  protected void set_Empty(boolean val)
  {
    if(readOnly)throw newError("Cannot set _empty to "+val);

    this._empty=val;
  }


  /**
   * Null until set_Database; part of both the cache handle and toString's output.
   */
  private String databaseName = null;

  /**
   * Text form of the object id, kept by set_OId; while null, get_Handle throws and toString prints
   * "null" for it.
   */
  private String __the_handle;


  /**
   * Returns a new array holding the same bytes; a null source throws NullPointerException at its
   * length.
   */
  private byte[] copyByteArray(byte[] srcArray)
  {
     byte[] returnArray=new byte[srcArray.length];
     System.arraycopy(srcArray, 0, returnArray, 0, srcArray.length);
     return returnArray;
   }


  protected int get_Version()
  {
    return super.get_Version();
  }


  protected void set_Version(int version)
  {
    super.set_Version(version);
  }


  /**
   * Stores the id first, then caches its text; a null oid ends in NullPointerException at toString
   * unless the superclass call throws first.
   */
  protected void set_OId(ObjectId oid)
  {
    super.set_OId(oid);
    __the_handle = oid.toString();
  }


  /**
   * Fails with DatabaseManagerException rather than returning null when no object id has been set.
   */
  public String get_Handle() throws DatabaseManagerException {
    if(null==__the_handle) {
      throw new DatabaseManagerException("ID not set!");
    }
    return __the_handle;
  }


  /**
   * Joins database, table name and handle with dots, e.g. database "db1" and an id printing as
   * "42" give "db1.customer.42"; the database is read first, so with neither set the Error comes
   * before the DatabaseManagerException.
   */
  public String get_CacheHandle() throws DatabaseManagerException {
    return get_Database() + ".customer" + "." + this.get_Handle();
  }


  /**
   * Checks run in the order already set, null name, read-only, so a second call on a read-only
   * struct reports the repeated setting.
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


  public String get_Database() {
    if(null==databaseName) throw new Error("Oops! databaseName is null");
    return databaseName;
  }


  /**
   * Copies only identity, object id, version and database, not column values, and the copy stays
   * marked empty; with updateVersion true the version rises by one, e.g. 7 becomes 8, else it is
   * kept.
   */
  public CoreDataStruct dumpData(boolean updateVersion) {
    CustomerDataStruct ret = new CustomerDataStruct();
    ret.set_OId(this.get_OId());
    ret.set_Version(((updateVersion)?1:0)+ this.get_Version());
    ret.set_Database(this.get_Database());
    return ret;
  }


  /**
   * Builds, but does not throw, the Error; each caller throws it, and its message embeds this
   * struct's toString output.
   */
  private Error newError(String columnname)
  {
    return new Error("This should never happen! "+columnname+" on "+this+" is being called although readOnly is true");
  }


  /** The value as XML text: "&", "<" and ">" escaped, a null value as the text "null". */
  private static String xmlText(Object value) {
    // The ampersand is replaced first so the ampersands added by the later replacements are not
    // escaped again; "a<b&c" becomes "a&lt;b&amp;c".
    return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  /**
   * Writes one wrs row with six values in the column order of writeXMLMetadata; the three string
   * columns go through xmlText, while id, version and person id are written as their text via
   * string concatenation.
   */
  public void writeXMLData(Writer writer)
  throws IOException {

    writer.write("    <wrs:currentRow>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.get_OId() +     "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.get_Version() +     "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.getPersonID() + "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getBusiness()));
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getLogin()));
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(xmlText(this.getPassword()));
      writer.write("</wrs:columnValue>\n");

    writer.write("    </wrs:currentRow>\n");

  }


  /**
   * Writes column definitions for the same six columns writeXMLData emits per row; the id and
   * version column names come from get_OIdColumnName and get_versionColumnName, the other four are
   * fixed literals.
   */
  static void writeXMLMetadata(Writer writer)
  throws IOException {

    writer.write("  <wrs:metadata>\n");
    // The count of 6 has to match both the definition blocks below and the values per row in
    // writeXMLData, so adding a column means changing all three.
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

    // Columns 3 to 6 leave size, precision and scale empty; the person id column gives its type
    // name as "none", the three string columns as VARCHAR.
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
    writer.write("      <wrs:column-label>" + "business" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "business" + "</wrs:column-name>\n");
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
    writer.write("      <wrs:column-label>" + "login" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "login" + "</wrs:column-name>\n");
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


    writer.write("    </wrs:metadata>\n");
  }


  public String toString()
  {
    return toString(1);
  }


  public String toString(int i)
  {
    String indent="";
    // Builds i copies of ". ", e.g. i=2 gives ". . "; zero or a negative i gives no indent.
    for(int j=0; j<i; j++) indent=indent+". ";
    StringBuffer buf = new StringBuffer();
    buf.append(indent+"CustomerDataStruct:");
    // Reads the fields directly instead of get_Database and get_Handle, so an unset database or id
    // prints as "null" rather than throwing.
    buf.append(" handle="+databaseName+".customer"+"."+this.__the_handle+",VERSION="+this.get_Version());
    buf.append("\n isEmpty="+_empty);
    buf.append("\n"+indent+"SUPER="+super.toString());
    return buf.toString();
  }




  private ObjectId personID = null;


  /**
   * Like the other column setters, it assigns without touching _empty, so a caller must call
   * set_Empty(false) for duplicate to copy the value.
   */
  public  void setPersonID(ObjectId val) {

        if(readOnly)throw newError("PersonID");

        personID=val;
        return ;
    }


  public  ObjectId getPersonID()  {
        return personID;
    }


  private String business = null;


  public  void setBusiness(String val) {

        if(readOnly)throw newError("Business");

        business = val;
        return ;
    }


  public  String getBusiness()  {
        return business;
    }


  private String login = null;


  public  void setLogin(String val) {

        if(readOnly)throw newError("Login");

        login = val;
        return ;
    }


  public  String getLogin()  {
        return login;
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


  /**
   * Any exception, including an unset handle in the COLUMN_OID case, gives false, and so does an
   * unknown column index; an unset database ends in get_Database's Error.
   */
  public boolean compareCond(Condition cond)
  {
    try
    {
      // Indexes come from the COLUMN_ constants at the end of this class; the comparison of value
      // and operator is done by QueryBuilder.compare.
      switch(cond.getColumnIndex())
      {
        case COLUMN_PERSONID: return  QueryBuilder.compare(this.getPersonID(), cond.getValue(), cond.getOperator());

        case COLUMN_BUSINESS: return  QueryBuilder.compare(this.getBusiness(), cond.getValue(), cond.getOperator());

        case COLUMN_LOGIN: return  QueryBuilder.compare(this.getLogin(), cond.getValue(), cond.getOperator());

        case COLUMN_PASSWORD: return  QueryBuilder.compare(this.getPassword(), cond.getValue(), cond.getOperator());

        // The id case compares the full cache handle, database, ".customer" and handle joined by
        // dots, so the condition's value must have that form to match.
        case COLUMN_OID: return  QueryBuilder.compare(this.get_CacheHandle(), cond.getValue(), cond.getOperator());

      }
    }
    catch(Exception e)
    {
      System.out.println("**************************  compareCond catck blok");
      return false;
    }
    // Reached only for an index outside 0 to 4.
    return false;
  }


  /**
   *  Returns a duplicate DataObjectStruct of internal data.
   *
   */
  public CustomerDataStruct duplicate() throws DataObjectException {
    CustomerDataStruct ret = new CustomerDataStruct();

    // Column values are copied through GenericDO's copy helpers only when this struct is not
    // empty; otherwise the copy keeps null columns.
    if(!this.isEmpty()) {
          ret.personID = GenericDO.copyObjectId(this.personID);

          ret.business = GenericDO.copyString(this.business);

          ret.login = GenericDO.copyString(this.login);

          ret.password = GenericDO.copyString(this.password);
    }
    // set_OId also gives the copy its handle; this struct must already have an object id.
    ret.set_OId(this.get_OId());
    ret.set_Version(this.get_Version());
    // Assigned directly rather than through set_Database; get_Database has already thrown an Error
    // if this struct has none, so the copy never gets a null name.
    ret.databaseName = this.get_Database();
    // The copy's readOnly is false, so this cannot throw, and the copy is writable even when this
    // struct is read-only.
    ret.set_Empty(this._empty);
    return ret;
  }


  public static final int COLUMN_BUSINESS = 1;


  public static final int COLUMN_LOGIN = 2;


  public static final int COLUMN_PASSWORD = 3;


  public static final int COLUMN_OID = 4;


  /**
   * Declared last but numbered 0; the four data columns take 0 to 3 and the object id 4, unlike
   * the XML column indexes, where the id is 1.
   */
  public static final int COLUMN_PERSONID = 0;




}
