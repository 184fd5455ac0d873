/*
 * Adapter for the expandable match-detail list. Each parent is a GamedetailsummarylistBean shown
 * by RecipeViewHolder, and its children are GamedetailChildBB rows shown by IngredientViewHolder.
 * It inflates the two row layouts and leaves binding to the holders. It also records the parent
 * position of the last child bound, so CloseViewHolder can collapse that parent when
 * RecipeViewHolder reports an expansion.
 */
package com.evtedor.gamelife.ui.adapter.chinaService;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualario.comments.widget.expandablercy.ExpandableRecyclerAdapter;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.GameDetail;
import com.evtedor.gamelife.net.response.GamedetailChildBB;

import java.util.List;

public class PlayMathDetailAdapter extends ExpandableRecyclerAdapter<GameDetail.GamedetailsummarylistBean,GamedetailChildBB,RecipeViewHolder,IngredientViewHolder> {

    private Context mContext;
    private List<GameDetail.GamedetailsummarylistBean> mRecipeList;
    private LayoutInflater mInflater;
    private RecipeViewHolder mOldViewHolder;
    /**
     * Parent position of the most recently bound child row; 0 until any child has been bound.
     */
    private int mOldIndexVH;

    public PlayMathDetailAdapter(Context context, @NonNull List<GameDetail.GamedetailsummarylistBean> recipeList) {
        super(recipeList);
        mContext = context;
        mRecipeList = recipeList;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    @UiThread
    public RecipeViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View recipeView = mInflater.inflate(R.layout.view_play_math_detail, parentViewGroup, false);
        return new RecipeViewHolder(recipeView);
    }

    @Override
    @NonNull
    @UiThread
    public IngredientViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        View ingredientView = mInflater.inflate(R.layout.view_play_math_detail_child, childViewGroup, false);
        return new IngredientViewHolder(ingredientView);
    }

    @Override
    @UiThread
    public void onBindParentViewHolder(@NonNull RecipeViewHolder recipeViewHolder, int parentPosition,
                                       @NonNull GameDetail.GamedetailsummarylistBean recipe) {
        // The context is passed on so the holder can build its grid layout manager and convert dp
        // sizes.
        recipeViewHolder.bind(recipe, mContext);
    }

    @Override
    @UiThread
    public void onBindChildViewHolder(@NonNull IngredientViewHolder ingredientViewHolder, int parentPosition,
                                      int childPosition, @NonNull GamedetailChildBB ingredient) {
        // Overwritten on every child bind; for example, binding the children of the parent at
        // position 2 sets it to 2.
        mOldIndexVH = parentPosition;
        ingredientViewHolder.bind(ingredient);
    }

    public void RememberOldViewHolder(RecipeViewHolder viewHolder)
    {
        mOldViewHolder =viewHolder;
    }

    public void CloseViewHolder()
    {
        // Collapses the parent recorded by the last child bind; RecipeViewHolder calls this when a
        // row expands.
        collapseParent(mOldIndexVH);
    }
}
