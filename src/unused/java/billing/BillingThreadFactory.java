/*
 * Creates threads from the platform default factory and renames them PlayBillingLibrary-1,
 * PlayBillingLibrary-2 and so on.
 */
package billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    
    /**
     * Starts at 1; getAndIncrement is atomic, so concurrent newThread calls get distinct numbers.
     */
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable r) {
        final Thread thread = defaultFactory.newThread(r);
        thread.setName("PlayBillingLibrary-" + threadCount.getAndIncrement());
        return thread;
    }
}
