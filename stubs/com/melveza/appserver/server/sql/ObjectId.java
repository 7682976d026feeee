/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: the id of
 * one row, a whole number that the database manager hands out.
 */
package com.melveza.appserver.server.sql;

import java.io.Serializable;
import java.math.BigDecimal;

public class ObjectId implements Serializable {

  private final BigDecimal value;

  public ObjectId(BigDecimal value) throws ObjectIdException {
    if (value == null) {
      throw new ObjectIdException("Object id is null");
    }
    this.value = value;
  }

  public ObjectId(String value) throws ObjectIdException {
    this(parse(value));
  }

  private static BigDecimal parse(String value) throws ObjectIdException {
    try {
      return new BigDecimal(value);
    } catch (RuntimeException e) {
      throw new ObjectIdException("Not an object id: " + value);
    }
  }

  public BigDecimal toBigDecimal() {
    return value;
  }

  public String toString() {
    return value.toString();
  }

  public boolean equals(Object obj) {
    return obj instanceof ObjectId && value.equals(((ObjectId) obj).value);
  }

  public int hashCode() {
    return value.hashCode();
  }
}
