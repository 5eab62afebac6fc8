/*
 * Single-method callback with a no-argument onReset notification.
 */
package app.callbacks;

public interface ResetListener {
  void onReset();
}
