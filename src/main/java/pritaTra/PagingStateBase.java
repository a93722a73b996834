/*
 * Empty abstract base class with no members; only subclasses can be instantiated.
 */
package pritaTra;

public abstract class PagingStateBase {
}
