// Stand-in for the databinding runtime (not served on Maven Central): the component handed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
