/*
 * Keeps the filter choices for a paged champion statistics request, runs that request and hands
 * the result to the bound IHanbokDataStatisticsFragment view. In popEvent, each filter selection
 * copies the chosen button's hint into mGrade1, mMounth or mGameType and its text into a label.
 * Nothing is sent until submit resets paging, fetches page 1 and closes the popup.
 * getChampionsStatistics sends the three filters with a page number and a fixed page size of 10.
 * recycleInit fills a RecyclerView with tags built locally.
 */
package com.evtedor.gamelife.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.FindChampionsStatistics;
import com.evtedor.gamelife.net.response.TagModel;
import com.evtedor.gamelife.ui.adapter.home.HanbokTagAdapter;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IHanbokDataStatisticsFragment;
import com.evtedor.gamelife.widget.recycleLayout.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import ricky.oknet.utils.Cons;

public class HanbokDataStatisticsFrgViewModel extends AbstractViewModel<IHanbokDataStatisticsFragment> {

    private String mName;
    /**
     * These are public so callers can page with them. Inside this class, submit only ever resets
     * them, end to false and mCurrentPage to 1.
     */
    public boolean end = false;
    public int mCurrentPage = 1;//当前页数
    /**
     * These defaults are sent until the user picks another option. Each later value is the hint of
     * the chosen radio button, not its visible text.
     */
    private String mGrade1 = "all";//段位
    private String mMounth = "month";//月份
    private String mGameType = "ranked";//游戏模式

    public void putPlayName(String name){
        mName = name;
    }

    @Override
    public void onBindView(@NonNull IHanbokDataStatisticsFragment view) {
        super.onBindView(view);
    }


    public void getChampionsStatistics(int currentpage) {

        // The filter fields are read when the call is made, so a request already in flight keeps
        // the values it was sent with.
        ApiUtils.Instance.getApi().FindChampionsStatistics(mGrade1,mMounth,mGameType,currentpage,10)
                .execute(new JsonCallback<FindChampionsStatistics>() {
                    @Override
                    public void onSuccess(boolean isFromCache, FindChampionsStatistics data) {
                        if (getView() != null) {
                            getView().obtainData(data);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        // A null message becomes an empty string before it reaches TS.Ls. The view
                        // then receives null through the same obtainData call used on success, so
                        // null marks a failed load.
                        TS.Ls(message == null ? "" : message);
                        if (getView() != null) {
                            getView().obtainData(null);
                        }
                    }

                });
    }

    /**
     * This method installs every listener that moves popup selections into the fields. Choices
     * made before it runs are not recorded.
     */
    public void popEvent(View popuView, PopupWindow mPopupWindow , TextView tv_introduct){
        final RadioGroup rcy_grade1 = (RadioGroup) popuView.findViewById(R.id.rcy_grade1);
        final RadioGroup rcy_grade2 = (RadioGroup) popuView.findViewById(R.id.rcy_grade2);
        final RadioGroup rcy_mounth = (RadioGroup)popuView.findViewById(R.id.rcy_mounth);
        final RadioGroup rcy_game_type = (RadioGroup)popuView.findViewById(R.id.rcy_game_type);
        final Button bt_submit = (Button) popuView.findViewById(R.id.bt_submit);
        final TextView tv_mounth = (TextView) popuView.findViewById(R.id.tv_mounth);
        final TextView tv_level = (TextView) popuView.findViewById(R.id.tv_level);
        final TextView tv_game_paiwei = (TextView) popuView.findViewById(R.id.tv_game_paiwei);
        final RadioButton view_tab_null_2 = (RadioButton) popuView.findViewById(R.id.view_tab_null_2);//高段的占位符
        RadioButton view_tab_null_1 = (RadioButton) popuView.findViewById(R.id.view_tab_null_1);//低段占位符

        rcy_grade1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int rcyid = group.getCheckedRadioButtonId();
                RadioButton tv_grade_tag1 = (RadioButton)popuView.findViewById(rcyid);
                // Grade options are split over rcy_grade1 and rcy_grade2, and each group has a
                // placeholder button. Picking a real option here checks the other group's
                // placeholder, which clears that row so only one grade appears selected. The guard
                // skips this group's own placeholder, which rcy_grade2's listener checks for the
                // same reason, so that echo does not overwrite mGrade1.
                if (rcyid != R.id.view_tab_null_1) {
                    view_tab_null_2.setChecked(true);
                    mGrade1 = tv_grade_tag1.getHint().toString();
                    tv_level.setText(tv_grade_tag1.getText().toString());
                }
            }
        });

        rcy_grade2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int rcyid = group.getCheckedRadioButtonId();
                RadioButton tv_grade_hign = (RadioButton)popuView.findViewById(rcyid);
                // This mirrors the rcy_grade1 listener. Checking view_tab_null_1 clears the low
                // row, and this guard ignores the echo caused when view_tab_null_2 is checked from
                // the other listener.
                if (rcyid != R.id.view_tab_null_2) {
                    view_tab_null_1.setChecked(true);
                    mGrade1 = tv_grade_hign.getHint().toString();
                    tv_level.setText(tv_grade_hign.getText().toString());
                }
            }
        });

        rcy_mounth.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int rcyid = group.getCheckedRadioButtonId();
                RadioButton tv_mounth_item = (RadioButton)popuView.findViewById(rcyid);
                // This group has no placeholder, so every change overwrites mMounth.
                mMounth =  tv_mounth_item.getHint().toString();
                tv_mounth.setText(tv_mounth_item.getText().toString());
            }
        });

        rcy_game_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int rcyid = group.getCheckedRadioButtonId();
                RadioButton tv_type_item= (RadioButton)popuView.findViewById(rcyid);
                mGameType =  tv_type_item.getHint().toString();
                tv_game_paiwei.setText(tv_type_item.getText().toString());
            }
        });

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging restarts at page 1 for the new filter. The summary joins the three labels
                // with slashes, so labels A, B and C become "A/B/C".
                mCurrentPage = 1;
                end =false;
                getChampionsStatistics(1);
                tv_introduct.setText(tv_mounth.getText().toString()+"/"+tv_level.getText().toString()+"/"+tv_game_paiwei.getText().toString());
                mPopupWindow.dismiss();
            }
        }) ;
    }

    public void recycleInit(Context mContext, RecyclerView recyclerView){
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext,4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        HanbokTagAdapter adapter = new HanbokTagAdapter(recyclerView,mContext);
        adapter.setData(getTagData());
        recyclerView.setAdapter(adapter);
    }
    /**
     * Builds 18 TagModel entries with ids "0" through "17", all with the same fixed label and none
     * fetched.
     */
    public List<TagModel> getTagData(){
        List<TagModel> list = new ArrayList<>();
        for(int i = 0 ; i < 18 ; i++){
            TagModel model= new TagModel(String.valueOf(i),"GEN哥哥");
            list.add(model);
        }
        return  list;
    }
}
