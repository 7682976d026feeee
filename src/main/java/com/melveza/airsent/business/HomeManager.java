package com.melveza.airsent.business;

import com.melveza.airsent.business.delivery.DeliveryManager;

/**
 * The way into the business layer's managers.
 */
public class HomeManager {

  /**
   * Made once and shared, so every caller of getDeliveryManager gets the same instance.
   */
  private final DeliveryManager deliveryManager = new DeliveryManager();

  public DeliveryManager getDeliveryManager() {
    return deliveryManager;
  }
}
