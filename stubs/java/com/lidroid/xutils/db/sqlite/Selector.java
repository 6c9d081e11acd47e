// Replacement for xUtils 2 (com.lidroid.xutils), which is not served: a SELECT on a bean's table.
// Values given to where/and are bound as parameters; expr appends the caller's own SQL text.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.table.TableInfo;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    private final Class<?> entityType;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private final List<String> orders = new ArrayList<>();
    private int limit = -1;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    /**
     * Each call appends its condition to whatever text is already there, with no joining word,
     * whereas xUtils replaces the existing condition with a new one.
     */
    public Selector where(String column, String op, Object value) {
        where.append("\"").append(column).append("\" ").append(op).append(" ?");
        args.add(toArg(value));
        return this;
    }

    public Selector and(String column, String op, Object value) {
        where.append(" AND ");
        return where(column, op, value);
    }

    public Selector expr(String expr) {
        where.append(" ").append(expr);
        return this;
    }

    public Selector orderBy(String column, boolean desc) {
        orders.add("\"" + column + "\"" + (desc ? " DESC" : ""));
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The values of the ? in toString(), in order (read by DbUtils). */
    public String[] getArgs() {
        return args.toArray(new String[args.size()]);
    }

    private static String toArg(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        return String.valueOf(value);
    }

    @Override
    public String toString() {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(TableInfo.get(entityType).name).append("\"");
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where.toString().trim());
        }
        for (int i = 0; i < orders.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ", ").append(orders.get(i));
        }
        if (limit >= 0) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }
}
