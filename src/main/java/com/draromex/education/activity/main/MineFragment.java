/*
 * Settings tab page with links to the user agreement, privacy policy, feedback and about pages, a
 * cache-clearing action and a banner ad. The banner is requested once the view exists. The ad
 * object returned through setExpressAd is kept in expressAd so that onDestroyView can destroy it
 * and drop the reference.
 */
package com.draromex.education.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import util.AppUtils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.beldetec.wnzj.databinding.MainMineFragmentBinding;
import com.draromex.cwpagelib.CWAboutActivity;
import com.draromex.cwpagelib.CWContractActivity;
import com.draromex.cwpagelib.CWFeedbackListActivity;
import com.draromex.utillib.activity.BaseFragment;

import java.io.File;

import ads.AdManager;

public class MineFragment extends BaseFragment {
    private MainMineFragmentBinding binding;
    private TTNativeExpressAd expressAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainMineFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (expressAd != null) {
            expressAd.destroy();
        }

        expressAd = null;

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.tvXieyi.setOnClickListener(this::onContractClick);
        binding.tvYinsi.setOnClickListener(this::onPrivacyClick);
        binding.tvFeedback.setOnClickListener(this::onFeedbackClick);
        binding.tvAbout.setOnClickListener(this::onAboutClick);
        binding.tvClear.setOnClickListener(this::onClearCacheClick);

        loadBannerAd();
    }

    private void onContractClick(View v) {
        AdManager.getInstance().onButtonClick();

        CWContractActivity.startUserAgreement(requireContext());
    }

    private void onPrivacyClick(View v) {
        AdManager.getInstance().onButtonClick();

        CWContractActivity.startPrivacyPolicy(requireContext());
    }

    private void onFeedbackClick(View v) {
        AdManager.getInstance().onButtonClick();

        CWFeedbackListActivity.start(requireContext());
    }

    private void onAboutClick(View v) {
        AdManager.getInstance().onButtonClick();

        CWAboutActivity.start(requireContext());
    }

    /**
     * The size is measured before deletion, so the toast reports what was freed. Deleting each
     * child leaves the cache directory itself in place. If listFiles returns null, nothing is
     * deleted but the toast still shows. Unlike the other items, this click does not call
     * onButtonClick.
     */
    private void onClearCacheClick(View v) {
        File cacheDir = requireContext().getCacheDir();
        String cacheSize = AppUtils.getFormattedSize(cacheDir);
        File[] list = cacheDir.listFiles();
        if (list != null) {
            for (File f : list) {
                AppUtils.deleteFile(f);
            }
        }

        showToast("释放" + cacheSize);
    }

    /**
     * 加载Banner广告
     */
    private void loadBannerAd() {
        // The banner width is the screen width minus 17dp on each side, and the height keeps a
        // 300:45 ratio. On a 1080px screen where dpToPx gives 51, the width is 978 and the height
        // is 978/300*45 = 146.7, truncated to 146.
        String tag = MineFragment.class.getSimpleName() + "-banner";
        final int margin = AppUtils.dpToPx(requireContext(), 17.0F);
        int sw = AppUtils.getScreenWidth(requireContext()) - margin * 2;
        AdManager.getInstance().loadBanner(requireActivity(), binding.layoutAd, sw, (int) (sw / 300f * 45f), tag, ad -> setExpressAd(ad));
    }

    /**
     * Receives the loaded ad from loadBanner so that onDestroyView can destroy it.
     */
    private void setExpressAd(TTNativeExpressAd expressAd) {
        this.expressAd = expressAd;
    }

}
