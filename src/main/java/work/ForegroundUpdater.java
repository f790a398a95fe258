package work;

import android.content.Context;

import java.util.UUID;

/**
 * Has one abstract method, so a lambda or method reference can implement it.
 */
public interface ForegroundUpdater {
    /**
     * Sets a {@link ForegroundInfo} for the work represented by {@code id}.
     *
     * @param context        An instance of {@link Context}
     * @param id             The unique identifier of the work
     * @param foregroundInfo The {@link ForegroundInfo}
     * @return A future that completes when the update has completed
     */
    com.google.common.util.concurrent.ListenableFuture updateForeground(
            Context context,
            UUID id,
            ForegroundInfo foregroundInfo);
}
