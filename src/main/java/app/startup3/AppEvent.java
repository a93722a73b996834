/*
 * Empty abstract base for app events, extended by ResumeFromBackground.
 */
package app.startup3;

public abstract class AppEvent {
}
