// Stand-in for the data binding runtime (androidx.databinding, not served): the component a build generates; no adapters here.
package androidx.databinding;

public interface DataBindingComponent {
}
