/*
 * Builds a fixed list of HanbokTypeRes entries and slices it into 1-based pages of three for the
 * IDownloadideoFrag screen, without any network request.
 */
package com.evtedor.gamelife.viewmodel;

import android.support.annotation.NonNull;

import com.qualario.comments.frame.AbstractViewModel;
import com.evtedor.gamelife.net.response.HanbokTypeRes;
import com.evtedor.gamelife.viewmodel.view.IDownloadideoFrag;

import java.util.ArrayList;
import java.util.List;

public class DownloadVideoFragViewModel extends AbstractViewModel<IDownloadideoFrag> {

    @Override
    public void onBindView(@NonNull IDownloadideoFrag view) {
        super.onBindView(view);
    }

    public List<HanbokTypeRes> obtainData() {
        // Ten entries, each a new object holding the same two fixed name strings.
        List<HanbokTypeRes> HbRes = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            HanbokTypeRes res = new HanbokTypeRes();
            res.hanbokName = "\ud398\uc774\ucee4 \ubbf8\ub4dc \uce74\ud0c0\ub9ac\ub098";
            res.usName = "AZUBU BLAZE";
            HbRes.add(res);
        }
        return HbRes;
    }

    public List<HanbokTypeRes> obtain3Data(int page) {
        List<HanbokTypeRes> res = obtainData();

        // Rounds the page count up: 10 entries give 10 / 3 = 3 with remainder 1, so count becomes
        // 4. obtainData builds a fresh list of the same size on each call, so these match res.
        int count = obtainData().size() / 3;
        int remainder = obtainData().size() % 3;
        if (remainder != 0) {
            count = count + 1;
        }

        List<HanbokTypeRes> result = null;

        // Page 0, negative pages and pages past count return null, not an empty list; page 4 holds
        // only index 9, because the size checks skip indexes 10 and 11.
        if (page <= count && page > 0) {

            result = new ArrayList<>();

            if (res.size() > (page - 1) * 3) {
                result.add(res.get((page - 1) * 3));
            }
            if (res.size() > (page - 1) * 3 + 1) {
                result.add(res.get((page - 1) * 3 + 1));
            }
            if (res.size() > (page - 1) * 3 + 2) {
                result.add(res.get((page - 1) * 3 + 2));
            }
        }

        return result;
    }

}
