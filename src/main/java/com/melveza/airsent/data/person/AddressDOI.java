/*
 * Declares what an address data object offers: a getter and setter pair for each of its eleven
 * string fields, from the name and street lines to the country and directions, and three
 * persistence operations, save, commit and delete. Each persistence operation comes in two forms,
 * one with no argument and one taking a DBTransaction from the caller. Every accessor declares
 * DataObjectException, so even a plain read must be handled as able to fail.
 */
package com.melveza.airsent.data.person;

import com.melveza.appserver.server.sql.DBRowUpdateException;
import com.melveza.appserver.server.sql.DBTransaction;
import com.melveza.appserver.server.sql.DatabaseManagerException;
import com.melveza.dods.builder.generator.query.DataObjectException;
import com.melveza.dods.builder.generator.query.QueryException;
import com.melveza.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public interface AddressDOI {


  /**
  * Get Name.
  * 
  */
  public String getName() throws DataObjectException ;

  /**
  * Set Name.
  * 
  */
  public void setName(String val) throws DataObjectException ;

  /**
  * Get Street1.
  * 
  */
  public String getStreet1() throws DataObjectException ;

  /**
  * Set Street1.
  * 
  */
  public void setStreet1(String val) throws DataObjectException ;

  /**
  * Get Street2.
  * 
  */
  public String getStreet2() throws DataObjectException ;

  /**
  * Set Street2.
  * 
  */
  public void setStreet2(String val) throws DataObjectException ;

  /**
  * Get Street3.
  * 
  */
  public String getStreet3() throws DataObjectException ;

  /**
  * Set Street3.
  * 
  */
  public void setStreet3(String val) throws DataObjectException ;

  /**
  * Get City.
  * 
  */
  public String getCity() throws DataObjectException ;

  /**
  * Set City.
  * 
  */
  public void setCity(String val) throws DataObjectException ;

  /**
  * Get PostalCode.
  * 
  */
  public String getPostalCode() throws DataObjectException ;

  /**
  * Set PostalCode.
  * 
  */
  public void setPostalCode(String val) throws DataObjectException ;

  /**
  * Get LocalNumber.
  * 
  */
  public String getLocalNumber() throws DataObjectException ;

  /**
  * Set LocalNumber.
  * 
  */
  public void setLocalNumber(String val) throws DataObjectException ;

  /**
  * Get AreaCode.
  * 
  */
  public String getAreaCode() throws DataObjectException ;

  /**
  * Set AreaCode.
  * 
  */
  public void setAreaCode(String val) throws DataObjectException ;

  /**
  * Get State.
  * 
  */
  public String getState() throws DataObjectException ;

  /**
  * Set State.
  * 
  */
  public void setState(String val) throws DataObjectException ;

  /**
  * Get Country.
  * 
  */
  public String getCountry() throws DataObjectException ;

  /**
  * Set Country.
  * 
  */
  public void setCountry(String val) throws DataObjectException ;

  /**
  * Get Directions.
  * 
  */
  public String getDirections() throws DataObjectException ;

  /**
  * Set Directions.
  * 
  */
  public void setDirections(String val) throws DataObjectException ;



  /**
   * Declares the same six checked exceptions as every other persistence method here, covering SQL,
   * database manager, data object, reference assertion, row update and query failures.
   */
  public void save()
    throws SQLException, 
           DatabaseManagerException, 
           DataObjectException,
           RefAssertionException, 
           DBRowUpdateException,
           QueryException ; 


  /**
   * Differs from save() only in taking the DBTransaction as an argument.
   */
  public void save(DBTransaction dbtrans)
    throws SQLException, 
           DatabaseManagerException, 
           DataObjectException,
           RefAssertionException,
           DBRowUpdateException,
           QueryException ; 


  /**
   * commit and save share their exception list, so code handling one already covers the other.
   */
  public void commit()
    throws SQLException, 
           DatabaseManagerException, 
           DataObjectException,
           RefAssertionException,
           DBRowUpdateException,
           QueryException ;


  /**
   * Takes the transaction from the caller, like save(DBTransaction).
   */
  public void commit(DBTransaction dbtrans)
    throws SQLException, 
           DatabaseManagerException, 
           DataObjectException,
           RefAssertionException,
           DBRowUpdateException,
           QueryException ;


  /**
   * delete throws the same six exceptions as save and commit.
   */
  public void delete()
    throws SQLException, 
           DatabaseManagerException, 
           DataObjectException,
           RefAssertionException,
           DBRowUpdateException,
           QueryException ;

  
  /**
   * Transaction-taking form of delete, matching the save and commit overloads.
   */
  public void delete(DBTransaction dbtrans) 
    throws SQLException, 
           DatabaseManagerException, 
           DataObjectException,
           RefAssertionException,
           DBRowUpdateException,
           QueryException ; 


}
