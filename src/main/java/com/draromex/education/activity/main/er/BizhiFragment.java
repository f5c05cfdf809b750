/*
 * Shows wallpaper categories as tabs and the items of the selected category in a three-column
 * staggered grid. onViewCreated wires the tab listener and the adapter, then loadCategories
 * fetches the category list; adding its tabs selects the first one, and the tab listener calls
 * loadWallpapers with that category's id. loadWallpapers records the id in categoryId, fetches the
 * items and replaces the grid's list, and it drops replies for a category that is no longer
 * selected. Tapping an item opens DongtaiActivity when categoryId is "597" and BizhiActivity
 * otherwise; below Android Q this goes through a storage-permission request first.
 */
package com.draromex.education.activity.main.er;

import ads.AdManager;

import api.ApiService;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.MainErBizhiFragmentBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.education.activity.other.BizhiActivity;
import com.draromex.education.activity.other.DongtaiActivity;
import com.draromex.utillib.activity.BaseFragment;
import com.draromex.utillib.entity.Category1;
import com.draromex.utillib.entity.MyPermission;
import com.draromex.utillib.entity.Type1;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import network.HttpManager;

public class BizhiFragment extends BaseFragment {
    private MainErBizhiFragmentBinding binding;
    private BaseQuickAdapter<Type1, BaseViewHolder> adapter;

    /**
     * Id of the category whose items were last requested, and null until the first tab is
     * selected. It decides which activity an item opens and which reply loadWallpapers accepts.
     */
    private String categoryId;
    /**
     * Runs parallel to the tabs of tlType: tab position i shows categories.get(i).name, and
     * onTabSelected relies on this to map a position back to an id.
     */
    private List<Category1> categories;

    /**
     * Ignores the adapter and view it is given and reads the tapped item from the adapter field by
     * position. From Android Q up it opens the item at once. Below Q it hands openWallpaper to
     * requestPermission along with the storage permission, so the same category routing runs as
     * that request's action.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        Type1 type1 = this.adapter.getItem(i);
        // Reported to the ad manager on every tap, before any permission prompt.
        AdManager.getInstance().onButtonClick();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Items of category "597" open in DongtaiActivity and every other category opens
            // BizhiActivity; openWallpaper repeats this choice for the path below Q.
            if (categoryId.equals("597")) {
                DongtaiActivity.launch(requireContext(), type1.id);
            } else {
                BizhiActivity.start(requireContext(), type1.id);
            }
        } else {
            requestPermission(new MyPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            "写入外部存储",
                            "我们需要写入外部存储权限，以便保存壁纸。"),
                    () -> openWallpaper(type1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = MainErBizhiFragmentBinding.inflate(layoutInflater, viewGroup, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removes the anonymous listener, which calls loadWallpapers through this fragment, before
        // the view is torn down; onViewCreated adds a new one to the next view's TabLayout.
        binding.tlType.clearOnTabSelectedListeners();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Rebuilt with each view, in step with the new TabLayout, which starts with no tabs.
        categories = new ArrayList<>();

        binding.tlType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // position indexes categories. Each category is added to the list before its tab,
                // so the lookup never runs ahead of the list.
                loadWallpapers(categories.get(position).id);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        // bindItem only loads the cover URL into iv_image with Glide, and convert, the adapter's
        // binding hook, delegates to it for each row.
        adapter = new BaseQuickAdapter<Type1, BaseViewHolder>(R.layout.main_er_bizhi_item) {
            protected void bindItem(BaseViewHolder baseViewHolder, Type1 type1) {
                ImageView imageView = baseViewHolder.getView(R.id.iv_image);
                Glide.with(getContext()).load(type1.cover).into(imageView);
            }

            @Override
            protected void convert(BaseViewHolder baseViewHolder, Type1 type1) {
                bindItem(baseViewHolder, type1);
            }
        };
        // The lambda parameter adapter shadows the field, and onItemClick looks items up through
        // the field.
        adapter.setOnItemClickListener((adapter, view1, i) -> onItemClick(adapter, view1, i));
        binding.rvBizhi.setAdapter(adapter);
        // Three vertical columns; a staggered layout lets cells of different heights pack together
        // without shared row heights.
        binding.rvBizhi.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));

        // Started last, once the tab listener and adapter exist, because the reply adds tabs that
        // trigger loadWallpapers and fill the adapter.
        loadCategories();
    }

    private void loadCategories() {
        HttpManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getType("594")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable th) {
                        // A failed request hides the spinner shown in onSubscribe and shows a
                        // generic network-error toast.
                        hideLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    // Called from onNext with the parsed body. A code other than 200 means the
                    // server refused the request, and its message field is toasted.
                    public void onResult(JsonObject jsonObject) {
                        // On success the spinner is left showing. The first addTab starts
                        // loadWallpapers, and its onResult hides the spinner; with no category
                        // it is hidden here.
                        if (jsonObject.get("code").getAsInt() == 200) {
                            JsonArray data = jsonObject.get("data").getAsJsonArray();
                            for (int i = 0; i < data.size(); i++) {
                                Category1 category = Category1.fromJson(data.get(i).getAsJsonObject());
                                // Added to categories before its tab is added, so that when the
                                // first addTab selects the tab, onTabSelected already finds index
                                // 0.
                                categories.add(category);
                                binding.tlType.addTab(binding.tlType.newTab().setText(category.name));
                            }
                            if (categories.isEmpty()) {
                                hideLoading();
                            }
                        } else {
                            hideLoading();

                            String message = jsonObject.get("message").getAsString();
                            showToast(message);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription goes into compositeDisposable from BaseFragment, and
                        // the spinner is shown before any reply can arrive.
                        compositeDisposable.add(disposable);
                        showLoading();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Each emission is one response body, and onResult handles it.
                        onResult(jsonObject);
                    }
                });
    }

    private void loadWallpapers(String categoryId) {
        // Recorded before the request starts, so a slower reply for an earlier tab sees a
        // different id and is dropped in onResult.
        this.categoryId = categoryId;

        HttpManager.getInstance().getRetrofit().create(ApiService.class)
                .getTypeList(categoryId, "1", "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable th) {
                        hideLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    public void onResult(JsonObject jsonObject) {
                        // A reply for a tab that is no longer selected is dropped; the request of
                        // the selected tab fills the grid and hides the spinner.
                        if (!categoryId.equals(BizhiFragment.this.categoryId)) {
                            return;
                        }
                        hideLoading();

                        if (jsonObject.get("code").getAsInt() == 200) {
                            JsonArray data = jsonObject.get("data").getAsJsonArray();
                            // A fresh list is built for each reply, and setList then replaces the
                            // grid's contents instead of appending, so a tab switch shows only the
                            // new category's items.
                            List<Type1> items = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                JsonObject item = data.get(i).getAsJsonObject();
                                Type1 type1 = new Type1();
                                // Each element must carry all seven keys with non-null values: a
                                // missing key makes get return null, and a JSON null makes
                                // getAsString throw.
                                type1.id = item.get("id").getAsString();
                                type1.title = item.get("title").getAsString();
                                type1.type = item.get("type").getAsString();
                                type1.cover = item.get("cover").getAsString();
                                type1.description = item.get("description").getAsString();
                                type1.author = item.get("author").getAsString();
                                type1.view = item.get("view").getAsString();
                                items.add(type1);
                            }
                            adapter.setList(items);
                        } else {
                            String message = jsonObject.get("message").getAsString();
                            showToast(message);
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                        showLoading();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        onResult(jsonObject);
                    }
                });
    }

    private void openWallpaper(Type1 type1) {
        // Same routing as the Android Q branch of onItemClick, run as the action passed to
        // requestPermission.
        if (categoryId.equals("597")) {
            DongtaiActivity.launch(requireContext(), type1.id);
        } else {
            BizhiActivity.start(requireContext(), type1.id);
        }
    }
}
