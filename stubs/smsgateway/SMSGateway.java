package smsgateway;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the SMS gateway that the SMS class hands its messages to (the real gateway can't be
 * had here). It listens on the port given on the command line, reads each line the SMS class sends
 * (id, type, password, user and message, separated by tabs) and prints it.
 * Start: java -cp target/classes smsgateway.SMSGateway 9001
 */
public class SMSGateway {

  public static void main(String[] args) throws Exception {
    int port = Integer.parseInt(args.length > 0 ? args[0] : "9001");
    try (ServerSocket server = new ServerSocket(port)) {
      System.out.println("SMS gateway listening on port " + port);
      while (true) {
        try (Socket client = server.accept();
             BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()))) {
          String line;
          while ((line = in.readLine()) != null) {
            String[] f = line.split("\t", 5);
            if (f.length < 5) {
              System.out.println("Malformed message: " + line);
            } else {
              System.out.println("SMS id=" + f[0] + " type=" + f[1] + " to " + f[3] + ": " + f[4]);
            }
            System.out.flush();
          }
        }
      }
    }
  }
}
