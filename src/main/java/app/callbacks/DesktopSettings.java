package app.callbacks;

/**
 * Marks a screen that hands itself to the desktop adapter as its settings owner.
 */
public interface DesktopSettings {
}
