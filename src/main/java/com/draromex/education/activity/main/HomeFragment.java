/*
 * Home tab page whose buttons open feature screens: four countdown entries with types 0 to 3, plus
 * pairs of album, step-counter and clock entries where both views of a pair open the same screen.
 * Every click first calls AdManager.onButtonClick. The step-counter entries go through
 * requestStepPermissions, which builds the permission list and hands the launch to
 * checkPermissions from the base fragment. JibuActivity is therefore opened only from that
 * permission callback.
 */
package com.draromex.education.activity.main;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.AdManager;

import com.beldetec.wnzj.databinding.MainHomeFragmentBinding;
import com.draromex.education.activity.other.DaoshuActivity;
import com.draromex.education.activity.other.JibuActivity;
import com.draromex.education.activity.other.ShizhongActivity;
import com.draromex.education.activity.other.XiangceActivity;
import com.draromex.utillib.activity.BaseFragment;
import com.draromex.utillib.entity.MyPermission;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    private MainHomeFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = MainHomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each countdown view maps to a fixed type: daoshu1 gives 0, and so on up to daoshu4,
        // which gives 3.
        binding.daoshu1.setOnClickListener(this::onDaoshuZeroClick);
        binding.daoshu2.setOnClickListener(this::onDaoshuOneClick);
        binding.daoshu3.setOnClickListener(this::onDaoshuTwoClick);
        binding.daoshu4.setOnClickListener(this::onDaoshuThreeClick);

        // Both album views open XiangceActivity, and both clock views open ShizhongActivity.
        binding.ivXiangce1.setOnClickListener(this::onAlbumClick);
        binding.ivXiangce2.setOnClickListener(this::onAlbumAltClick);

        // Both step views go through the permission request, and both of their callbacks launch
        // JibuActivity.
        binding.ivJibu1.setOnClickListener(this::onStepsClick);
        binding.ivJibu2.setOnClickListener(this::onStepsAltClick);

        binding.ivShizhong1.setOnClickListener(this::onShizhongClick);
        binding.ivShizhong2.setOnClickListener(this::onShizhongAltClick);
    }

    /**
     * 跳转到倒数，type为0
     *
     * @param v 点击区域
     */
    private void onDaoshuZeroClick(View v) {
        AdManager.getInstance().onButtonClick();

        DaoshuActivity.start(requireContext(), 0);
    }

    /**
     * 跳转到倒数，type为1
     *
     * @param v 点击区域
     */
    private void onDaoshuOneClick(View v) {
        AdManager.getInstance().onButtonClick();

        DaoshuActivity.start(requireContext(), 1);
    }

    /**
     * 跳转到倒数，type为2
     *
     * @param v 点击区域
     */
    private void onDaoshuTwoClick(View v) {
        AdManager.getInstance().onButtonClick();

        DaoshuActivity.start(requireContext(), 2);
    }

    /**
     * 跳转到倒数，type为3
     *
     * @param v 点击区域
     */
    private void onDaoshuThreeClick(View v) {
        AdManager.getInstance().onButtonClick();

        DaoshuActivity.start(requireContext(), 3);
    }

    private void onAlbumClick(View v) {
        AdManager.getInstance().onButtonClick();

        XiangceActivity.launch(requireContext());
    }

    private void onAlbumAltClick(View v) {
        AdManager.getInstance().onButtonClick();

        XiangceActivity.launch(requireContext());
    }

    private void onStepsClick(View v) {
        AdManager.getInstance().onButtonClick();

        requestStepPermissions(this::launchSteps);
    }

    private void onStepsAltClick(View v) {
        AdManager.getInstance().onButtonClick();

        requestStepPermissions(this::launchStepsAfterPermission);
    }

    private void onShizhongClick(View v) {
        AdManager.getInstance().onButtonClick();

        ShizhongActivity.launch(requireContext());
    }

    private void onShizhongAltClick(View v) {
        AdManager.getInstance().onButtonClick();

        ShizhongActivity.launch(requireContext());
    }

    /**
     * Run once checkPermissions invokes its callback. It has a single method, so method references
     * such as this::launchSteps can be passed as it.
     */
    private interface PermissionCallback {
        void onGranted();
    }

    private void launchSteps() {
        JibuActivity.launch(requireContext());
    }

    private void launchStepsAfterPermission() {
        JibuActivity.launch(requireContext());
    }

    /**
     * ACTIVITY_RECOGNITION became a runtime permission in API 29 (Q), so it is added only from Q
     * on, while BODY_SENSORS is always added. On an API 28 device the list has one entry; on API
     * 29 and later it has two.
     */
    private void requestStepPermissions(PermissionCallback callback) {
        List<MyPermission> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(new MyPermission(Manifest.permission.ACTIVITY_RECOGNITION, "计步", "我们计步权限，以便获取当前步数。"));
        }
        permissions.add(new MyPermission(Manifest.permission.BODY_SENSORS, "计步", "我们计步权限，以便获取当前步数。"));

        // The requested launch runs through runPermissionCallback when checkPermissions calls this
        // lambda.
        checkPermissions(permissions, () -> runPermissionCallback(callback));
    }

    private static void runPermissionCallback(PermissionCallback callback) {
        callback.onGranted();
    }

}
