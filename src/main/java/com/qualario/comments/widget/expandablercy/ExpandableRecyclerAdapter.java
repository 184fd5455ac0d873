package com.qualario.comments.widget.expandablercy;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.qualario.comments.widget.expandablercy.model.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of parents, each with a list of children shown below it while
 * the parent is expanded. Parents start expanded if isInitiallyExpanded() says so; a click on a
 * parent row toggles it.
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;

    /**
     * One visible row: a parent (childPosition -1) or one of its children.
     */
    private static class Row {
        final int parentPosition;
        final int childPosition;

        Row(int parentPosition, int childPosition) {
            this.parentPosition = parentPosition;
            this.childPosition = childPosition;
        }

        boolean isParent() {
            return childPosition < 0;
        }
    }

    @NonNull
    protected List<P> mParentList;
    private final List<Boolean> mExpanded = new ArrayList<>();
    private final List<Row> mRows = new ArrayList<>();

    public ExpandableRecyclerAdapter(@NonNull List<P> parentList) {
        mParentList = parentList;
        for (P parent : parentList) {
            mExpanded.add(parent.isInitiallyExpanded());
        }
        buildRows();
    }

    private void buildRows() {
        mRows.clear();
        for (int i = 0; i < mParentList.size(); i++) {
            mRows.add(new Row(i, -1));
            if (mExpanded.get(i)) {
                int count = childCount(i);
                for (int j = 0; j < count; j++) {
                    mRows.add(new Row(i, j));
                }
            }
        }
    }

    private int childCount(int parentPosition) {
        List<C> children = mParentList.get(parentPosition).getChildList();
        return children == null ? 0 : children.size();
    }

    private int rowOfParent(int parentPosition) {
        for (int i = 0; i < mRows.size(); i++) {
            Row row = mRows.get(i);
            if (row.isParent() && row.parentPosition == parentPosition) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    public List<P> getParentList() {
        return mParentList;
    }

    public abstract PVH onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(@NonNull PVH parentViewHolder, int parentPosition, @NonNull P parent);

    public abstract void onBindChildViewHolder(@NonNull CVH childViewHolder, int parentPosition,
                                               int childPosition, @NonNull C child);

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position).isParent() ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH pvh = onCreateParentViewHolder(viewGroup, viewType);
            pvh.mExpandableAdapter = this;
            return pvh;
        }
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Row row = mRows.get(position);
        P parent = mParentList.get(row.parentPosition);
        if (row.isParent()) {
            PVH pvh = (PVH) holder;
            // Not setExpanded: subclasses act on that, and binding must not change the adapter.
            pvh.bindExpanded(mExpanded.get(row.parentPosition));
            onBindParentViewHolder(pvh, row.parentPosition, parent);
        } else {
            onBindChildViewHolder((CVH) holder, row.parentPosition, row.childPosition,
                    parent.getChildList().get(row.childPosition));
        }
    }

    public boolean isExpanded(int parentPosition) {
        return mExpanded.get(parentPosition);
    }

    /**
     * Shows the children of the parent; does nothing if it is expanded already.
     */
    public void expandParent(int parentPosition) {
        if (parentPosition < 0 || parentPosition >= mParentList.size() || mExpanded.get(parentPosition)) {
            return;
        }
        mExpanded.set(parentPosition, true);
        int row = rowOfParent(parentPosition);
        buildRows();
        int count = childCount(parentPosition);
        if (count > 0) {
            notifyItemRangeInserted(row + 1, count);
        }
    }

    /**
     * Hides the children of the parent and rebinds its row (it may be collapsed by another row's
     * click); does nothing if it is collapsed already.
     */
    public void collapseParent(int parentPosition) {
        if (parentPosition < 0 || parentPosition >= mParentList.size() || !mExpanded.get(parentPosition)) {
            return;
        }
        int row = rowOfParent(parentPosition);
        int count = childCount(parentPosition);
        mExpanded.set(parentPosition, false);
        buildRows();
        if (count > 0) {
            notifyItemRangeRemoved(row + 1, count);
        }
        notifyItemChanged(row);
    }

    /**
     * Called by a parent view holder at adapter position position after a click.
     */
    void onParentToggled(int position, boolean expanded) {
        if (position < 0 || position >= mRows.size()) {
            return;
        }
        Row row = mRows.get(position);
        if (!row.isParent()) {
            return;
        }
        if (expanded) {
            expandParent(row.parentPosition);
        } else {
            collapseParent(row.parentPosition);
        }
    }
}
