/*
 * Sends a text message to a gateway over TCP: the constructor fixes host, port and credentials,
 * and each sendMessage call opens a new connection, writes one line and closes it.
 */
package com.melveza.airsent.business.sms;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;

public class SMS  {

  private String host ="localhost";
  private String port ="9001";
  private String id ="0";
  private String type ="0";
  private String password ="foo";

  public SMS(String host, String port, String id, String type, String password)
    throws IOException
  {
    this.host=host;
    this.port=port;
    this.id=id;
    this.type=type;
    this.password=password;
  }

  public void sendMessage(String user, String message) throws Exception {
    try {
      this.sendSMSMessage(user, message);

    } catch (Exception e) {
      throw new Exception("Error opening socket"+e);
    }

  }

  /**
   * Sends one line to the gateway at host:port: id, type, password, user and message, separated by
   * tabs.
   */
  private void sendSMSMessage(String user, String message) throws Exception {
    // The port is parsed only here, so a non-numeric port fails at send time; autoflush pushes the
    // line out before the socket closes.
    try (Socket socket = new Socket(host, Integer.parseInt(port));
         PrintWriter out = new PrintWriter(socket.getOutputStream(), true)) {
      out.println(id + "\t" + type + "\t" + password + "\t" + user + "\t" + message);
    }
  }

}
