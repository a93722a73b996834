/*
 * Base ad state with destroyed and clicked flags, kept volatile so writes are visible across
 * threads.
 */
package ads;

public abstract class SdkConfig {
    public volatile boolean destroyed;
    public volatile boolean clicked;
}
