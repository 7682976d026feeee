/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: what a
 * database driver needs done its own way. The drivers here need nothing of the kind.
 */
package org.enhydra.dods;

public class DriverDependencies {
}
