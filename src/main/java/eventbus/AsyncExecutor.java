/*
 * Holds one static cached thread pool shared across the process, plus an assignable
 * executorService field on each instance.
 */
package eventbus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncExecutor {

        /** Shared cached thread pool. */
        public static final ExecutorService defaultExecutor = Executors.newCachedThreadPool();

        public ExecutorService executorService;
}
