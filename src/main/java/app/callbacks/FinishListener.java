/*
 * Single-method callback with a no-argument onFinished notification.
 */
package app.callbacks;

public interface FinishListener {
  void onFinished();
}
