/*
 * Holds a line position in a LayoutContext, plus an optional fixed anchor item and that anchor's
 * offset. advanceTo carries the position from one TextLines to another, seeking into the shared
 * context range and holder. isAfter ranks the cursor against an AdLifecycleObserver by anchor
 * offset, then by the line index of the anchor names, then by position and subIndex.
 */
package app.layout2;

import items.LayoutItem;
import items.LayoutItem2;

import media.TextRange;
import media.TextLines;

public final class SearchCursor {
    public int position;
    public LayoutItem2 anchor;
    public final String name;
    public long offset;
    public final LayoutContext context;
    public boolean wrapAround;
    public boolean isSorted;

    public SearchCursor(LayoutContext context, String name, int position, LayoutItem2 anchor) {
        this.context = context;
        this.name = name;
        this.position = position;
        // Offset is -1 without an anchor, which makes isAfter return false once the observer has
        // an anchor; a non-fixed anchor still records its offset but leaves anchor null.
        this.offset = anchor == null ? -1L : anchor.offset;
        if (anchor != null) {
            if (anchor.isFixed()) {
                this.anchor = anchor;
            }
        }
    }

    // Maps the position from the old lines onto the new ones; false when it can no longer be found.
    public final boolean advanceTo(final TextLines haystack, final TextLines needles) {
        int oldPosition = this.position;

        if (oldPosition < haystack.lineCount()) {
            haystack.seekLine(oldPosition, context.range);
            int pos = -1;
            TextRange range = context.range;

            for (int i = range.start; i <= range.end; i++) {
                int needleLine = needles.indexOf(haystack.keyAt(i));

                if (needleLine != -1) {
                    pos = needles.findPosition(needleLine, context.holder, false).index;
                    break;
                }
            }

            this.position = pos;
        } else {
            // Beyond the old lines the index is reused only if the new lines reach it: old 5 with
            // 10 new lines stays 5, and with 4 new lines it becomes -1.
            this.position = oldPosition < needles.lineCount() ? oldPosition : -1;
        }

        if (this.position == -1) {
            return false;
        } else {
            LayoutItem2 node = this.anchor;

            if (node == null) {
                return true;
            } else {
                // Once a position is found, a kept anchor's name must also still appear in the new
                // lines; cursors without an anchor succeed.
                return needles.indexOf(node.name) != -1;
            }
        }
    }

    public final boolean isAfter(AdLifecycleObserver other) {
        LayoutItem myAnchor = other.anchor;

        if (myAnchor == null) {
            return this.position != other.position;
        }
        if (this.offset == -1L) {
            return false;
        }
        if (myAnchor.offset > this.offset) {
            return true;
        }
        LayoutItem2 item = this.anchor;
        if (item == null) {
            return false;
        }
        TextLines lines = other.lines;
        int myIdx = lines.indexOf(myAnchor.name);
        int otherIdx = lines.indexOf(item.name);

        if ((myAnchor.offset < item.offset) || (myIdx < otherIdx)) {
            return false;
        }
        if (myIdx > otherIdx) {
            return true;
        }
        if (myAnchor.isFixed()) {
            int myPos = myAnchor.position;
            int otherPos = item.position;

            if ((myPos > otherPos)) {
                return true;
            } else if (myPos == otherPos) {
                return myAnchor.subIndex > item.subIndex;
            }
            return false;
        } else {
            // A non-fixed observer anchor counts as after unless its limit is set and at most this
            // anchor's position, so limit 4 against position 6 gives false.
            int otherLimit = myAnchor.limit;
            int myPos = item.position;

            return !((otherLimit != -1 && otherLimit <= myPos));
        }
    }
}
