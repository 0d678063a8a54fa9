/*
 * Contract for loading data of type T at a given priority, with an id, cancellation and cleanup.
 */
package unnamed;

import java.io.IOException;

public interface ResourceFetcher<T>
    {
        void    cancel    (    );

        void    cleanup    (    );
        T loadData(Priority priority) throws IOException;

        String getId();
    }
