/*
 * A mutable holder for one label string, null until assigned.
 */
package billing;

public final class LabelHolder {
    public String label;
}
