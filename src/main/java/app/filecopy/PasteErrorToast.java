/*
 * Runnable that shows a short error toast about a failed paste, reaching the activity through a
 * weak reference.
 */
package app.filecopy;

import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

class PasteErrorToast implements Runnable {
    final WeakReference<AppCompatActivity> activityRef;

    PasteErrorToast(WeakReference<AppCompatActivity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void run() {
        Toast.makeText(activityRef.get(), "Error pasting file", Toast.LENGTH_SHORT).show();
    }
}
