package com.iflytek.sdk.dbcache.core;

/**
 * Stand-in for the cache SDK (not served): a where clause with its parameters; none reads all rows.
 */
public class ClusterQuery {
    public String selection;
    public String[] args;

    public static class Builder {
        private final ClusterQuery query = new ClusterQuery();

        public Builder where(String selection, String... args) {
            query.selection = selection;
            query.args = args;
            return this;
        }

        public ClusterQuery build() {
            return query;
        }
    }
}
