/*
 * Keeps the position and sort choices for a paged hero statistics request, runs it and hands the
 * result to the bound IHanbokHeroStatisticsFragment view. In popEvent, popup selections copy a
 * button's hint into mPosition or mOrder and its text into a label, and submit restarts paging and
 * fetches page 1. getHeroStatistics sends those two values with a page number and a page size of
 * 10. recycleInit fills a RecyclerView with tags built locally.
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
import com.evtedor.gamelife.net.response.FindHeroStatistics;
import com.evtedor.gamelife.net.response.TagModel;
import com.evtedor.gamelife.ui.adapter.home.HanbokTagAdapter;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.viewmodel.view.IHanbokHeroStatisticsFragment;
import com.evtedor.gamelife.widget.recycleLayout.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import ricky.oknet.utils.Cons;

public class HanbokHeroStatisticsFrgViewModel extends AbstractViewModel<IHanbokHeroStatisticsFragment> {

    private String mName;
    /**
     * These are public for callers that page through results. Inside this class they are only
     * reset when a new filter is submitted.
     */
    public boolean end = false;
    public int mCurrentPage = 1;//当前页数
    /**
     * The request uses these defaults until the user picks another radio button. Later values come
     * from that button's hint.
     */
    private String mPosition = "TOP";//位置
    private String mOrder = "win";//排序

    public void putPlayName(String name){
        mName = name;
    }

    @Override
    public void onBindView(@NonNull IHanbokHeroStatisticsFragment view) {
        super.onBindView(view);
    }


    public void getHeroStatistics(int currentpage) {

        // Arguments go in the order mOrder, then mPosition, then page and page size. This order
        // differs from the other statistics request.
        ApiUtils.Instance.getApi().FindHeroStatistics(mOrder,mPosition,currentpage,10)
                .execute(new JsonCallback<FindHeroStatistics>() {
                    @Override
                    public void onSuccess(boolean isFromCache, FindHeroStatistics data) {
                        if (getView() != null) {
                            getView().obtainData(data);
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        // The view receives null on failure, the same channel as on success, after
                        // the message (with null turned into "") goes to TS.Ls.
                        TS.Ls(message == null ? "" : message);
                        if (getView() != null) {
                            getView().obtainData(null);
                        }
                    }

                });
    }

    /**
     * 设置排序的数据
     */
    public void popEvent(View popuView, PopupWindow mPopupWindow , TextView tv_introduct){

        // The grade groups here set mPosition and rcy_mounth sets mOrder. The listeners only
        // change fields and labels, and nothing is requested before submit.
        final RadioGroup rcy_grade1 = (RadioGroup) popuView.findViewById(R.id.rcy_grade1);
        final RadioGroup rcy_grade2 = (RadioGroup) popuView.findViewById(R.id.rcy_grade2);
        final RadioGroup rcy_mounth = (RadioGroup)popuView.findViewById(R.id.rcy_mounth);
        final Button bt_submit = (Button) popuView.findViewById(R.id.bt_submit);
        final TextView tv_mounth = (TextView) popuView.findViewById(R.id.tv_mounth);
        final TextView tv_level = (TextView) popuView.findViewById(R.id.tv_level);
        final RadioButton tv_grade_tag1 = (RadioButton) popuView.findViewById(R.id.tv_grade_tag1);
        final RadioButton view_tab_null_2 = (RadioButton) popuView.findViewById(R.id.view_tab_null_2);//高段的占位符
        RadioButton view_tab_null_1 = (RadioButton) popuView.findViewById(R.id.view_tab_null_1);//低段占位符

        rcy_grade1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int rcyid = group.getCheckedRadioButtonId();
                RadioButton tv_grade_tag1 = (RadioButton)popuView.findViewById(rcyid);
                // Position options span two groups, each with a placeholder. Choosing a real one
                // checks the other group's placeholder so only one position looks selected. The
                // guard makes the echo from the other group leave mPosition unchanged.
                if (rcyid != R.id.view_tab_null_1) {
                    view_tab_null_2.setChecked(true);
                    mPosition = tv_grade_tag1.getHint().toString();
                    tv_level.setText(tv_grade_tag1.getText().toString());
                }
            }
        });

        rcy_grade2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int rcyid = group.getCheckedRadioButtonId();
                RadioButton tv_grade_hign = (RadioButton)popuView.findViewById(rcyid);
                // This mirrors the rcy_grade1 listener. The guard skips the call caused when
                // view_tab_null_2 is checked from that listener.
                if (rcyid != R.id.view_tab_null_2) {
                    view_tab_null_1.setChecked(true);
                    mPosition = tv_grade_hign.getHint().toString();
                    tv_level.setText(tv_grade_hign.getText().toString());
                }
            }
        });

        rcy_mounth.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int rcyid = group.getCheckedRadioButtonId();
                RadioButton tv_mounth_item = (RadioButton)popuView.findViewById(rcyid);
                // This group has no placeholder, so every change of selection replaces mOrder.
                mOrder =  tv_mounth_item.getHint().toString();
                tv_mounth.setText(tv_mounth_item.getText().toString());
            }
        });

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging restarts at page 1 with the new choices. The summary is the sort label
                // and position label joined by a slash, so "A" and "B" give "A/B".
                mCurrentPage = 1;
                end =false;
                getHeroStatistics(1);
                tv_introduct.setText(tv_mounth.getText().toString()+"/"+tv_level.getText().toString());
                mPopupWindow.dismiss();
            }
        }) ;
    }

    /**
     * 初始化检索的tab
     */
    public void recycleInit(Context mContext, RecyclerView recyclerView){
        // The tags are laid out vertically and the adapter gets the 18 entries from getTagData.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext,4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        HanbokTagAdapter adapter = new HanbokTagAdapter(recyclerView,mContext);
        adapter.setData(getTagData());
        recyclerView.setAdapter(adapter);
    }

    /**
     * 本地添加数据
     */
    public List<TagModel> getTagData(){
        // Builds ids "0" to "17", all with the same label.
        List<TagModel> list = new ArrayList<>();
        for(int i = 0 ; i < 18 ; i++){
            TagModel model= new TagModel(String.valueOf(i),"GEN哥哥");
            list.add(model);
        }
       return  list;
    }
}
