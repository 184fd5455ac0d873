package com.qualario.comments.widget.expandablercy;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * View holder of a parent row of an ExpandableRecyclerAdapter. A click on the row toggles the
 * parent: setExpanded(new state) and onExpansionToggled(old state) are called first, then the
 * adapter shows or hides the children.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * The adapter that created this holder.
     */
    protected ExpandableRecyclerAdapter mExpandableAdapter;

    private boolean mExpanded;

    public ParentViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Called on a click with the new state. Overrides must call super.
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * Called on a click after setExpanded.
     *
     * @param expanded the state before the click
     */
    public void onExpansionToggled(boolean expanded) {
    }

    /**
     * Sets the state while binding, without the click callbacks.
     */
    void bindExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public void onClick(View v) {
        boolean wasExpanded = mExpanded;
        setExpanded(!wasExpanded);
        onExpansionToggled(wasExpanded);
        if (mExpandableAdapter != null) {
            mExpandableAdapter.onParentToggled(getAdapterPosition(), !wasExpanded);
        }
    }
}
