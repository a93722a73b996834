// Stand-in for the Facebook SDK's (facebook-core) event-set feature: its switch and the event names it was given.
package eventrules;

import java.util.HashSet;
import java.util.Set;

public final class EventSet {
    public static final EventSet INSTANCE = new EventSet();
    public static boolean enabled;
    public static Set<String> events = new HashSet<>();
}
