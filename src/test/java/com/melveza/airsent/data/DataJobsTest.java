/*
 * Exercises the data objects and queries for customers, addresses, messengers and deliveries
 * against the test database, which is started once for the class. Each test saves rows through
 * TestDatabase and finds them again with a query object: set its fields, then call getNextDO or
 * getCount. The tests then check updates, version counting, XML output, reference arrays and
 * deletion. All tests share one database that is never cleared, so each query keys on a login,
 * badge, state or country used only by that test.
 */
package com.melveza.airsent.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringWriter;

import com.melveza.airsent.data.delivery.DeliveryDO;
import com.melveza.airsent.data.delivery.DeliveryQuery;
import com.melveza.airsent.data.person.AddressDO;
import com.melveza.airsent.data.person.AddressQuery;
import com.melveza.airsent.data.person.CustomerDO;
import com.melveza.airsent.data.person.CustomerQuery;
import com.melveza.airsent.data.person.MessengerDO;
import com.melveza.airsent.data.person.MessengerQuery;
import com.melveza.dods.builder.generator.query.NonUniqueQueryException;
import com.melveza.dods.builder.generator.query.RefAssertionException;

import org.junit.BeforeClass;
import org.junit.Test;

public class DataJobsTest {

  @BeforeClass
  public static void startDatabase() throws Exception {
    TestDatabase.start();
  }

  /**
   * With requireUniqueInstance a second match throws NonUniqueQueryException, while no match gives
   * null, which the check after delete relies on.
   */
  private static CustomerDO findCustomer(String login) throws Exception {
    CustomerQuery query = new CustomerQuery();
    query.setQueryLogin(login);
    query.requireUniqueInstance();
    return query.getNextDO();
  }

  @Test
  public void customerIsCreatedFoundUpdatedAndDeletedWithItsDeliveries() throws Exception {
    CustomerDO customer = TestDatabase.customer("ann");
    AddressDO home = customer.getPersonID().getAddressID();
    // The delivery has no messenger and uses the customer's home address as both pick-up and
    // drop-off; it exists so the delete step can show that it goes too.
    TestDatabase.delivery(customer, null, home, home);

    CustomerDO found = findCustomer("ann");
    assertEquals(customer.get_Handle(), found.get_Handle());
    assertEquals("ann Inc", found.getBusiness());
    CustomerQuery byPerson = new CustomerQuery();
    // Looks the customer up by its person reference instead of its login, and expects the same
    // handle.
    byPerson.setQueryPersonID(customer.getPersonID());
    assertEquals(customer.get_Handle(), byPerson.getNextDO().get_Handle());

    findCustomer("ann").makeReadOnly();
    found.makeReadWrite();
    found.setBusiness("Ann & Bob's <Parcels>");
    // Saving and then reloading reads the row back from the database, so the assertion checks the
    // stored text, ampersand and angle brackets included.
    found.save();
    found.reload();
    assertEquals("Ann & Bob's <Parcels>", found.getBusiness());
    CustomerDO updated = findCustomer("ann");
    // The first save counted as version 0 and this one update made it 1.
    assertEquals(1, updated.get_Version());
    StringWriter xml = new StringWriter();
    updated.writeXML(xml);
    // writeXML escapes the ampersand and angle brackets as entities inside a wrs:columnValue
    // element, while the apostrophe stays as it is.
    assertTrue(xml.toString(), xml.toString().contains("<wrs:columnValue>Ann &amp; Bob's &lt;Parcels&gt;</wrs:columnValue>"));

    // Deleting the customer also leaves no delivery referring to it, as the count of zero shows.
    updated.delete();
    assertNull(findCustomer("ann"));
    DeliveryQuery deliveries = new DeliveryQuery();
    deliveries.setQueryCustomerID(customer);
    assertEquals(0, deliveries.getCount());
  }

  @Test
  public void addressIsFoundByStateAndCountryWithThePersonsAndDeliveriesReferringToIt() throws Exception {
    CustomerDO customer = TestDatabase.customer("bob");
    AddressDO home = customer.getPersonID().getAddressID();
    // Nevada and Freedonia are used only here, so the queries below find the depot and not the
    // CA/US addresses other tests create.
    AddressDO depot = TestDatabase.address("Depot", "9 Dock Rd", "Nevada", "Freedonia");
    DeliveryDO delivery = TestDatabase.delivery(customer, null, depot, home);

    AddressQuery byState = new AddressQuery();
    byState.setQueryState("Nevada");
    assertEquals("9 Dock Rd", byState.getNextDO().getStreet1());
    AddressQuery byCountry = new AddressQuery();
    byCountry.setQueryCountry("Freedonia");
    AddressDO found = byCountry.getNextDO();
    assertEquals(depot.get_Handle(), found.get_Handle());
    // reset runs the query again from its start, so getNextDO gives the first match anew.
    byState.reset();
    byState.getNextDO().makeReadOnly();
    found.makeReadWrite();
    found.setName("Depot & Yard");
    found.save();
    found.reload();
    assertEquals("Depot & Yard", found.getName());

    // The depot is the pick-up of the one delivery, so it heads the delivery array; home is the
    // person's address, so it heads the person array, while the depot belongs to no person.
    assertEquals(delivery.get_Handle(), found.getDeliveryDOArray()[0].get_Handle());
    assertEquals(customer.getPersonID().get_Handle(), home.getPersonDOArray()[0].get_Handle());
    assertEquals(0, found.getPersonDOArray().length);
  }

  @Test
  public void messengerIsFoundByBadge() throws Exception {
    MessengerDO messenger = TestDatabase.messenger("B-17");
    MessengerQuery query = new MessengerQuery();
    query.setQueryBadge("B-17");
    MessengerDO found = query.getNextDO();
    assertEquals(messenger.get_Handle(), found.get_Handle());
    // The geocode is the fixed value that TestDatabase.messenger gives every messenger.
    assertEquals("37.77,-122.42", found.getGeocode());
  }

  @Test
  public void deliveryIsFoundByCustomerAndMessengerAndKeepsItsPickUp() throws Exception {
    CustomerDO customer = TestDatabase.customer("cy");
    MessengerDO messenger = TestDatabase.messenger("C-3");
    AddressDO from = TestDatabase.address("Shop", "2 High St", "CA", "US");
    AddressDO to = TestDatabase.address("Office", "3 Low St", "CA", "US");
    DeliveryDO delivery = TestDatabase.delivery(customer, messenger, from, to);

    DeliveryQuery byCustomer = new DeliveryQuery();
    byCustomer.setQueryCustomerID(customer);
    DeliveryDO found = byCustomer.getNextDO();
    assertEquals("2 High St", found.getPickup().getStreet1());
    assertEquals("3 Low St", found.getDropoff().getStreet1());
    DeliveryQuery byMessenger = new DeliveryQuery();
    byMessenger.setQueryMessengerID(messenger);
    assertEquals(delivery.get_Handle(), byMessenger.getNextDO().get_Handle());

    found.setIsPickedUp(true);
    // A fixed millisecond time, so the value read back can be compared exactly.
    found.setPickedUpTime(1765000000000L);
    found.save();
    DeliveryQuery pickedUp = new DeliveryQuery();
    pickedUp.setQueryMessengerID(messenger);
    // Setting two query fields narrows the query to rows that match both.
    pickedUp.setQueryIsPickedUp(true);
    DeliveryDO picked = pickedUp.getNextDO();
    assertEquals(delivery.get_Handle(), picked.get_Handle());
    assertEquals(1765000000000L, picked.getPickedUpTime());
    assertEquals(false, picked.getIsDroppedOff());
  }

  @Test
  public void customerWithoutPersonIsRefused() throws Exception {
    // No person is set, so save throws RefAssertionException and stores nothing, which the lookup
    // by login then confirms.
    CustomerDO customer = CustomerDO.createVirgin();
    customer.setBusiness("Nobody");
    customer.setLogin("nobody");
    customer.setPassword("pw");
    try {
      customer.save();
      fail("a customer needs a person");
    } catch (RefAssertionException e) {
      assertNull(findCustomer("nobody"));
    }
  }

  @Test
  public void requireUniqueInstanceWithTwoMatchesThrows() throws Exception {
    // Two messengers share a badge: with requireUniqueInstance getNextDO throws, yet getCount,
    // with no uniqueness asked, finds both rows stored.
    TestDatabase.messenger("Twin");
    TestDatabase.messenger("Twin");
    MessengerQuery query = new MessengerQuery();
    query.setQueryBadge("Twin");
    query.requireUniqueInstance();
    try {
      query.getNextDO();
      fail("two messengers have the badge");
    } catch (NonUniqueQueryException e) {
      assertEquals(2, twins());
    }
  }

  private static int twins() throws Exception {
    MessengerQuery query = new MessengerQuery();
    query.setQueryBadge("Twin");
    return query.getCount();
  }
}
