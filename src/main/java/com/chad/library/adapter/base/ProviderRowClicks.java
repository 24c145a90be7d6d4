package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A row's click in a provider adapter, which BRVAH 3.0.14 runs in a private lambda over its
 * protected getItemProvider; DispatchingClickListener's branch 8 runs it through here.
 */
public final class ProviderRowClicks {
    private ProviderRowClicks() {
    }

    public static <T> void onClick(BaseViewHolder holder, BaseProviderMultiAdapter<T> adapter, View view) {
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
        int position = holder.getBindingAdapterPosition() - adapter.getHeaderLayoutCount();
        BaseItemProvider<T> provider = adapter.getItemProvider(holder.getItemViewType());
        provider.onClick(holder, view, adapter.getData().get(position), position);
    }
}
