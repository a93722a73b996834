/*
 * Holds a name, a LongPair, a list and a RangeHolder in final fields that the constructor sets
 * once. The list is stored as given, so changes made through the caller's reference show through
 * here.
 */
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LayoutInfo {
    public static final int ZERO = 0;
    public final LongPair bounds;
    public final List pages;
    public final RangeHolder layoutPages;
    public final String name;

    public LayoutInfo(LongPair longPair, List list, RangeHolder rangeHolder, String str) {
        this.bounds = longPair;
        this.pages = list;
        this.layoutPages = rangeHolder;
        this.name = str;
    }

    static {
        Collections.unmodifiableList(new ArrayList());
    }
}
