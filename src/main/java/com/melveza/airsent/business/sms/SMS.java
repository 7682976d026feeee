package com.melveza.airsent.business.sms;

import java.io.IOException;

/**
 * Holds the settings for one SMS endpoint. The only constructor assigns all five fields, so the
 * field initialisers never survive construction.
 */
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
      // The cause is kept only as message text, so callers get a plain Exception and cannot catch
      // the original type.
      throw new Exception("Error opening socket"+e);
    }

  }

  private void sendSMSMessage(String user, String message) throws Exception {


  }

}
