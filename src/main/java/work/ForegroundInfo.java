/*
 * Immutable holder for the three values needed to show a foreground notification: the id, the
 * Notification and the service type. Equality and hashing cover all three fields, and the
 * Notification is compared with its own equals.
 */
package work;

import android.app.Notification;

/**
 * Holds a notification id, a notification and a foreground service type.
 */
public final class ForegroundInfo {
    private final int mForegroundServiceType;

    private final Notification mNotification;

    private final int mNotificationId;

    /**
     * @param notificationId        The notification id.
     * @param notification          The notification.
     * @param foregroundServiceType The foreground service type.
     */
    public ForegroundInfo(int notificationId, Notification notification,
            int foregroundServiceType) {
        mNotificationId = notificationId;
        mNotification = notification;
        mForegroundServiceType = foregroundServiceType;
    }

    /**
     * @return The foreground service type.
     */
    public int getForegroundServiceType() {
        return mForegroundServiceType;
    }

    /**
     * @return The notification.
     */
    public Notification getNotification() {
        return mNotification;
    }

    /**
     * @return The notification id.
     */
    public int getNotificationId() {
        return mNotificationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() is compared rather than instanceof, so only exact ForegroundInfo instances
        // can be equal; the class is final, so this gives the same result.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ForegroundInfo that = (ForegroundInfo) o;

        if (mNotificationId != that.mNotificationId) return false;
        if (mForegroundServiceType != that.mForegroundServiceType) return false;
        // The notification is dereferenced here and in hashCode, so both methods need a non-null
        // notification.
        return mNotification.equals(that.mNotification);
    }

    @Override
    public int hashCode() {
        // For id 1 and type 2 the running hash is 1*31+2 = 33, then 33*31 plus the notification's
        // hash, giving 1023 plus that hash.
        int result = mNotificationId;
        result = 31 * result + mForegroundServiceType;
        result = 31 * result + mNotification.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ForegroundInfo{"
                + "mNotificationId=" + mNotificationId
                + ", mForegroundServiceType=" + mForegroundServiceType
                + ", mNotification=" + mNotification
                + '}';
    }
}
