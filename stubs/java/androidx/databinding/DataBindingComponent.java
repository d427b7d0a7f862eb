// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by Maven
// Central): the component type that generated bindings pass around. No binding adapters need one here.
package androidx.databinding;

public interface DataBindingComponent {
}
