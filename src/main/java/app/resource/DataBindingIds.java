/*
 * Holds one generated resource id constant, assigned in a static initializer.
 */
package app.resource;

public abstract class DataBindingIds {

    public static final int dataBinding;
    static {
        dataBinding = 2131362196;
    }
}
