/*
 * Child row of the match-detail list. The constructor looks up its eight text views and three
 * image views once. bind fills them from one GamedetailChildBB: each stat gets a label prefix, and
 * up to three item icons come from a comma-separated URL string.
 */
package com.evtedor.gamelife.ui.adapter.chinaService;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualario.comments.widget.expandablercy.ChildViewHolder;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.GamedetailChildBB;
import com.evtedor.gamelife.util.pic.ImageUtil;

public class IngredientViewHolder extends ChildViewHolder {

    private TextView tv_bin;
    private TextView tv_fraction;
    private TextView tv_all_hurt;
    private TextView tv_hurted;
    private TextView tv_hero_hurt;
    private TextView tv_chayan;
    private TextView tv_money;
    private TextView tv_kill_other;
    private ImageView iv_view1;
    private ImageView iv_view2;
    private ImageView iv_view3;


    public IngredientViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_bin = itemView.findViewById(R.id.tv_bin);
        tv_fraction = itemView.findViewById(R.id.tv_fraction);
        tv_all_hurt = itemView.findViewById(R.id.tv_all_hurt);
        tv_hurted = itemView.findViewById(R.id.tv_hurted);
        tv_hero_hurt = itemView.findViewById(R.id.tv_hero_hurt);
        tv_chayan = itemView.findViewById(R.id.tv_chayan);
        tv_money = itemView.findViewById(R.id.tv_money);
        tv_kill_other = itemView.findViewById(R.id.tv_kill_other);
        iv_view1 = itemView.findViewById(R.id.iv_view1);
        iv_view2 = itemView.findViewById(R.id.iv_view2);
        iv_view3 = itemView.findViewById(R.id.iv_view3);
    }

    public void bind(@NonNull GamedetailChildBB ingredient) {
        // Null is tolerated despite the annotation; the row is then left untouched.
        if (ingredient != null) {
            // Each text is a fixed label plus the getter's value; for example, a minion count of
            // 150 shows as "补兵: 150".
            tv_bin.setText("补兵: " + ingredient.getMinions_killed());
            tv_fraction.setText("总治疗: " + ingredient.getTotal_health());
            tv_all_hurt.setText("总伤害: " + ingredient.getTotal_damage_dealt());
            tv_hurted.setText("承受伤害: " + ingredient.getTotal_damage_taken());
            tv_hero_hurt.setText("英雄伤害: " + ingredient.getTotal_damage_dealt_to_champions());
            tv_chayan.setText("插眼: " + ingredient.getWard_placed());
            tv_money.setText("金钱: " + ingredient.getGold_earned());
            tv_kill_other.setText("最大连杀: " + ingredient.getLargest_killing_spree());
            // urls stays null when the item string is null or empty, and then all three icons are
            // skipped.
            String urls[] = null;
            if (!TextUtils.isEmpty(ingredient.getItemurls())) {
                 urls = ingredient.getItemurls().split(",");
            }
            if(urls!=null){
                // Icons go by position. "a,,c" splits to [a, , c], so the first and third views
                // load and the second is skipped. "a,b," splits to [a, b] because split drops
                // trailing empty strings, so the third view is not touched. Entries past the third
                // are ignored.
                if(urls.length>0&&!TextUtils.isEmpty(urls[0])){
                    ImageUtil.loadImg(iv_view1,urls[0], ImageUtil.ImageSize.NODETAIL);
                }
                if(urls.length>1&&!TextUtils.isEmpty(urls[1])){
                    ImageUtil.loadImg(iv_view2,urls[1], ImageUtil.ImageSize.NODETAIL);
                }
                if(urls.length>2&&!TextUtils.isEmpty(urls[2])){
                    ImageUtil.loadImg(iv_view3,urls[2], ImageUtil.ImageSize.NODETAIL);
                }
            }
        }
    }
}
