/*
 * Tests SMS sending against a local ServerSocket that plays the gateway. One test checks the
 * single tab-separated line the gateway receives. The other checks that a port with no listener
 * fails with a message starting "Error opening socket".
 */
package com.melveza.airsent.business.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class SMSTest {

  @Test
  public void messageReachesTheGatewayWithItsSettingsAndUser() throws Exception {
    // Port 0 lets the system pick any free port, and getLocalPort reads it back so the SMS is
    // pointed at it.
    try (ServerSocket gateway = new ServerSocket(0)) {
      new SMS("localhost", String.valueOf(gateway.getLocalPort()), "7", "2", "pw")
          .sendMessage("alice", "Parcel picked up");
      // Accepting only after sendMessage still works, because the system queues the incoming
      // connection in the listening socket's backlog until accept takes it.
      try (Socket client = gateway.accept();
           BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()))) {
        // The expected line is the three settings given to the constructor ("7", "2", "pw"), then
        // the user, then the message, all joined by tabs.
        assertEquals("7\t2\tpw\talice\tParcel picked up", in.readLine());
      }
    }
  }

  @Test
  public void refusedConnectionEndsInErrorOpeningSocket() throws Exception {
    int port;
    // The socket is closed at once, so the port it held has no listener and the later connect to
    // it is refused.
    try (ServerSocket closed = new ServerSocket(0)) {
      port = closed.getLocalPort();
    }
    try {
      new SMS("localhost", String.valueOf(port), "7", "2", "pw").sendMessage("alice", "hi");
      fail("a refused connection must throw");
    } catch (Exception e) {
      assertTrue(e.getMessage(), e.getMessage().startsWith("Error opening socket"));
    }
  }
}
