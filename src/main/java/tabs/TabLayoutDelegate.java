package tabs;

/**
 * tab delegate
 */
public interface TabLayoutDelegate extends EventBus {
}
