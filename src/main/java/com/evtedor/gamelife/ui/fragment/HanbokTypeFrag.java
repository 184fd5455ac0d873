/*
 * Shows a grid of player entries and a search box. The "type" argument picks the first request: 1
 * asks the view model for the star players, any other value for the hot search list, and with no
 * arguments neither request is made. Entries arrive through obtainData, which lays them out three
 * per row. A search result arrives in resultSearch, which opens YYContentActivity with the
 * YY_HANBOK fragment id and the found name.
 */
package com.evtedor.gamelife.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evtedor.gamelife.R;
import com.evtedor.gamelife.base.BaseActivity;
import com.evtedor.gamelife.base.BaseFragment;
import com.evtedor.gamelife.groble.fragManager.YYFragmentIDS;
import com.evtedor.gamelife.net.response.HanbokType;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.viewmodel.HanbokTypeFragViewModel;
import com.evtedor.gamelife.viewmodel.view.IHanbokTypeFrag;
import com.evtedor.gamelife.widget.homeView.ViewHanbokType;

import java.util.List;

public class HanbokTypeFrag extends BaseFragment<IHanbokTypeFrag, HanbokTypeFragViewModel> implements IHanbokTypeFrag {

    @BindView(R.id.ll_main_contain)
    LinearLayout ll_main_contain;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    private boolean mStartPlayer;

    /**
     * Stores the mode under "type", which initView reads back once.
     */
    public static BaseFragment getInstance(int type) {
        HanbokTypeFrag hanbokTypeFrag = new HanbokTypeFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        hanbokTypeFrag.setArguments(bundle);
        return hanbokTypeFrag;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent, which takes the else branch.
            int type = arguments.getInt("type");
            if (type == 1) {
                mStartPlayer = true;
                getViewModel().getPlayStar();
            } else {
                mStartPlayer = false;
                getViewModel().PlayerHotSearch();
            }
        }
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so a blank or whitespace-only query sends no request.
                String inputs = etSearchInput.getText().toString().trim();
                if (!TextUtils.isEmpty(inputs)) {
                    getViewModel().searchPlayer(inputs);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hanbok_type;
    }

    @Nullable
    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    @Nullable
    @Override
    public Class<HanbokTypeFragViewModel> getViewModelClass() {
        return HanbokTypeFragViewModel.class;
    }


    @Override
    public void obtainData(HanbokType data) {
        // Null or empty data returns before removeAllViews, so rows from an earlier result stay on
        // screen.
        if (data == null || data.getItem() == null || data.getItem().size() == 0)
            return;
        ll_main_contain.removeAllViews();
        // items are laid out in rows of three
        int count = data.getItem().size() / 3;
        int remainder = data.getItem().size() % 3;
        // This is ceiling division. For 7 items, 7 / 3 = 2 full rows with remainder 1, so count
        // becomes 3; 6 items give exactly 2.
        if (remainder != 0)
            count++;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 1; i <= count; i++) {
            // Row numbers start at 1 and are passed to obtain3Data as they are. The last-row flag
            // given to ViewHanbokType is true only for row number count.
            List<HanbokType.ItemBean> res = getViewModel().obtain3Data(data.getItem(), i);
            ViewHanbokType view = new ViewHanbokType(mContext, res, i == count);
            ll_main_contain.addView(view, layoutParams);
        }

    }

    @Override
    public void resultSearch(String name) {
        // A null name becomes an empty playName. The cast below requires the host activity to be a
        // BaseActivity.
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentActionKey", YYFragmentIDS.YY_HANBOK);
        bundle.putString("playName", name == null ? "" : name);

        ((BaseActivity) getActivity())
                .readyGo(YYContentActivity.class, bundle);

    }
}
