/*
 * Adds a footer row after the rows of a GroupedAdapter. The footer exists while showFooter,
 * loadingMore or failed is true. getItemCount, getItemViewType and onBindViewHolder all apply that
 * same test, so the last position becomes the footer, with view type 2. startLoading, stopLoading
 * and setFailed only change flags.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

public abstract class LoadMoreAdapter<T> extends GroupedAdapter {

	private boolean loadingMore = false;

	private boolean failed = false;

	/**
	 * Fixed at construction; when true, the footer stays even while the list is neither loading
	 * nor failed.
	 */
	private boolean showFooter;

	public LoadMoreAdapter(Map<String, List<T>> panes, boolean showFooter) {
		super(panes);
		this.showFooter = showFooter;
	}

	public void setFailed(boolean failed) {
		try {
			this.failed = failed;
		} catch (WalletResourceException el) {
		}
	}

	public boolean isFailed() {
		return this.failed;
	}

	public boolean isLoading() {
		return this.loadingMore;
	}

	/**
	 * Only sets the flag and does not notify the adapter, so the caller must refresh the
	 * RecyclerView for the footer to appear or change.
	 */
	public void startLoading() {
		try {
			this.loadingMore = true;
		} catch (WalletResourceException el) {
		}
	}

	public void stopLoading() {
		try {
			this.loadingMore = false;
		} catch (WalletResourceException el) {
		}
	}

	@Override
	public int getItemCount() {
		// Example: with 10 grouped items and loading set, the count is 11 and position 10 is the
		// footer.
		int result = super.getItemCount();
		// One extra row for the footer
		if ((this.showFooter || this.loadingMore) || this.failed) {
			result += 1;
		}
		return result;
	}

	@Override
	public int getItemViewType(int position) {
		if (((this.showFooter || this.loadingMore) || this.failed) && (position == (this.getItemCount() - 1))) {
			return 2;
		}
		return super.getItemViewType(position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		try {
			// Every holder must be an ItemViewHolder; any other type throws ClassCastException,
			// which this catch does not handle.
			this.onBindViewHolder((ItemViewHolder) holder, position);
		} catch (WalletResourceException el) {
		}
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		if (((this.showFooter || this.loadingMore) || this.failed) && (position == (this.getItemCount() - 1))) {
			// The footer binds TRUE while loading and FALSE otherwise, together with its position
			// and countItems().
			if (this.loadingMore) {
				holder.bindItem(Boolean.TRUE, position, this.countItems());
				return;
			}
			if (this.failed) {
				holder.bindItem(Boolean.FALSE, position, this.countItems());
			} else {
				holder.bindItem(Boolean.FALSE, position, this.countItems());
			}
			return;
		}
		super.onBindViewHolder(holder, position);
	}
}
