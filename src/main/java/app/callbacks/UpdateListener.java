/*
 * Single-method callback with a no-argument onUpdate notification.
 */
package app.callbacks;

public interface UpdateListener {
  void onUpdate();
}
