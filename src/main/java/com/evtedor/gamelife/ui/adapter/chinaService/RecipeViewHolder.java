/*
 * Parent row of the match-detail list showing one player's name, score, kills/deaths/assists, KDA
 * and avatar. Below these come a grid of up to six item icons and a strip of award icons. bind
 * refills or clears each part on every call because rows are reused. Expanding a row asks the
 * owning PlayMathDetailAdapter to collapse the parent it last recorded.
 */
package com.evtedor.gamelife.ui.adapter.chinaService;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualario.comments.widget.expandablercy.ParentViewHolder;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.GameDetail;
import com.evtedor.gamelife.ui.adapter.decoration.NullDividerItemDecoration;
import com.evtedor.gamelife.ui.adapter.home.HanbokCompreItemPicAdapter;
import com.evtedor.gamelife.util.DensityUtil;
import com.evtedor.gamelife.util.pic.ImageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecipeViewHolder extends ParentViewHolder {

    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    private TextView tv_name;
    private TextView tv_fraction;
    private TextView tv_record;
    private TextView tv_kda;

    private LinearLayout ll_pic_layout;

    @NonNull
    private final ImageView iv_head;
    private RecyclerView gl_view;
    /**
     * Pixel height for the item grid, recomputed from 60dp on each bind that has item URLs.
     */
    private int height;
    /**
     * Decoration added by the last bind, kept so the next bind of this reused row can remove it
     * before adding a new one.
     */
    private NullDividerItemDecoration mDItemDecoration;




    public RecipeViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_fraction = itemView.findViewById(R.id.tv_fraction);
        tv_record = itemView.findViewById(R.id.tv_record);
        tv_kda = itemView.findViewById(R.id.tv_kda);
        gl_view = itemView.findViewById(R.id.gl_view);
        ll_pic_layout = itemView.findViewById(R.id.ll_pic_layout);
        iv_head = itemView.findViewById(R.id.iv_head);
    }

    public void bind(@NonNull GameDetail.GamedetailsummarylistBean recipe, Context context) {
        if (recipe != null) {
            int killCount = recipe.getChampions_killed();
            int deadCount = recipe.getNum_deaths();
            int assistsCount = recipe.getAssists();
            // The record reads kills/deaths/assists; for example, 5, 2 and 9 give "5/2/9".
            tv_record.setText(killCount + "/" + deadCount + "/" + assistsCount);
            if(!TextUtils.isEmpty(recipe.getName())) {
                tv_name.setText(recipe.getName());
            } else tv_name.setText("");
            if(!TextUtils.isEmpty(recipe.getGame_score())) {
                tv_fraction.setText(recipe.getGame_score());
            } else tv_fraction.setText("");

            if(!TextUtils.isEmpty(recipe.getKda())) {
                tv_kda.setText("KDA:" + recipe.getKda());
            } else tv_kda.setText("KDA:0");

            if(!TextUtils.isEmpty(recipe.getLogourl())) {
                ImageUtil.loadImg(iv_head,recipe.getLogourl(), ImageUtil.ImageSize.Default);
            }else{
                ImageUtil.loadImgRould(iv_head,"");
            }

            // The item grid and the award icons are both refreshed only when item URLs are
            // present. Without them, both are emptied, since the row is reused.
            if(!TextUtils.isEmpty(recipe.getItemurls())){
                // The decoration of the reused row's earlier bind is replaced, not added to.
                gl_view.removeItemDecoration(mDItemDecoration);
                mDItemDecoration = new NullDividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                // The grid height is fixed at 60dp converted to pixels for this screen's density.
                height = DensityUtil.dip2px(context,60);
                if (!TextUtils.isEmpty(recipe.getItemurls())) {
                    String strList[] = recipe.getItemurls().split(",");
                    List<String> AttrStr = Arrays.asList(strList);
                    gl_view.addItemDecoration(mDItemDecoration);
                    // Three columns, so the at most six icons kept below fill at most two rows.
                    gl_view.setLayoutManager(new GridLayoutManager(context, 3));
                    ViewGroup.LayoutParams layoutParams = gl_view.getLayoutParams();
                    layoutParams.height = height;
                    gl_view.setLayoutParams(layoutParams);
                    ArrayList<String> PicList = new ArrayList<>();
                    for(int i=0;i<AttrStr.size();i++){
                        // Only indices 0 to 5 are kept; for example, eight URLs give six icons.
                        // Empty entries are not filtered out here.
                        if(i<=5){
                            PicList.add(AttrStr.get(i));
                        }
                    }
                    // A new adapter is built on each bind, so the grid always shows this row's
                    // list.
                    HanbokCompreItemPicAdapter picAdapter = new HanbokCompreItemPicAdapter(gl_view, PicList, context);
                    gl_view.setAdapter(picAdapter);

                }

                // Old award icons are removed first. Then one icon is added for each max flag in a
                // fixed order, and the number passed picks its image in addImageView.
                ll_pic_layout.removeAllViews();
                if(recipe.isMaxMinions()){
                    addImageView(ll_pic_layout,context,1);
                }
                if(recipe.isMaxTotalDamage()){
                    addImageView(ll_pic_layout,context,2);
                }
                if(recipe.isMaxChampionsKill()){
                    addImageView(ll_pic_layout,context,3);
                }
                if(recipe.isMaxEarned()){
                    addImageView(ll_pic_layout,context,4);
                }
                if(recipe.isMaxAssists()){
                    addImageView(ll_pic_layout,context,5);
                }
                if(recipe.isMaxTotalTaken()){
                    addImageView(ll_pic_layout,context,6);
                }
                if(recipe.isMaxTurretsKill()){
                    addImageView(ll_pic_layout,context,7);
                }

            } else {
                gl_view.setAdapter(null);
                ll_pic_layout.removeAllViews();
            }








        }
    }

    /**
     * Adds a full-height, 16dp-wide image to the strip and picks its image by type. The size is
     * set on the view's own layout params after addView, so that size is what the strip lays out.
     */
    private void addImageView(LinearLayout ll_pic_layout, Context context, int type) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView lview = new ImageView(context);
        ll_pic_layout.addView(lview, layoutParams);
        ViewGroup.LayoutParams params = lview.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = DensityUtil.dip2px(context,16);
        // Types 1 to 7 match the flag order in bind; any other value adds an empty 16dp slot.
        switch (type){
            case 1:
                lview.setBackgroundResource(R.mipmap.ic_bubin);
                break;
            case 2:
                lview.setBackgroundResource(R.mipmap.ic_carry);
                break;
            case 3:
                lview.setBackgroundResource(R.mipmap.ic_jisha);
                break;
            case 4:

                lview.setBackgroundResource(R.mipmap.ic_money);
                break;
            case 5:
                lview.setBackgroundResource(R.mipmap.ic_help);
                break;
            case 6:
                lview.setBackgroundResource(R.mipmap.ic_tanke);
                break;
            case 7:
                lview.setBackgroundResource(R.mipmap.ic_tuita);
                break;

        }
    }

    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        // Expanding this row makes the adapter collapse the parent at the position recorded by its
        // last child bind.
        if (expanded) {
            ((PlayMathDetailAdapter) mExpandableAdapter).CloseViewHolder();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        }
    }
}
