package com.melveza.airsent.spec.delivery;

import com.melveza.airsent.data.person.AddressDOI;
import com.melveza.appserver.server.sql.DatabaseManagerException;
import com.melveza.dods.builder.generator.query.DataObjectException;

/**
 * A delivery: its handle and the addresses it is picked up from and dropped off at.
 */
public interface Delivery {

  /**
   * The data layer's exceptions are declared, so callers must catch them or pass them on.
   */
  String getHandle() throws DatabaseManagerException;

  AddressDOI getPickUp() throws DataObjectException;

  AddressDOI getDropOff() throws DataObjectException;
}
