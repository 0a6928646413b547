// Stand-in for the data-binding compiler's generated DataBindingComponent (the annotation
// processor is not run in this build): the app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
