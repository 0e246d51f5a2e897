// Stand-in for the databinding runtime's ViewDataBinding: holds the root view and runs executeBindings on rebind.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public void executePendingBindings() {
        executeBindings();
    }

    public void invalidateAll() {
        requestRebind();
    }

    protected void requestRebind() {
        executePendingBindings();
    }
}
