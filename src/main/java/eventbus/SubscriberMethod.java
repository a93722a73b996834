/*
 * Describes one subscriber method with its event type, thread mode, priority and sticky flag.
 * Equality compares a signature string that checkMethodString builds lazily and caches. Hashing
 * uses the reflected Method.
 */
package eventbus;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;
    /** Lazily built signature string used for comparison */
    public String methodString;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethod) {
            checkMethodString();
            SubscriberMethod otherSubscriberMethod = (SubscriberMethod) other;
            otherSubscriberMethod.checkMethodString();
            return methodString.equals(otherSubscriberMethod.methodString);
        } else {
            return false;
        }
    }

    public synchronized void checkMethodString() {
        if (methodString == null) {
            // For method onEvent in class a.B with event type a.E, the string is a.B#onEvent(a.E.
            // Because the method is synchronized, two threads never build the same instance's
            // string at once.
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            methodString = builder.toString();
        }
    }

    @Override
    public int hashCode() {
        // Method.hashCode combines the declaring class name and the method name, both of which
        // appear in methodString, so equal instances always hash alike.
        return method.hashCode();
    }
}
