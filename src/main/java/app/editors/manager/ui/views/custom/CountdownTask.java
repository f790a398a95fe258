/*
 * Counts seconds down on an AsyncTask background thread and sends each tick, and the end of the
 * count, to an EnterpriseSmsFragment that is held only weakly. setFragment attaches the fragment
 * that receives these calls and clearFragment detaches it; running is true from the start of the
 * loop until the task finishes or is cancelled.
 */
package app.editors.manager.ui.views.custom;

import android.os.AsyncTask;

import app.editors.manager.ui.fragments.login.EnterpriseSmsFragment;

import java.lang.ref.WeakReference;

public class CountdownTask extends AsyncTask<Void, Integer, Void> {

  private final int initialSeconds;
  private int remaining;
  private boolean running;
  private WeakReference<EnterpriseSmsFragment> fragmentRef;

  public CountdownTask(int initialSeconds) {
    this.initialSeconds = initialSeconds;
    this.running = false;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    running = true;
    remaining = initialSeconds;
    try {
      // The post-decrement means initialSeconds 5 publishes 4, 3, 2 and 1, with a one-second sleep
      // after each, and leaves remaining at 0; a value of 1 or less publishes nothing.
      while (remaining-- > 1) {
        // Cancellation is checked only before each tick, and cancel(true) interrupts the sleep,
        // which ends the loop through the catch.
        if (isCancelled()) break;
        publishProgress(remaining);
        Thread.sleep(1000);
      }
    } catch (InterruptedException e) {
      // do nothing
    }
    return null;
  }

  public int getRemaining() {
    return remaining;
  }

  public boolean isRunning() {
    return running;
  }

  @Override
  protected void onCancelled() {
    super.onCancelled();
    running = false;
  }

  @Override
  protected void onCancelled(Void aVoid) {
    super.onCancelled(aVoid);
    running = false;
  }

  /**
   * AsyncTask skips this for a cancelled task, so onCountdownFinished is called only after a full
   * count, and only while the fragment is still referenced.
   */
  @Override
  protected void onPostExecute(Void aVoid) {
    super.onPostExecute(aVoid);
    running = false;
    if (fragmentRef != null) {
      final EnterpriseSmsFragment fragment = fragmentRef.get();
      if (fragment != null) {
        fragment.onCountdownFinished();
      }
    }
  }

  @Override
  protected void onProgressUpdate(Integer... values) {
    super.onProgressUpdate(values);
    if (fragmentRef != null) {
      final EnterpriseSmsFragment fragment = fragmentRef.get();
      if (fragment != null) {
        fragment.onCountdownTick(values[0]);
      }
    }
  }

  public void clearFragment() {
    if (fragmentRef != null) fragmentRef.clear();
  }

  /**
   * Replaces the reference entirely, so a recreated fragment can take over the ticks still to
   * come.
   */
  public void setFragment(EnterpriseSmsFragment fragment) {
    this.fragmentRef = new WeakReference<>(fragment);
  }
}
