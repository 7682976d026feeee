/*
 * Stand-in for the application server (a host program, not rebuilt here), written from its
 * callers: the application the server runs, started with the application's config.
 */
package com.melveza.appserver.server;

import com.melveza.util.Config;

public interface Application {

  void startup(Config config) throws Exception;
}
