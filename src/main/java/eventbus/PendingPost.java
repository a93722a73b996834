/*
 * Holds an event, its subscription and a next link. obtainPendingPost draws an instance from the
 * static pool when one is available and allocates a new one only when the pool is empty.
 */
package eventbus;

import java.util.ArrayList;

public final class PendingPost {
    public final static ArrayList<PendingPost> pendingPostPool = new ArrayList<PendingPost>();

    public Object event;
    public SettingsViewModel subscription;
    public PendingPost next;

    public static PendingPost obtainPendingPost(SettingsViewModel subscription, Object event) {
        synchronized (pendingPostPool) {
            int size = pendingPostPool.size();
            if (size > 0) {
                // Reuse takes the last pooled entry, which ArrayList removes in constant time, and
                // clears next so no stale link survives.
                PendingPost pendingPost = pendingPostPool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        PendingPost pendingPost = new PendingPost();
        pendingPost.event = event;
        pendingPost.subscription = subscription;
        return pendingPost;
    }

}
