/*
 * Declares registering and removing DispatchTouchListener instances for touch dispatch.
 */
package activityhost;

public interface TouchEventHost {
  void addOnDispatchTouchEvent(DispatchTouchListener dispatchTouchListener);

  void removeOnDispatchTouchEvent(DispatchTouchListener dispatchTouchListener);
}
