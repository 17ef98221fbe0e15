// Stand-in for SectionedRecyclerViewAdapter (the library is not served here): lays out the visible
// sections one after another, each as its header then its rows.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This stub has three view types per section, while the library reserves six per section
     * (header, footer, loaded item, loading, failed, empty).
     */
    private static final int HEADER = 0;
    private static final int ITEM = 1;
    private static final int EMPTY = 2;
    private static final int TYPES = 3;

    private final Map<String, Section> sections = new LinkedHashMap<>();

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    private List<Section> sectionList() {
        return new ArrayList<>(sections.values());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            if (section.isVisible()) {
                count += section.getSectionItemsTotal();
            }
        }
        return count;
    }

    /** {section index, row kind, position among the section's items} of an adapter position. */
    private int[] locate(int position) {
        List<Section> list = sectionList();
        int start = 0;
        for (int i = 0; i < list.size(); i++) {
            Section section = list.get(i);
            if (!section.isVisible()) {
                continue;
            }
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int offset = position - start;
                if (section.hasHeader()) {
                    if (offset == 0) {
                        return new int[] {i, HEADER, -1};
                    }
                    offset--;
                }
                return new int[] {i, section.getState() == Section.State.EMPTY ? EMPTY : ITEM, offset};
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[0] * TYPES + at[1];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = sectionList().get(viewType / TYPES);
        int kind = viewType % TYPES;
        SectionParameters p = section.parameters;
        int layout = kind == HEADER ? p.headerResourceId : kind == EMPTY ? p.emptyResourceId : p.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        if (kind == HEADER) {
            return section.getHeaderViewHolder(view);
        }
        return kind == EMPTY ? section.getEmptyViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        Section section = sectionList().get(at[0]);
        // Empty rows get no bind call here, while the library passes them to the section's
        // onBindEmptyViewHolder.
        if (at[1] == HEADER) {
            section.onBindHeaderViewHolder(holder);
        } else if (at[1] == ITEM) {
            section.onBindItemViewHolder(holder, at[2]);
        }
    }
}
