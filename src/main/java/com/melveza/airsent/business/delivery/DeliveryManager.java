package com.melveza.airsent.business.delivery;

import com.melveza.airsent.data.delivery.DeliveryDO;
import com.melveza.airsent.data.delivery.DeliveryQuery;
import com.melveza.airsent.spec.delivery.Delivery;
import com.melveza.appserver.server.sql.ObjectIdException;
import com.melveza.dods.builder.generator.query.DataObjectException;
import com.melveza.dods.builder.generator.query.NonUniqueQueryException;

/**
 * Finds deliveries.
 */
public class DeliveryManager {

  /**
   * The delivery with the handle, or null when no delivery has it (a handle that is no object id
   * names none).
   */
  public Delivery findByHandle(String handle) throws DataObjectException, NonUniqueQueryException {
    DeliveryQuery query = new DeliveryQuery();
    try {
      // A handle that is not a valid object id ends the search with null rather than an error.
      query.setQueryHandle(handle);
    } catch (ObjectIdException e) {
      return null;
    }
    // More than one matching row makes getNextDO throw NonUniqueQueryException; no matching row
    // gives null, and so does this method.
    query.requireUniqueInstance();
    DeliveryDO delivery = query.getNextDO();
    return null == delivery ? null : new DeliveryImpl(delivery);
  }
}
