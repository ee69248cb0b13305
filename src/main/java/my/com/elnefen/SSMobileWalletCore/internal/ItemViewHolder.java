/*
 * Base RecyclerView view holder that stores an ItemListener and can register itself for clicks and
 * long clicks on its item view. Every constructor funnels into the four-argument View constructor.
 * The layout-id variants inflate against the parent without attaching, since RecyclerView attaches
 * rows itself, and subclasses fill a row in bindItem.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
  public ItemListener listener;
  public ItemViewHolder(ItemListener listener, View base, boolean clickable) {
    this(listener, base, clickable, false);
  }

  public ItemViewHolder(ItemListener listener, ViewGroup parent, int layout, boolean clickable) {
    this(listener, parent, layout, clickable, false);
  }

  public ItemViewHolder(ItemListener listener, ViewGroup parent, int layout, boolean clickable,
      boolean longClickable) {
    this(listener, LayoutInflater.from(parent.getContext()).inflate(layout, parent, false),
        clickable, longClickable);
  }

  public ItemViewHolder(ItemListener listener, View base, boolean clickable, boolean longClickable) {
    super(base);
    this.listener = listener;

    // Handlers are registered only when their flag is set, so a holder built with clickable false
    // never receives onClick from its item view.
    if (clickable) {
      itemView.setOnClickListener(this);
    }
    if (longClickable) {
      itemView.setOnLongClickListener(this);
    }
  }

  public abstract void bindItem(T item, int index, int itemSize);

  @Override
  public void onClick(View v) {

  }

  @Override
  public boolean onLongClick(View v) {
    // Returning true marks the long press as consumed, so Android runs no further long-click
    // handling for it.
    return true;
  }

  public static interface ItemListener<T> {
    void onItemSelected(T item);

    void onItemRemoved(T item);

    void onItemToggled(T item, boolean active);
  }
}
