/*
 * Starts the test database once per JVM by running AirSent's startup with the test config. It also
 * builds rows for tests: an address; a customer or a messenger, each with its own person and
 * address; and a delivery joining them. Each builder saves before returning, so queries can find
 * what it made.
 */
package com.melveza.airsent.data;

import java.io.File;

import com.melveza.airsent.AirSent;
import com.melveza.airsent.data.delivery.DeliveryDO;
import com.melveza.airsent.data.person.AddressDO;
import com.melveza.airsent.data.person.CustomerDO;
import com.melveza.airsent.data.person.MessengerDO;
import com.melveza.airsent.data.person.PersonDO;
import com.melveza.util.Config;

/** The in-memory database of the tests, started by the application's own startup. */
public class TestDatabase {

  /**
   * Set only after startup returns, so a startup that throws is tried again on the next call.
   */
  private static boolean started;

  public static Config config() throws Exception {
    // The path is relative, so tests must run with the project root as the working directory.
    return new Config(new File("src/test/resources/airsent-test.conf"));
  }

  /**
   * Synchronized so that concurrent callers run startup at most once.
   */
  public static synchronized void start() throws Exception {
    if (!started) {
      new AirSent().startup(config());
      started = true;
    }
  }

  public static AddressDO address(String name, String street, String state, String country) throws Exception {
    AddressDO address = AddressDO.createVirgin();
    address.setName(name);
    address.setStreet1(street);
    address.setState(state);
    address.setCountry(country);
    // Directions are derived from the street, e.g. "2 High St" gives "Ring at 2 High St", which
    // DetailsJobTest looks for on the page.
    address.setDirections("Ring at " + street);
    address.save();
    return address;
  }

  public static CustomerDO customer(String login) throws Exception {
    PersonDO person = PersonDO.createVirgin();
    // The address is named after the login, e.g. customer "ann" lives at an address named "ann".
    person.setAddressID(address(login, "1 Main St", "CA", "US"));
    CustomerDO customer = CustomerDO.createVirgin();
    customer.setPersonID(person);
    customer.setBusiness(login + " Inc");
    customer.setLogin(login);
    customer.setPassword("secret");
    customer.save();
    return customer;
  }

  public static MessengerDO messenger(String badge) throws Exception {
    PersonDO person = PersonDO.createVirgin();
    person.setAddressID(address(badge, "4 Depot Way", "CA", "US"));
    MessengerDO messenger = MessengerDO.createVirgin();
    messenger.setPersonID(person);
    messenger.setBadge(badge);
    messenger.setPassword("pw");
    messenger.setGeocode("37.77,-122.42");
    messenger.save();
    return messenger;
  }

  /**
   * messenger may be null for a delivery no messenger is assigned to, as several tests pass it.
   */
  public static DeliveryDO delivery(CustomerDO customer, MessengerDO messenger, AddressDO pickup,
                                    AddressDO dropoff) throws Exception {
    DeliveryDO delivery = DeliveryDO.createVirgin();
    delivery.setCustomerID(customer);
    delivery.setMessengerID(messenger);
    delivery.setPickup(pickup);
    delivery.setDropoff(dropoff);
    // Every delivery gets the same invoice number.
    delivery.setInvoice(1001);
    delivery.save();
    return delivery;
  }
}
