/*
 * Holds one delivery row in memory: its object id, version, database name and nine column values.
 * It also writes the row out in a wrs XML layout, as row data and as column metadata. Column
 * values come in through the setters, each of which checks the public readOnly flag first, and go
 * out through the getters, writeXMLData and duplicate. set_OId stores the id and caches its string
 * form as the handle that get_Handle and get_CacheHandle read. The database name can be set only
 * once and must be set before get_Database, get_CacheHandle or duplicate is called.
 * writeXMLMetadata describes the same eleven columns, in the same order, that writeXMLData emits
 * for each row.
 */
package com.melveza.airsent.data.delivery;

import com.melveza.appserver.server.sql.CoreDataStruct;
import com.melveza.appserver.server.sql.DatabaseManagerException;
import com.melveza.appserver.server.sql.ObjectId;
import com.melveza.dods.builder.generator.dataobject.GenericDO;
import com.melveza.dods.builder.generator.query.DataObjectException;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

/**
 * Row holder for the delivery table, with the customer, messenger, pickup and
 * dropoff ids, the picked-up and dropped-off flags and times, and the invoice number. Once
 * readOnly is true, every setter, set_Empty and set_Database throws an Error instead of changing
 * state.
 */
public class DeliveryDataStruct   extends CoreDataStruct
implements Cloneable, Serializable
{

  /**
   * Nothing in this class sets it to true. Once a caller does, the getters still work, and so do
   * set_OId and set_Version, which never consult it; duplicate hands back a copy where it is false
   * again.
   */
  public boolean readOnly = false;

  /**
   * Starts true for a fresh struct and is changed only through set_Empty or duplicate. No column
   * setter touches it, so a struct filled only through setters still counts as empty, and
   * duplicate would then drop its column values.
   */
  private boolean _empty = true;

  protected boolean isEmpty()
  {
    return _empty;
  }

  /**
   * The readOnly check runs before the assignment, so a frozen struct keeps its old flag and the
   * Error message carries the value that was refused.
   */
  protected void set_Empty(boolean val)
  {
    if(readOnly)throw newError("Cannot set _empty to "+val);

    this._empty=val;
  }


  /**
   * Null until set_Database or duplicate assigns it. After that set_Database refuses any further
   * change, so a struct stays bound to one database name for its whole life.
   */
  private String databaseName = null;

  /**
   * String form of the object id, cached by set_OId. It is null until an id is set; get_Handle
   * turns that into a DatabaseManagerException and toString prints it as "null".
   */
  private String __the_handle;


  /**
   * Version handling is passed straight through to CoreDataStruct; duplicate uses both accessors
   * to carry the version into the copy.
   */
  protected int get_Version()
  {
    return super.get_Version();
  }


  protected void set_Version(int version)
  {
    super.set_Version(version);
  }


  /**
   * Caches oid.toString() right after the superclass stores the id, so the handle tracks the last
   * id set through this method. A null oid fails with NullPointerException at the toString call.
   */
  protected void set_OId(ObjectId oid)
  {
    super.set_OId(oid);
    __the_handle = oid.toString();
  }


  /**
   * Reads only the cached string, so it succeeds only after set_OId has been called on this
   * struct.
   */
  public String get_Handle() throws DatabaseManagerException {
    if(null==__the_handle) {
      throw new DatabaseManagerException("ID not set!");
    }
    return __the_handle;
  }


  /**
   * Joins the database name, the literal table segment "delivery" and the handle with dots; for
   * database "main" and handle "42" the key is "main.delivery.42". get_Database is evaluated
   * first, so with neither value set the Error about a null databaseName comes before the
   * missing-id exception.
   */
  public String get_CacheHandle() throws DatabaseManagerException {
    return get_Database() + ".delivery" + "." + this.get_Handle();
  }


  /**
   * The checks run in order: already set, then null argument, then readOnly. On a frozen struct
   * that already has a name, the Error therefore reports multiple settings rather than readOnly.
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
   * Throws an Error instead of returning null, so get_CacheHandle and duplicate both fail on a
   * struct whose database was never set.
   */
  public String get_Database() {
    if(null==databaseName) throw new Error("Oops! databaseName is null");
    return databaseName;
  }


  /**
   * Returns the Error rather than throwing it, so each caller writes throw newError(...). The
   * message embeds this.toString(), which reads fields directly and therefore cannot itself fail
   * on an unset database or handle.
   */
  private Error newError(String columnname)
  {
    return new Error("This should never happen! "+columnname+" on "+this+" is being called although readOnly is true");
  }


  /**
   * Emits one currentRow with eleven columnValue elements: object id, version, then the nine
   * columns in field order. This matches column-index 1 to 11 in writeXMLMetadata. Each value is
   * turned into text by string concatenation, so booleans appear as "true" or "false" and numbers
   * in decimal.
   */
  public void writeXMLData(Writer writer)
  throws IOException {

    writer.write("    <wrs:currentRow>\n");

      writer.write("      <wrs:columnValue>");
      // A struct never given an id has a null get_OId here, and concatenation writes "null"
      // instead of throwing; the id columns below behave the same way.
      writer.write(this.get_OId() +     "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.get_Version() +     "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.getCustomerID() + "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.getMessengerID() + "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.getPickup() + "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.getDropoff() + "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.getIsPickedUp() + "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.getPickedUpTime() + "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.getIsDroppedOff() + "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.getDroppedOffTime() + "");
      writer.write("</wrs:columnValue>\n");

      writer.write("      <wrs:columnValue>");
      writer.write(this.getInvoice() + "");
      writer.write("</wrs:columnValue>\n");

    writer.write("    </wrs:currentRow>\n");

  }


  /**
   * Depends on no instance state, so it is static. The column-count of 11 and each column-index
   * must stay in step with the order in which writeXMLData writes values, so adding a column means
   * changing both methods.
   */
  static void writeXMLMetadata(Writer writer)
  throws IOException {

    writer.write("  <wrs:metadata>\n");
    writer.write("    <wrs:column-count>11</wrs:column-count>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>1</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency>false</wrs:currency>\n");
    writer.write("      <wrs:nullable>0</wrs:nullable>\n");
    writer.write("      <wrs:signed>true</wrs:signed>\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size>21</wrs:column-display-size>\n");
    // Because this method is static, get_OIdColumnName and get_versionColumnName must be static
    // helpers not defined in this class. The other nine names are literals matching the field
    // names.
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

    // The nine data column definitions share one layout: currency, signed, display size, precision
    // and scale are left as empty elements. Only the index, nullable, the names and the type name
    // change from one to the next.
    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>3</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>false</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "customerID" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "customerID" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    // The four id columns use the type name none. The flag, time and invoice columns name BOOLEAN,
    // BIGINT and INTEGER, in line with the boolean, long and int types of their fields.
    writer.write("      <wrs:column-type-name>none</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>4</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    // messengerID is the only data column written with nullable true; the other eight all say
    // false.
    writer.write("      <wrs:nullable>true</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "messengerID" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "messengerID" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>none</wrs:column-type-name>\n");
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
    writer.write("      <wrs:column-label>" + "pickup" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "pickup" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>none</wrs:column-type-name>\n");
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
    writer.write("      <wrs:column-label>" + "dropoff" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "dropoff" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>none</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>7</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>false</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "isPickedUp" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "isPickedUp" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>BOOLEAN</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>8</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>false</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "pickedUpTime" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "pickedUpTime" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>BIGINT</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>9</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>false</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "isDroppedOff" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "isDroppedOff" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>BOOLEAN</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>10</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>false</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "droppedOffTime" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "droppedOffTime" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>BIGINT</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");

    writer.write("    <wrs:column-definition>\n");
    writer.write("      <wrs:column-index>11</wrs:column-index>\n");
    writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    writer.write("      <wrs:currency />\n");
    writer.write("      <wrs:nullable>false</wrs:nullable>\n");
    writer.write("      <wrs:signed />\n");
    writer.write("      <wrs:searchable>true</wrs:searchable>\n");
    writer.write("      <wrs:column-display-size />\n");
    writer.write("      <wrs:column-label>" + "invoice" + "</wrs:column-label>\n");
    writer.write("      <wrs:column-name>" + "invoice" + "</wrs:column-name>\n");
    writer.write("      <wrs:schema-name />\n");
    writer.write("      <wrs:column-precision />\n");
    writer.write("      <wrs:column-scale />\n");
    writer.write("      <wrs:table-name />\n");
    writer.write("      <wrs:catalog-name />\n");
    writer.write("      <wrs:column-type />\n");
    writer.write("      <wrs:column-type-name>INTEGER</wrs:column-type-name>\n");
    writer.write("    </wrs:column-definition>\n");


    // Closes the metadata block opened at the top; callers get no enclosing document element from
    // this method.
    writer.write("    </wrs:metadata>\n");
  }


  /**
   * Depth 1 puts a single ". " prefix on the first line and on the SUPER line.
   */
  public String toString()
  {
    return toString(1);
  }


  /**
   * Builds the indent from i copies of ". ", so toString(3) prefixes ". . . "; zero or a negative
   * i gives no indent. It reads databaseName and __the_handle directly rather than through
   * get_Database and get_Handle, so it never throws and prints "null.delivery.null" when both are
   * unset.
   */
  public String toString(int i)
  {
    String indent="";
    for(int j=0; j<i; j++) indent=indent+". ";
    StringBuffer buf = new StringBuffer();
    buf.append(indent+"DeliveryDataStruct:");
    buf.append(" handle="+databaseName+".delivery"+"."+this.__the_handle+",VERSION="+this.get_Version());
    buf.append("\n isEmpty="+_empty);
    buf.append("\n"+indent+"SUPER="+super.toString());
    return buf.toString();
  }




  /**
   * ObjectId columns start null and stay null until set; duplicate passes them to
   * GenericDO.copyObjectId as they are, null included.
   */
  private ObjectId customerID = null;


  /**
   * Each column setter checks readOnly before assigning, so a frozen struct keeps its value, and
   * the Error message names the column, here CustomerID. The setters accept null.
   */
  public  void setCustomerID(ObjectId val) {

        if(readOnly)throw newError("CustomerID");

        customerID = val;
        return ;
    }


  /**
   * Getters ignore readOnly and return the stored field as it is.
   */
  public  ObjectId getCustomerID()  {
        return customerID;
    }



  private ObjectId messengerID = null;


  public  void setMessengerID(ObjectId val) {

        if(readOnly)throw newError("MessengerID");

        messengerID = val;
        return ;
    }


  public  ObjectId getMessengerID()  {
        return messengerID;
    }



  private ObjectId pickup = null;


  public  void setPickup(ObjectId val) {

        if(readOnly)throw newError("Pickup");

        pickup = val;
        return ;
    }


  public  ObjectId getPickup()  {
        return pickup;
    }



  private ObjectId dropoff = null;


  public  void setDropoff(ObjectId val) {

        if(readOnly)throw newError("Dropoff");

        dropoff = val;
        return ;
    }


  public  ObjectId getDropoff()  {
        return dropoff;
    }



  /**
   * Primitive columns have no null state: a struct never filled reports false for the flags and 0
   * for the times and the invoice. writeXMLData writes these defaults like any other value.
   */
  private boolean isPickedUp;


  public  void setIsPickedUp(boolean val) {

        if(readOnly)throw newError("IsPickedUp");

        isPickedUp = val;
        return ;
    }


  public  boolean getIsPickedUp()  {
        return isPickedUp;
    }



  /**
   * Stored as a plain long; nothing in this class checks it against droppedOffTime or against the
   * isPickedUp flag.
   */
  private long pickedUpTime;


  public  void setPickedUpTime(long val) {

        if(readOnly)throw newError("PickedUpTime");

        pickedUpTime = val;
        return ;
    }


  public  long getPickedUpTime()  {
        return pickedUpTime;
    }



  private boolean isDroppedOff;


  public  void setIsDroppedOff(boolean val) {

        if(readOnly)throw newError("IsDroppedOff");

        isDroppedOff = val;
        return ;
    }


  public  boolean getIsDroppedOff()  {
        return isDroppedOff;
    }



  private long droppedOffTime;


  public  void setDroppedOffTime(long val) {

        if(readOnly)throw newError("DroppedOffTime");

        droppedOffTime = val;
        return ;
    }


  public  long getDroppedOffTime()  {
        return droppedOffTime;
    }



  /**
   * Written in the metadata as INTEGER, matching this int field; writeXMLData prints it in
   * decimal.
   */
  private int invoice;


  public  void setInvoice(int val) {

        if(readOnly)throw newError("Invoice");

        invoice = val;
        return ;
    }


  public  int getInvoice()  {
        return invoice;
    }



  /**
   *  Returns a duplicate DataObjectStruct of internal data.
   *
   */
  public DeliveryDataStruct duplicate() throws DataObjectException {
    // The fresh copy starts with readOnly false, _empty true and no database, whatever the source
    // holds.
    DeliveryDataStruct ret = new DeliveryDataStruct();

    // For an empty source this block is skipped, so the copy keeps default column values even if
    // the source's setters were called.
    if(!this.isEmpty()) {
          // Id columns go through GenericDO.copyObjectId, while the primitive columns below are
          // assigned directly.
          ret.customerID = GenericDO.copyObjectId(this.customerID);
          ret.messengerID = GenericDO.copyObjectId(this.messengerID);
          ret.pickup = GenericDO.copyObjectId(this.pickup);
          ret.dropoff = GenericDO.copyObjectId(this.dropoff);
          ret.isPickedUp = this.isPickedUp;
          ret.pickedUpTime = this.pickedUpTime;
          ret.isDroppedOff = this.isDroppedOff;
          ret.droppedOffTime = this.droppedOffTime;
          ret.invoice = this.invoice;

    }
    // Runs whatever the empty flag says. If the source has no id, set_OId on the copy fails at
    // oid.toString(), so duplicate works only on structs that already carry an id.
    ret.set_OId(this.get_OId());
    ret.set_Version(this.get_Version());
    // Assigns the field directly and skips set_Database's checks, but get_Database throws an Error
    // if the source's database was never set.
    ret.databaseName = this.get_Database();
    // Set last. The copy's readOnly is still false, so this cannot throw, and because readOnly is
    // not copied, a duplicate of a frozen struct is writable.
    ret.set_Empty(this._empty);
    return ret;
  }

}
