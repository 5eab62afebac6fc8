package app.callbacks;

/**
 * Marks a view holder whose cell can be selected.
 */
public interface SelectableHolder {
}
