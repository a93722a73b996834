package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pairs a title with a list of items. Both final fields are set only by the constructor, which
 * takes the title first.
 */
public final class NamedList {
    public static final int ZERO = 0;
    public final List items;
    public final String title;

    public NamedList(String str, List list) {
        this.title = str;
        this.items = list;
    }

    static {
        Collections.unmodifiableList(new ArrayList());
    }
}
