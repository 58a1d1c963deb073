package databinding;

/**
 * The runnable scheduler a delayed work tracker launches its work through.
 */
public interface FragmentToolsBinding {
}
