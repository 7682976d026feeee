/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: builds one
 * SELECT on one table from conditions (values always go in as statement parameters), runs it as a
 * prepared statement and, for its own selects, reads the rows back.
 */
package com.melveza.dods.builder.generator.query;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.melveza.appserver.server.sql.CoreDO;
import com.melveza.appserver.server.sql.DBConnection;
import com.melveza.appserver.server.sql.DBQuery;
import com.melveza.appserver.server.sql.ObjectId;

import org.enhydra.dods.DODS;

public class QueryBuilder {

  private static final List<String> OPERATORS = Arrays.asList("=", "!=", "<>", "<", "<=", ">", ">=");

  private String table;

  private String selectClause;

  private final List<RDBColumn> selected = new ArrayList<>();

  private final StringBuilder where = new StringBuilder();

  private final List<Object> params = new ArrayList<>();

  private final List<String> orderBy = new ArrayList<>();

  private boolean needConnector;

  private boolean orNext;

  private int maxRows;

  private int fetchSize = -1;

  private int queryTimeout;

  private int resultSetType = ResultSet.TYPE_FORWARD_ONLY;

  private int resultSetConcurrency = ResultSet.CONCUR_READ_ONLY;

  private String userStringWildcard = "*";

  private String userStringSingleWildcard = "?";

  private String userStringWildcardEscape = "\\";

  private String userStringSingleWildcardEscape = "\\";

  private boolean userStringAppendWildcard;

  private boolean userStringTrim;

  private PreparedStatement statement;

  private DBQuery rowQuery;

  private ResultSet rows;

  /** A builder for the columns given to select(), read with getNextRow(). */
  public QueryBuilder() {
  }

  public QueryBuilder(String table, String selectClause) {
    this.table = table;
    this.selectClause = selectClause;
  }

  /** One SQL dialect serves every vendor here. */
  public void setDatabaseVendor(String vendor) {
  }

  public void setDatabaseVendor() {
  }

  public static int getDefaultFetchSize() {
    return -1;
  }

  public static int getDefaultQueryTimeout() {
    return 0;
  }

  public void select(RDBColumn column) {
    table = column.getTable().getName();
    selected.add(column);
  }

  public void resetSelectedFields() {
    selected.clear();
  }

  public String getSelectClause() {
    return selectClause;
  }

  public void setSelectClause(String selectClause) {
    this.selectClause = selectClause;
  }

  /**
   * A fixed false in this stub, which has no way to set it; the public QueryBuilder returns a flag
   * that its caller can set to leave the primary key out of the select.
   */
  public boolean getPreventPrimaryKeySelect() {
    return false;
  }

  /**
   * Always false in this stub, since select() keeps only the table of the last column it is given;
   * the public QueryBuilder reports true once its selected columns come from more than one table.
   */
  public boolean isMultiTableJoin() {
    return false;
  }

  public boolean isUnionTableJoin() {
    return false;
  }

  private void addCondition(String sql) {
    if (needConnector) {
      where.append(orNext ? " OR " : " AND ");
    }
    where.append(sql);
    needConnector = true;
    orNext = false;
  }

  /**
     * column op value, where a data object stands for its id; a null value asks for IS NULL ("=")
     * or IS NOT NULL (any other operator).
     */
  public void addWhere(RDBColumn column, Object value, String op) {
    if (value instanceof CoreDO) {
      value = ((CoreDO) value).get_OId();
    }
    if (value instanceof ObjectId) {
      value = ((ObjectId) value).toBigDecimal();
    }
    if (!OPERATORS.contains(op)) {
      throw new IllegalArgumentException("Unsupported comparison: " + op);
    }
    if (null == value) {
      addCondition(column.getFullColumnName() + ("=".equals(op) ? " IS NULL" : " IS NOT NULL"));
    } else {
      addCondition(column.getFullColumnName() + " " + op + " ?");
      params.add(value);
    }
  }

  /** A condition given as SQL. */
  public void addWhere(String condition) {
    addCondition("(" + condition + ")");
  }

  public void addMatchClause(RDBColumn column, String pattern) {
    addCondition(column.getFullColumnName() + " LIKE ?");
    params.add(pattern);
  }

  public void addWhereOr() {
    orNext = true;
  }

  public void addWhereOpenParen() {
    if (needConnector) {
      where.append(orNext ? " OR " : " AND ");
    }
    where.append("(");
    needConnector = false;
    orNext = false;
  }

  public void addWhereCloseParen() {
    where.append(")");
    needConnector = true;
  }

  public void addOrderByColumn(String column, String direction) {
    orderBy.add(column + " " + direction);
  }

  public void reset() {
    close();
    where.setLength(0);
    params.clear();
    orderBy.clear();
    needConnector = false;
    orNext = false;
  }

  private String getSQL() {
    StringBuilder sql = new StringBuilder("SELECT ");
    if (selected.isEmpty()) {
      sql.append(selectClause);
    } else {
      for (RDBColumn column : selected) {
        sql.append(column == selected.get(0) ? "" : ", ").append(column.getFullColumnName());
      }
    }
    sql.append(" FROM ").append(table);
    if (where.length() > 0) {
      sql.append(" WHERE ").append(where);
    }
    if (!orderBy.isEmpty()) {
      sql.append(" ORDER BY ").append(String.join(", ", orderBy));
    }
    return sql.toString();
  }

  /** The SQL with its parameters written in, for logs and as a key of the query caches. */
  public String getSQLwithParms() {
    String sql = getSQL();
    StringBuilder out = new StringBuilder();
    int param = 0;
    for (char c : sql.toCharArray()) {
      if (c == '?' && param < params.size()) {
        Object value = params.get(param++);
        out.append(value instanceof String ? "'" + ((String) value).replace("'", "''") + "'" : value);
      } else {
        out.append(c);
      }
    }
    return out.toString();
  }

  public void setMaxRows(int maxRows) {
    this.maxRows = maxRows;
  }

  public void setCurrentFetchSize(int fetchSize) {
    this.fetchSize = fetchSize;
  }

  public void setCurrentQueryTimeout(int queryTimeout) {
    this.queryTimeout = queryTimeout;
  }

  /** The Query classes time their queries themselves. */
  public void setMaxExecuteTime(int maxExecuteTime) {
  }

  public void setCursorType(int resultSetType, int resultSetConcurrency) {
    this.resultSetType = resultSetType;
    this.resultSetConcurrency = resultSetConcurrency;
  }

  public PreparedStatement getStatement() {
    return statement;
  }

  public ResultSet executeQuery(DBConnection conn) throws SQLException {
    close();
    statement = conn.getConnection().prepareStatement(getSQL(), resultSetType, resultSetConcurrency);
    for (int i = 0; i < params.size(); i++) {
      statement.setObject(i + 1, params.get(i));
    }
    if (maxRows > 0) {
      statement.setMaxRows(maxRows);
    }
    if (fetchSize > 0) {
      statement.setFetchSize(fetchSize);
    }
    if (queryTimeout > 0) {
      statement.setQueryTimeout(queryTimeout);
    }
    return statement.executeQuery();
  }

  /** The next row of the selected columns, from the default database; null after the last. */
  public RDBRow getNextRow() throws SQLException, com.melveza.appserver.server.sql.DatabaseManagerException {
    if (null == rowQuery) {
      rowQuery = DODS.getDatabaseManager().createQuery(DODS.getDatabaseManager().getDefaultDB());
      rowQuery.query(conn -> rows = executeQuery(conn));
    }
    if (!rows.next()) {
      rowQuery.release();
      return null;
    }
    RDBRow row = new RDBRow();
    for (RDBColumn column : selected) {
      row.put(new RDBColumnValue(column, rows.getObject(column.name)));
    }
    return row;
  }

  public void close() {
    try {
      if (null != statement) {
        statement.close();
      }
    } catch (SQLException e) {
      DODS.getLogChannel().write(3, "Closing a query statement failed", e);
    }
    statement = null;
  }

  public void setUserStringWildcard(String wildcard) {
    userStringWildcard = wildcard;
  }

  public String getUserStringWildcard() {
    return userStringWildcard;
  }

  public void setUserStringSingleWildcard(String wildcard) {
    userStringSingleWildcard = wildcard;
  }

  public String getUserStringSingleWildcard() {
    return userStringSingleWildcard;
  }

  public void setUserStringWildcardEscape(String escape) {
    userStringWildcardEscape = escape;
  }

  public String getUserStringWildcardEscape() {
    return userStringWildcardEscape;
  }

  public void setUserStringSingleWildcardEscape(String escape) {
    userStringSingleWildcardEscape = escape;
  }

  public String getUserStringSingleWildcardEscape() {
    return userStringSingleWildcardEscape;
  }

  public void setUserStringAppendWildcard(boolean append) {
    userStringAppendWildcard = append;
  }

  public boolean getUserStringAppendWildcard() {
    return userStringAppendWildcard;
  }

  public void setUserStringTrim(boolean trim) {
    userStringTrim = trim;
  }

  public boolean getUserStringTrim() {
    return userStringTrim;
  }

  /** A user's search value in SQL LIKE form: the user's wildcards become % and _. */
  public String convertUserSearchValue(String value) {
    String out = (userStringTrim ? value.trim() : value)
      .replace(userStringWildcard, "%").replace(userStringSingleWildcard, "_");
    return userStringAppendWildcard ? out + "%" : out;
  }

  public boolean containsWildcards(String dbValue) {
    return null != dbValue && (dbValue.contains("%") || dbValue.contains("_"));
  }

  /** Whether value op condition holds, for the comparisons addWhere takes. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static boolean compare(Object value, Object condition, String op) {
    if ("=".equals(op)) {
      return Objects.equals(value, condition);
    }
    if ("!=".equals(op) || "<>".equals(op)) {
      return !Objects.equals(value, condition);
    }
    if (!(value instanceof Comparable) || null == condition || !OPERATORS.contains(op)) {
      return false;
    }
    int c = ((Comparable) value).compareTo(condition);
    return op.equals("<") ? c < 0 : op.equals("<=") ? c <= 0 : op.equals(">") ? c > 0 : c >= 0;
  }
}
