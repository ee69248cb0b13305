/*
 * Abstract view holder that builds on ItemViewHolder and adds a Listener, which has an extra
 * onBindItem hook. The first constructor passes null as the item listener to the superclass and
 * keeps the listener here. The second passes its item listener to the superclass and leaves
 * listener null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.View;
import android.view.ViewGroup;

public abstract class Callbacks<T> extends ItemViewHolder<T> {

    public Listener<T> listener;

    public Callbacks(Listener<T> listener, ViewGroup parent, int layout, boolean selectable) {
        super(null, parent, layout, selectable);
        this.listener = listener;
    }

    public Callbacks(ItemListener itemListener, View parent, boolean selectable) {
        super(itemListener, parent, selectable);
    }

    public interface Listener<T> extends ItemListener<T> {

        void onBindItem(T item, int adapterPosition, int bindingItemValue);
    }
}
