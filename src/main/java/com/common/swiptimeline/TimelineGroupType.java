package com.common.swiptimeline;

/**
 * How a {@link TimelineFragment} puts its entries into groups: entries whose times give the same
 * text under the pattern share a group.
 */
public enum TimelineGroupType {
    DAY("yyyy-MM-dd");

    private final String pattern;

    TimelineGroupType(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
