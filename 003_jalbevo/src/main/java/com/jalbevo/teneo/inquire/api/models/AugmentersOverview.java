/*
 * Summarizes, for one log data source, how each adorner and aggregator has been applied: each
 * Overview gives an augmenter's id, name, total and not-applied counts, plus a breakdown by
 * version held in Applied entries. Every class here is filled once through its constructor and
 * then only read, since none has setters. The protected no-arg constructors leave fields null or
 * zero.
 */
package com.jalbevo.teneo.inquire.api.models;

import java.util.List;
import java.util.UUID;

public class AugmentersOverview {

    private UUID logDataSourceId;
    private List<Overview> adorners;
    private List<Overview> aggregators;

    protected AugmentersOverview() {
    }

    /**
     * The lists are stored by reference rather than copied, so later changes made by the caller
     * show through the getters.
     */
    public AugmentersOverview(UUID logDataSourceId, List<Overview> adorners, List<Overview> aggregators) {
        this.logDataSourceId = logDataSourceId;
        this.adorners = adorners;
        this.aggregators = aggregators;
    }

    public UUID getLogDataSourceId() {
        return logDataSourceId;
    }

    public List<Overview> getAdorners() {
        return adorners;
    }

    public List<Overview> getAggregators() {
        return aggregators;
    }

    public static class Overview {
        private String id;
        private String name;
        /**
         * notApplied and total are stored as given; nothing here checks them against each other or
         * against the sum of the Applied counts.
         */
        private long notApplied;
        private long total;
        private List<Applied> applied;

        protected Overview() {
        }

        public Overview(String id, String name, long notApplied, long total, List<Applied> applied) {
            super();
            this.id = id;
            this.name = name;
            this.notApplied = notApplied;
            this.total = total;
            this.applied = applied;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getNotApplied() {
            return notApplied;
        }

        public long getTotal() {
            return total;
        }

        public List<Applied> getApplied() {
            return applied;
        }
    }

    /**
     * One version string paired with the count of applications recorded for that version.
     */
    public static class Applied {
        private String version;
        private long count;

        protected Applied() {
        }

        public Applied(String version, long count) {
            this.version = version;
            this.count = count;
        }

        public String getVersion() {
            return version;
        }

        public long getCount() {
            return count;
        }

    }

}
