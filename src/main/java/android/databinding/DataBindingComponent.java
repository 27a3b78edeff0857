/*
 * The component handed to the binding classes; the app declares no binding adapters of its own, so
 * it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
