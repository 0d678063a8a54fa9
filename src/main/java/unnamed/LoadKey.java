/*
 * Pairs a data class with a resource class so the pair can serve as a map key; set lets one
 * instance be reused for lookups, and equality compares both classes by identity.
 */
package unnamed;

/**
 * A pair of data and resource classes, used as a map key.
 */
public class LoadKey {
    public Class<?> dataClass;
    public Class<?> resourceClass;

    public LoadKey() {
    }

    public LoadKey(Class<?> dataClass, Class<?> resourceClass) {
        set(dataClass, resourceClass);
    }

    public void set(Class<?> dataClass, Class<?> resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof LoadKey)) {
            return false;
        }
        LoadKey other = (LoadKey) object;
        return dataClass == other.dataClass && resourceClass == other.resourceClass;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 × data + resource; both classes must be set first, since
        // the no-argument constructor leaves them null until set is called.
        return 31 * dataClass.hashCode() + resourceClass.hashCode();
    }
}
