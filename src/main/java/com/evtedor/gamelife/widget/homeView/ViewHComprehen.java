/*
 * A header view that shows a player's summary: win rate as a circular bar and percent text, win
 * and loss counts, KDA text, and the average kill/death/assist line with the death figure colored.
 * initView inflates the layout into this view, finds the child views and compiles a pattern that
 * matches non-digits. setData fills every view from a PlayerBean and does nothing when it gets
 * null.
 */
package com.evtedor.gamelife.widget.homeView;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.net.response.SummonerBean;

import java.util.regex.Pattern;

public class ViewHComprehen extends LinearLayout {
    private Context mContext;
    private Pattern mPtern;
    private CircularProgressBar cpb_rate;
    private TextView tv_rate;
    private TextView tv_contain;
    private TextView tv_avr_zhanji;
    private TextView tv_kda;

    public ViewHComprehen(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * The type argument does not affect setup; both constructors do the same work.
     */
    public ViewHComprehen(Context context, int type) {
        super(context);
        mContext = context;
        initView();
    }


    private void initView() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.frag_hanbok_comprehens_head, this, true);
        cpb_rate=(CircularProgressBar)findViewById(R.id.cpb_rate);
        tv_rate=(TextView)findViewById(R.id.tv_rate);
        tv_contain=(TextView)findViewById(R.id.tv_contain);
        tv_avr_zhanji=(TextView)findViewById(R.id.tv_avr_zhanji);
        tv_kda=(TextView)findViewById(R.id.tv_kda);
        // Matches any single character that is not a digit, so replaceAll strips a rate like "56%"
        // down to "56".
        String regEx = "[^0-9]";
        mPtern = Pattern.compile(regEx);
    }

    public void setData(SummonerBean.ItemBean.PlayerBean lData) {

        if (lData != null) {
            try {
                int num=0;
                if (!TextUtils.isEmpty(lData.getRate()))
                {
                    String str=mPtern.matcher(lData.getRate()).replaceAll("").trim();
                    if (!TextUtils.isEmpty(str))
                    {
                        // A digit string too long for an int throws here, and the outer catch then
                        // skips all views filled below.
                        num=Integer.parseInt(str);
                    }
                }
                // The bar is given the complement of the rate: a 56% rate sets progress 44, while
                // the text reads "56%".
                cpb_rate.setProgress(100-num);
                tv_rate.setText(num+"%");
                // A missing count defaults to "0", so the text reads, for example, "12胜0负" when
                // only wins are present.
                String win="0";
                String lost="0";
                if (!TextUtils.isEmpty(lData.getWin()))
                {
                    win=lData.getWin();

                }
                if (!TextUtils.isEmpty(lData.getLose()))
                {
                    lost=lData.getLose();
                }
                tv_contain.setText(win+"胜"+lost+"负");
                if (!TextUtils.isEmpty(lData.getKda()))
                {
                    tv_kda.setText(lData.getKda());
                }else {
                    tv_kda.setText("");
                }

                // A separate try, so a failure in the colored line cannot undo the texts already
                // set above.
                try {
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.P1));
                    // The defaults match "0/0/0": one-character kill and death parts. Real values
                    // are used only when all three fields are present.
                    String str="0/0/0";
                    int len_kill=1;
                    int len_death=1;
                    if (!TextUtils.isEmpty(lData.getKill()) && !TextUtils.isEmpty(lData.getDeath()) && !TextUtils.isEmpty(lData.getAssist())) {
                        str = lData.getKill() + "/" + lData.getDeath() + "/" + lData.getAssist();
                        len_kill=lData.getKill().length();
                        len_death=lData.getDeath().length();
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(str);
                    // The span covers the death part: for "12/3/7", len_kill 2 and len_death 1
                    // give the range [3,4), which is "3"; for the default "0/0/0" it is [2,3).
                    builder.setSpan(redSpan,len_kill+1,len_kill+len_death+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_avr_zhanji.setText(builder);

                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
