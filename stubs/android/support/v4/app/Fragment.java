package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment.
 * Compile-time shim: arouter-compiler 1.5.2 (AutowiredProcessor) calls
 * elements.getTypeElement("android.support.v4.app.Fragment").asType() and NPEs when the
 * support library is absent (Gradle's Jetifier would rewrite that constant to androidx).
 */
public class Fragment {
}
