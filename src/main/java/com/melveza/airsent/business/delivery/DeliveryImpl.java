/*
 * Wraps one DeliveryDO behind the Delivery interface and hands each getter straight to it, so the
 * handle and both addresses follow the data object's loading rules and its exceptions.
 */
package com.melveza.airsent.business.delivery;

import com.melveza.airsent.data.delivery.DeliveryDO;
import com.melveza.airsent.data.person.AddressDOI;
import com.melveza.airsent.spec.delivery.Delivery;
import com.melveza.appserver.server.sql.DatabaseManagerException;
import com.melveza.dods.builder.generator.query.DataObjectException;

/**
 * A delivery, over its data object.
 */
public class DeliveryImpl implements Delivery {

  private final DeliveryDO delivery;

  public DeliveryImpl(DeliveryDO delivery) {
    this.delivery = delivery;
  }

  /**
   * get_Handle throws DatabaseManagerException while the wrapped object has no id yet.
   */
  public String getHandle() throws DatabaseManagerException {
    return delivery.get_Handle();
  }

  public AddressDOI getPickUp() throws DataObjectException {
    return delivery.getPickup();
  }

  public AddressDOI getDropOff() throws DataObjectException {
    return delivery.getDropoff();
  }
}
