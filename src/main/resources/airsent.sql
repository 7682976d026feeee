-- The application's tables; every connection runs this script (the JDBC URL's INIT).
-- objectid holds the next object id the data-object runtime hands out.
CREATE TABLE IF NOT EXISTS objectid (
  next DECIMAL(19,0) NOT NULL
);
INSERT INTO objectid (next) SELECT 1 WHERE NOT EXISTS (SELECT * FROM objectid);

CREATE TABLE IF NOT EXISTS address (
  oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
  version INTEGER NOT NULL,
  name VARCHAR(48),
  street1 VARCHAR(48) NOT NULL,
  street2 VARCHAR(48),
  street3 VARCHAR(48),
  city VARCHAR(64),
  postalCode VARCHAR(24),
  localNumber VARCHAR(21),
  areaCode VARCHAR(21),
  state VARCHAR(32),
  country VARCHAR(64),
  directions VARCHAR(1024)
);

CREATE TABLE IF NOT EXISTS person (
  oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
  version INTEGER NOT NULL,
  addressID DECIMAL(19,0) REFERENCES address (oid) ON DELETE CASCADE
);

CREATE TABLE IF NOT EXISTS customer (
  oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
  version INTEGER NOT NULL,
  personID DECIMAL(19,0) NOT NULL REFERENCES person (oid) ON DELETE CASCADE,
  business VARCHAR(64) NOT NULL,
  login VARCHAR(64) NOT NULL,
  password VARCHAR(64) NOT NULL
);

CREATE TABLE IF NOT EXISTS messenger (
  oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
  version INTEGER NOT NULL,
  personID DECIMAL(19,0) NOT NULL REFERENCES person (oid) ON DELETE CASCADE,
  badge VARCHAR(32) NOT NULL,
  password VARCHAR(64) NOT NULL,
  geocode VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS delivery (
  oid DECIMAL(19,0) NOT NULL PRIMARY KEY,
  version INTEGER NOT NULL,
  customerID DECIMAL(19,0) NOT NULL REFERENCES customer (oid) ON DELETE CASCADE,
  messengerID DECIMAL(19,0) REFERENCES messenger (oid) ON DELETE CASCADE,
  pickup DECIMAL(19,0) NOT NULL REFERENCES address (oid) ON DELETE CASCADE,
  dropoff DECIMAL(19,0) NOT NULL REFERENCES address (oid) ON DELETE CASCADE,
  isPickedUp BOOLEAN NOT NULL,
  pickedUpTime BIGINT NOT NULL,
  isDroppedOff BOOLEAN NOT NULL,
  droppedOffTime BIGINT NOT NULL,
  invoice INTEGER NOT NULL
);
