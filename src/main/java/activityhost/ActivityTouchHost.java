/*
 * Keeps one host object of type T, set and read through final accessors, and answers keyboard and
 * device questions from it. The TouchEventHost add and remove methods are left for subclasses to
 * implement.
 */
package activityhost;

import android.app.Activity;
import android.content.Context;

import app.util.ClipboardImeUtils;
import app.util.DeviceUtils;

/** Holds the host (an activity) that touch and keyboard helpers act on. */
public abstract class ActivityTouchHost<T> implements TouchEventHost {
  private T host;

  protected final T getHost() {
    return host;
  }

  protected final void setHost(T obj) {
    this.host = obj;
  }

  /**
   * Only an Activity host has its keyboard hidden, so a null host or any other host makes this a
   * no-op.
   */
  public void dismissKeyboard() {
    Activity activity;
    Object obj = host;
    if (obj instanceof Activity) {
      activity = (Activity) obj;
    } else {
      activity = null;
    }
    if (activity != null) {
      ClipboardImeUtils.hideKeyboard(activity);
    }
  }

  /**
   * Like isLandscape and isTv, this returns false for a null host, and any other host must be a
   * Context or the cast throws ClassCastException.
   */
  public boolean isTablet() {
    Object obj = host;
    if (obj != null) {
      return DeviceUtils.isTablet((Context) obj);
    }
    return false;
  }

  public boolean isLandscape() {
    Object obj = host;
    if (obj != null) {
      return DeviceUtils.isLandscape((Context) obj);
    }
    return false;
  }

  public boolean isTv() {
    Object obj = host;
    if (obj != null) {
      return DeviceUtils.isTv((Context) obj);
    }
    return false;
  }
}
