/*
 * Declares what a customer data object offers: a link to its person as a PersonDO, three string
 * fields for business, login and password, and save, commit and delete, each with and without a
 * caller-supplied DBTransaction. Every method declares at least DataObjectException, and the
 * persistence methods add five more checked exceptions.
 */
package com.melveza.airsent.data.person;

import com.melveza.appserver.server.sql.DBRowUpdateException;
import com.melveza.appserver.server.sql.DBTransaction;
import com.melveza.appserver.server.sql.DatabaseManagerException;
import com.melveza.dods.builder.generator.query.DataObjectException;
import com.melveza.dods.builder.generator.query.QueryException;
import com.melveza.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface CustomerDOI {


  /**
   * Returns the linked person as a full PersonDO, whereas CustomerDataStruct in this package keeps
   * only its ObjectId.
   */
  public PersonDO getPersonID()
      throws DataObjectException ;

  /**
   * Takes a PersonDO, not an ObjectId, matching the getter above.
   */
  public void setPersonID(PersonDO val)
      throws DataObjectException ;



  public String getBusiness()
      throws DataObjectException;

  public void setBusiness(String val)
      throws DataObjectException ;



  public String getLogin()
      throws DataObjectException ;

  public void setLogin(String val)
      throws DataObjectException ;



  public String getPassword()
      throws DataObjectException ;

  public void setPassword(String val)
      throws DataObjectException ;




  public void save()
    throws SQLException, 
           DatabaseManagerException, 
           DataObjectException,
           RefAssertionException, 
           DBRowUpdateException,
           QueryException ; 


  /**
   * Same as save() but with the transaction passed in; commit and delete pair up the same way.
   */
  public void save(DBTransaction dbtrans)
    throws SQLException, 
           DatabaseManagerException, 
           DataObjectException,
           RefAssertionException,
           DBRowUpdateException,
           QueryException ; 


  public void commit()
    throws SQLException, 
           DatabaseManagerException, 
           DataObjectException,
           RefAssertionException,
           DBRowUpdateException,
           QueryException ;


  public void commit(DBTransaction dbtrans)
    throws SQLException, 
           DatabaseManagerException, 
           DataObjectException,
           RefAssertionException,
           DBRowUpdateException,
           QueryException ;


  public void delete()
    throws SQLException, 
           DatabaseManagerException, 
           DataObjectException,
           RefAssertionException,
           DBRowUpdateException,
           QueryException ;

  
  public void delete(DBTransaction dbtrans) 
    throws SQLException, 
           DatabaseManagerException, 
           DataObjectException,
           RefAssertionException,
           DBRowUpdateException,
           QueryException ; 


}
