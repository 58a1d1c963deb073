package components;

/**
 * The container of components that the component runtime hands to each factory.
 */
public interface DependencyContainer {
}
