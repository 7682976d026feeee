/*
 * Starts the test database and a Server on the test config once for the class, saves one delivery
 * from Shop to Office, and fetches /messenger/Details.po for it over HTTP. The tests check the
 * address shown for pick-up and drop-off, and the Complete link with its time stamp. They also
 * check the page chosen by User-Agent and Accept, and the error texts for an unknown delivery or a
 * missing selection.
 */
package com.melveza.airsent.presentation.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import com.melveza.airsent.data.TestDatabase;
import com.melveza.airsent.data.person.AddressDO;
import com.melveza.airsent.data.person.CustomerDO;
import com.melveza.appserver.server.Server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The messenger details page, served by the server stand-in as a device asks for it. */
public class DetailsJobTest {

  private static Server server;

  private static int port;

  private static String handle;

  @BeforeClass
  public static void startServer() throws Exception {
    TestDatabase.start();
    server = new Server(TestDatabase.config());
    // start returns the port actually bound, which the request URLs use.
    port = server.start();
    CustomerDO customer = TestDatabase.customer("dee");
    AddressDO shop = TestDatabase.address("Shop", "2 High St", "CA", "US");
    AddressDO office = TestDatabase.address("Office", "3 Low St", "CA", "US");
    // The saved delivery's handle becomes the deliveryID parameter of every request.
    handle = TestDatabase.delivery(customer, null, shop, office).get_Handle();
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** The page's content type and body. */
  private static String[] get(String query, String header, String value) throws Exception {
    // get returns the content type at index 0 and the body at index 1; a null header sends no
    // extra request header.
    HttpURLConnection connection =
        (HttpURLConnection) new URL("http://localhost:" + port + "/messenger/Details.po?" + query).openConnection();
    if (header != null) {
      connection.setRequestProperty(header, value);
    }
    // The status is checked before reading, because HttpURLConnection throws on getInputStream for
    // error statuses such as the server's 500.
    assertEquals(200, connection.getResponseCode());
    try (InputStream in = connection.getInputStream()) {
      // ISO-8859-1 maps each byte to one character, so any body decodes without error.
      return new String[] {connection.getContentType(), new String(in.readAllBytes(), StandardCharsets.ISO_8859_1)};
    }
  }

  @Test
  public void pickupAndDropOffShowTheirAddressAndTheCompleteLink() throws Exception {
    String pickup = get("deliveryID=" + handle + "&selection=pickup", null, null)[1];
    assertTrue(pickup, pickup.contains(">Shop<") && pickup.contains(">2 High St<") && pickup.contains(">Ring at 2 High St<"));
    // The & between parameters may be written as &amp; in the page, so (amp;)? accepts both forms.
    // The ? after Display.po is escaped to match literally, and \d+ accepts any stamp
    // setURLTimeStamp appended.
    String complete = "href=\"Display.po\\?event=complete&(amp;)?deliveryID=" + handle
        + "&(amp;)?selection=pickup&(amp;)?timestamp=\\d+\"";
    assertTrue(pickup, Pattern.compile(complete).matcher(pickup).find());

    String dropOff = get("deliveryID=" + handle + "&selection=dropoff", null, null)[1];
    assertTrue(dropOff, dropOff.contains(">Office<") && dropOff.contains(">3 Low St<"));
  }

  @Test
  public void eachDeviceKindGetsItsPage() throws Exception {
    String query = "deliveryID=" + handle + "&selection=pickup";
    assertTrue(get(query, null, null)[1].contains("Delivery details"));
    // A DoCoMo User-Agent makes getPageName choose the CHTML page, still served as text/html but
    // without the HTML page's "Delivery details" text.
    String[] phone = get(query, "User-Agent", "DoCoMo/1.0/P503i");
    assertTrue(phone[0].startsWith("text/html"));
    assertFalse(phone[1].contains("Delivery details"));
    // An Accept header naming voicexml chooses the XML page, served as text/xml with a vxml
    // element.
    String[] voice = get(query, "Accept", "application/voicexml+xml");
    assertTrue(voice[0].startsWith("text/xml"));
    assertTrue(voice[1], voice[1].contains("<vxml") && voice[1].contains("2 High St"));
  }

  @Test
  public void unknownDeliveryAndMissingSelectionShowTheirError() throws Exception {
    // 999999 is taken as a handle no saved delivery has.
    assertTrue(get("deliveryID=999999&selection=pickup", null, null)[1].contains(">Could not find delivery<"));
    // The selection parameter is left out entirely.
    assertTrue(get("deliveryID=" + handle, null, null)[1].contains(">Error in pickup or delivery<"));
  }
}
