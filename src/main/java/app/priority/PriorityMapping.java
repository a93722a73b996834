/*
 * Maps three EventBus values to the ints 0, 1 and 2 and back; both tables are built once at class
 * load from the same HashMap, so they cannot disagree. fromValue throws IllegalArgumentException
 * for any int outside the table, and toValue throws IllegalStateException for any EventBus not
 * among the three.
 */
package app.priority;

import android.util.SparseArray;

import app.events.EventBus;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {

    public static final HashMap valueByPriority;

    public static final SparseArray priorityByValue;

    static {
        final HashMap h = new HashMap();
        h.put(EventBus.DEFAULT, 0);
        h.put(EventBus.VERY_LOW, 1);
        h.put(EventBus.HIGHEST, 2);
        valueByPriority = h;
        final SparseArray arr = new SparseArray();
        // HashMap order is unspecified, but SparseArray.append still places keys that arrive out
        // of order.
        for (EventBus p : (Set<EventBus>) h.keySet()) {
            arr.append(((Number) h.get(p)).intValue(), p);
        }
        priorityByValue = arr;
    }

    public static EventBus fromValue(final int value) {
        final EventBus p = (EventBus) priorityByValue.get(value);
        if (p == null) {
            throw new IllegalArgumentException(
                    androidx.appcompat.view.menu.i1lLLiILI.IIiLLLI1IIi11(
                            value, "Unknown Priority for value "));
        }
        return p;
    }

    public static int toValue(final EventBus priority) {
        Integer it = (Integer) valueByPriority.get(priority);
        if (it != null) {
            return it.intValue();
        }
        throw new IllegalStateException(
                "PriorityMapping is missing known Priority value " + priority);
    }
}
