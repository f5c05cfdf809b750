/*
 * Loads the items of one fixed category, "598", into a two-column grid as soon as its view is
 * created, and opens ZitiActivity for a tapped item. loadItems subscribes on an IO thread and
 * handles the reply on the main thread. The base class's spinner shows from subscription until a
 * reply or an error arrives. From Android Q up a tap opens the item directly; below Q the open
 * goes through a storage-permission request via openItem.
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

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.MainErZitiFragmentBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.education.activity.other.ZitiActivity;
import com.draromex.utillib.activity.BaseFragment;
import com.draromex.utillib.entity.MyPermission;
import com.draromex.utillib.entity.Type1;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import network.HttpManager;

public class ZitiFragment extends BaseFragment {
    private MainErZitiFragmentBinding binding;
    private BaseQuickAdapter<Type1, BaseViewHolder> adapter;

    /**
     * Reads the tapped item from the adapter field by position and ignores the adapter argument.
     * It reports every tap to AdManager before opening the item or asking for the permission.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        Type1 type1 = this.adapter.getItem(i);
        AdManager.getInstance().onButtonClick();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ZitiActivity.launch(requireContext(), type1.id);
        } else {
            // The two strings are the permission's name and reason, passed in MyPermission;
            // openItem is handed over as the action for this request.
            requestPermission(new MyPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            "写入外部存储",
                            "我们需要写入外部存储权限，以便保存字体。"),
                    () -> openItem(type1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = MainErZitiFragmentBinding.inflate(layoutInflater, viewGroup, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // bindItem only puts the cover into iv_image with Glide, and convert delegates to it for
        // each bound row, so no other field of Type1 is shown in the cell.
        adapter = new BaseQuickAdapter<Type1, BaseViewHolder>(R.layout.main_er_ziti_item) {
            protected void bindItem(BaseViewHolder baseViewHolder, Type1 type1) {
                ImageView imageView = baseViewHolder.getView(R.id.iv_image);
                Glide.with(getContext()).load(type1.cover).into(imageView);
            }

            @Override
            protected void convert(BaseViewHolder baseViewHolder, Type1 type1) {
                bindItem(baseViewHolder, type1);
            }
        };
        adapter.setOnItemClickListener((adapter, view1, i) -> onItemClick(adapter, view1, i));
        binding.rvZiti.setAdapter(adapter);
        // Two fixed columns, unlike the staggered grid in BizhiFragment.
        binding.rvZiti.setLayoutManager(new GridLayoutManager(requireContext(), 2));

        // Runs once per created view, so a recreated view fetches the list again into its new
        // adapter.
        loadItems();
    }

    private void loadItems() {
        HttpManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getTypeList("598",
                        "1",
                        "1000")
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
                        // Hidden before parsing so the spinner goes away on both the 200 path and
                        // the refusal path. There is a single request per view, so no reply is
                        // checked against a selection as in BizhiFragment.
                        hideLoading();

                        if (jsonObject.get("code").getAsInt() == 200) {
                            JsonArray data = jsonObject.get("data").getAsJsonArray();
                            List<Type1> items = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                JsonObject item = data.get(i).getAsJsonObject();
                                Type1 type1 = new Type1();
                                // Every element needs all seven keys with non-null values: a
                                // missing key gives null from get, and a JSON null makes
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
                            // setList replaces whatever the grid held with this reply's list.
                            adapter.setList(items);
                        } else {
                            String message = jsonObject.get("message").getAsString();
                            showToast(message);
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription joins compositeDisposable from BaseFragment, and the
                        // spinner shows before the request can answer.
                        compositeDisposable.add(disposable);
                        showLoading();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        onResult(jsonObject);
                    }
                });
    }

    private void openItem(Type1 type1) {
        // Runs only as the action given to requestPermission below Android Q; from Q up,
        // onItemClick calls ZitiActivity.launch directly.
        ZitiActivity.launch(requireContext(), type1.id);
    }
}
