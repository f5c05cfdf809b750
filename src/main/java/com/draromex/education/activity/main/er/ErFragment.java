/*
 * Hosts BizhiFragment and ZitiFragment as children in layout_content and switches between them
 * with two labels, tvBizhi and tvZiti, whose selected state marks the visible child. Both children
 * are added once and kept. A switch hides the current child and shows the other one rather than
 * replacing it, so each child keeps its view and the data it has loaded.
 */
package com.draromex.education.activity.main.er;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.MainErFragmentBinding;
import com.draromex.utillib.activity.BaseFragment;

public class ErFragment extends BaseFragment {
    private MainErFragmentBinding binding;

    private BizhiFragment bizhiFragment;
    private ZitiFragment zitiFragment;
    private Fragment currentFragment;

    /**
     * Does nothing when tvBizhi is already selected, so tapping the active label starts no
     * transaction; showZitiTab guards the same way.
     */
    private void showBizhiTab(View view) {
        if (!binding.tvBizhi.isSelected()) {
            binding.tvBizhi.setSelected(true);
            binding.tvZiti.setSelected(false);
            switchFragment(bizhiFragment);
        }
    }

    private void showZitiTab(View view) {
        if (!binding.tvZiti.isSelected()) {
            binding.tvBizhi.setSelected(false);
            binding.tvZiti.setSelected(true);
            switchFragment(zitiFragment);
        }
    }

    /**
     * Records the shown child in currentFragment so the next switch can hide it; the transaction
     * itself runs asynchronously after commit.
     */
    private void switchFragment(Fragment fragment) {
        if (currentFragment != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .hide(currentFragment)
                    .show(fragment)
                    .commit();
        } else {
            getChildFragmentManager()
                    .beginTransaction()
                    .show(fragment)
                    .commit();
        }
        currentFragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = MainErFragmentBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Matches the first transaction below, which leaves bizhiFragment shown and hides
        // zitiFragment.
        binding.tvBizhi.setSelected(true);
        binding.tvBizhi.setOnClickListener(view1 -> showBizhiTab(view1));
        binding.tvZiti.setOnClickListener(view1 -> showZitiTab(view1));

        // After a rotation, or when this view is made again, the child fragment manager still
        // holds both under their tags; they are made and added only the first time.
        bizhiFragment = (BizhiFragment) getChildFragmentManager().findFragmentByTag("bizhi");
        zitiFragment = (ZitiFragment) getChildFragmentManager().findFragmentByTag("ziti");
        if (bizhiFragment == null) {
            bizhiFragment = new BizhiFragment();
            zitiFragment = new ZitiFragment();

            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.layout_content, bizhiFragment, "bizhi")
                    .add(R.id.layout_content, zitiFragment, "ziti")
                    .hide(zitiFragment)
                    .commit();
        }

        // Assumed shown until the check below says otherwise.
        currentFragment = bizhiFragment;
        // Kept children keep the one that was shown, and the labels follow it.
        if (zitiFragment.isAdded() && !zitiFragment.isHidden()) {
            showZitiTab(binding.tvZiti);
        }
    }
}
