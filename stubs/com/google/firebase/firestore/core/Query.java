// Stand-in for Firestore's inner query: a collection, its order and its limit.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.Query.Direction;
import com.google.firebase.firestore.model.ResourcePath;

import java.util.List;
import java.util.Map;

public final class Query {
    /** Collection path. */
    public final ResourcePath path;
    /** Collection group (unused). */
    public final String collectionGroup;
    /** Filters (unused). */
    public final List<Object> filters;
    /** Order: field names with their direction. */
    public final List<Map.Entry<String, Direction>> explicitSortOrder;
    /** Limit; negative for none. */
    public final long limit;
    public final LimitType limitType;
    /** Start bound (unused). */
    public final Object startAt;
    /** End bound (unused). */
    public final Object endAt;

    public Query(ResourcePath path, String collectionGroup, List<Object> filters, List<Map.Entry<String, Direction>> explicitSortOrder,
            long limit, LimitType limitType, Object startAt, Object endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.explicitSortOrder = explicitSortOrder;
        this.limit = limit;
        this.limitType = limitType;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    /**
     * Only LIMIT_TO_FIRST here; Firestore also has LIMIT_TO_LAST.
     */
    public enum LimitType { LIMIT_TO_FIRST }
}
