/*
 * Turns one loaded resource into another under the given load options.
 */
package loader;

import resource.LoadedResource;

public interface ResourceConverter {
    LoadedResource convert(LoadedResource resource, LoadOptions options);
}
