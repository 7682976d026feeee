/*
 * Holds a person row's version, object id, database name and address id for the data-object layer,
 * with a readOnly flag that blocks changes to the empty marker, the database name and the address
 * id. set_OId also keeps a string handle, and get_CacheHandle joins the database name, table and
 * that handle into a cache key, so set_Database and set_OId must both run first. duplicate copies
 * this state into a fresh struct.
 */
package com.melveza.airsent.data.person;

import com.melveza.appserver.server.sql.CoreDataStruct;
import com.melveza.appserver.server.sql.DatabaseManagerException;
import com.melveza.appserver.server.sql.ObjectId;
import com.melveza.dods.builder.generator.dataobject.GenericDO;
import com.melveza.dods.builder.generator.query.DataObjectException;

import java.io.Serializable;

/**
 * Row holder for the person table, with the id of the person's address. Once
 * readOnly is true, every setter, set_Empty and set_Database throws an Error instead of changing
 * state.
 */
public class PersonDataStruct   extends CoreDataStruct
implements Cloneable, Serializable
{

  /**
   * Nothing here resets this, so once it is true, set_Empty, set_Database and setAddressID throw
   * on every call.
   */
  public boolean readOnly = false;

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
   * Set once by set_Database; a second call throws even with the same name.
   */
  private String databaseName = null;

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
    // get_Handle and toString read this string copy, and a null oid fails here after the
    // superclass has already stored it.
    __the_handle = oid.toString();
  }


  public String get_Handle() throws DatabaseManagerException {
    if(null==__the_handle) {
      throw new DatabaseManagerException("ID not set!");
    }
    return __the_handle;
  }


  public String get_CacheHandle() throws DatabaseManagerException {
    // For example, database "db" and handle "12" give "db.person.12"; this throws if either one is
    // unset.
    return get_Database() + ".person" + "." + this.get_Handle();
  }


  public void set_Database(String dbName) {
    if(null!=databaseName) {
      // The one-time check comes before the readOnly check, so a repeat call reports this error
      // instead.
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


  private Error newError(String columnname)
  {
    return new Error("This should never happen! "+columnname+" on "+this+" is being called although readOnly is true");
  }


  public String toString()
  {
    return toString(1);
  }


  public String toString(int i)
  {
    String indent="";
    // For i = 2 the indent is ". . ".
    for(int j=0; j<i; j++) indent=indent+". ";
    StringBuffer buf = new StringBuffer();
    buf.append(indent+"PersonDataStruct:");
    buf.append(" handle="+databaseName+".person"+"."+this.__the_handle+",VERSION="+this.get_Version());
    buf.append("\n isEmpty="+_empty);
    buf.append("\n"+indent+"SUPER="+super.toString());
    return buf.toString();
  }




  private ObjectId addressID = null;


  public  void setAddressID(ObjectId val) {

        if(readOnly)throw newError("AddressID");

        addressID = val;
        return ;
    }


  public  ObjectId getAddressID()  {
        return addressID;
    }



  /**
   *  Returns a duplicate DataObjectStruct of internal data.
   *
   */
  public PersonDataStruct duplicate() throws DataObjectException {
    PersonDataStruct ret = new PersonDataStruct();

    if(!this.isEmpty()) {
          // The address id is copied only for a non-empty struct; otherwise the copy keeps null.
          ret.addressID = GenericDO.copyObjectId(this.addressID);

    }
    ret.set_OId(this.get_OId());
    ret.set_Version(this.get_Version());
    // Writing the field directly skips the one-time guard of set_Database, and this throws if the
    // source has no name.
    ret.databaseName = this.get_Database();
    ret.set_Empty(this._empty);
    return ret;
  }

}
