package viewbinding;

/** androidx's ViewBinding under the name the Java bindings implement. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
