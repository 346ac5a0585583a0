/*
 * Demo screen that fills a TranspositionFlowLayout with a fixed list of text items. actionStart
 * opens it with a bottom slide animation, initDatas builds the list, and initViews binds the
 * layout field and hands the list to a TflDemoAdapter. onFinish replays the same animation pair on
 * close. initViews depends on items having been filled first, because the adapter receives that
 * list.
 */
package com.brimemex.dls.marble.common.view.transpositionFlowLayout.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.bratelor.dls.marble.baseui.view.transpositionFlowLayout.TranspositionFlowLayout;

import app.core.ui.widget.common.view.transposition.demo.TflDemoAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestTFLActivity extends BaseActivity{

    @BindView(R.id.tfl_test)
    public TranspositionFlowLayout tfl_test;

    /**
     * Holds the demo entries; it is null until initDatas runs.
     */
    public List<String> items;

    /**
     * Starts this screen from any context, but applies the slide transition only when the caller
     * is an Activity, since overridePendingTransition exists only there.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, TestTFLActivity.class);
        context.startActivity(intent);

        if(context instanceof Activity) {
            ((Activity)context).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_test_tflayout;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Builds 27 entries: the same nine-entry sequence added three times, so duplicate texts
        // are expected in the layout.
        items = new ArrayList<>();
        items.add("全历史");
        items.add("中国");
        items.add("------");
        items.add("乌兹别克斯坦");
        items.add("新加坡6666666666");
        items.add("哈哈哈哈哈哈哈哈哈哈哈");
        items.add("中");
        items.add("中国67563");
        items.add("s028340");
        items.add("全历史");
        items.add("中国");
        items.add("------");
        items.add("乌兹别克斯坦");
        items.add("新加坡6666666666");
        items.add("哈哈哈哈哈哈哈哈哈哈哈");
        items.add("中");
        items.add("中国67563");
        items.add("s028340");
        items.add("全历史");
        items.add("中国");
        items.add("------");
        items.add("乌兹别克斯坦");
        items.add("新加坡6666666666");
        items.add("哈哈哈哈哈哈哈哈哈哈哈");
        items.add("中");
        items.add("中国67563");
        items.add("s028340");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Binding has to come first so that tfl_test is assigned before setAdapter is called on
        // it.
        new TestTFLActivity_ViewBinding(this, getWindow().getDecorView());
        TflDemoAdapter demoAdapter = new TflDemoAdapter(this, items);
        tfl_test.setAdapter(demoAdapter);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }
}
