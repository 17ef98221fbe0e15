// Stand-in for SectionedRecyclerViewAdapter's Section (the library is not served here): an optional
// header followed by the section's items, or by its empty view while in State.EMPTY.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {
    public enum State { LOADED, EMPTY }

    final SectionParameters parameters;
    private State state = State.LOADED;
    private boolean visible = true;

    public Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    public final State getState() {
        return state;
    }

    public final void setState(State state) {
        this.state = state;
    }

    final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    final boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    /** Rows this section takes in the list: its header plus its items, or its one empty row. */
    final int getSectionItemsTotal() {
        int body = state == State.EMPTY ? (parameters.emptyResourceId != null ? 1 : 0) : getContentItemsTotal();
        return (hasHeader() ? 1 : 0) + body;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) { };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    RecyclerView.ViewHolder getEmptyViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) { };
    }
}
