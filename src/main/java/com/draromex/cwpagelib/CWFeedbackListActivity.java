/*
 * Screen that lists this app's feedback and the server's replies. onCreate sets up the toolbar, an
 * adapter that binds one JSON object per row, and the list, and then starts a single request. The
 * request runs on an IO thread and is delivered on the main thread. Its subscription joins the
 * base class's disposables, which onDestroy disposes. A successful answer replaces the list and
 * toggles the empty view. A non-200 code or a network error only shows a toast and leaves the list
 * as it was.
 */
package com.draromex.cwpagelib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;

import com.beldetec.wnzj.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draromex.utillib.activity.BaseActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import network.HttpManager;

/**
 * The feedback sent from this app and the replies to it, as the app's server lists them.
 */
public class CWFeedbackListActivity extends BaseActivity {
    /**
     * Binds each feedback JSON object to one row of cw_feedback_list_item; it is filled by setList
     * on success.
     */
    private BaseQuickAdapter<JsonObject, BaseViewHolder> adapter;
    /**
     * Shown only when a successful answer has an empty data array, and hidden on a non-empty one.
     */
    private View emptyView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CWFeedbackListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cw_feedback_list_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbar(toolbar);
        toolbar.setTitle(R.string.feedback);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        emptyView = findViewById(R.id.tv_empty);
        adapter = new BaseQuickAdapter<JsonObject, BaseViewHolder>(R.layout.cw_feedback_list_item) {
            @Override
            protected void convert(BaseViewHolder holder, JsonObject item) {
                // content and time must be present and non-null in every item, or getAsString
                // throws while the row is bound.
                holder.setText(R.id.tv_content, item.get("content").getAsString());
                holder.setText(R.id.tv_time, item.get("time").getAsString());
                JsonElement reply = item.get("reply");
                // A missing reply key and an explicit JSON null both count as no reply, and the
                // reply view is then gone.
                boolean replied = reply != null && !reply.isJsonNull();
                holder.setGone(R.id.tv_reply, !replied);
                if (replied) {
                    // The localized prefix comes first, then the reply text.
                    holder.setText(R.id.tv_reply, getString(R.string.feedback_reply) + reply.getAsString());
                }
            }
        };
        RecyclerView list = findViewById(R.id.rv_feedback);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        loadFeedback();
    }

    private void loadFeedback() {
        // observeOn the main thread is what lets onNext touch the adapter and views directly. The
        // Retrofit service is created again on each call.
        HttpManager.getInstance().getRetrofit().create(ApiService.class).getFeedbackList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable lets onDestroy cancel a request still in flight,
                        // so no callback arrives after the screen is destroyed.
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(JsonObject result) {
                        // The dialog is dismissed before the code is checked, so it closes on
                        // success and on a server error alike.
                        hideLoading();
                        // Any code other than 200 shows the server's message, and the list keeps
                        // whatever it showed before.
                        if (result.get("code").getAsInt() != 200) {
                            showToast(result.get("message").getAsString());
                            return;
                        }
                        List<JsonObject> items = new ArrayList<>();
                        // data must be a JSON array of objects; a non-array or null value throws
                        // here.
                        JsonArray data = result.get("data").getAsJsonArray();
                        for (JsonElement element : data) {
                            items.add(element.getAsJsonObject());
                        }
                        // setList replaces all rows, so a repeated load never appends duplicates.
                        adapter.setList(items);
                        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // The Chinese toast asks the user to retry after a network error. The list
                        // is left unchanged.
                        showToast("网络连接错误，请重试！");
                    }

                    // Nothing is left to do here, because onNext already handled the one answer.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
