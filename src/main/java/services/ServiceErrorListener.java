package services;

import components.DependencyContainer;

/**
 * Builds a service's component from the container it is registered in.
 */
public interface ServiceErrorListener {
    /**
     * Receives the registering container; returns the component built from it.
     */
    Object createComponents(DependencyContainer container);
}
