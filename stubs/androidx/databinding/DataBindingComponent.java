// Stand-in for the androidx.databinding runtime, which no reachable registry serves: only what this project calls.
package androidx.databinding;

/** Holds the binding adapters of a binding; this project passes none. */
public interface DataBindingComponent {
}
