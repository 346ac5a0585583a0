/*
 * Shows a scrollable list of occupation categories that are held in one comma-separated string,
 * and opens with a slide-in animation so the caller can receive a result. initViews binds the
 * RecyclerView through OccupationActivity_ViewBinding, splits the string into one item per entry
 * and gives the items to an OccupationAdapter with a vertical LinearLayoutManager. onFinish plays
 * the slide that reverses the opening one.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;

import lib.shared.app.core.module.user.ui.OccupationAdapter;

import java.util.Arrays;
import java.util.List;

public class OccupationActivity extends BaseActivity {

    @BindView(R.id.rv_occupation)
    public RecyclerView rv_occupation;

    /**
     * Only the commas separate entries, so an entry that contained a comma would become two list
     * items; the list keeps the order of this string.
     */
    public String occupationNames = "高新科技,互联网,电子商务,电子游戏,计算机软件,计算机硬件,信息传媒," +
            "出版业,电影录音,广播电视,通信,金融,银行,基本投资,证券投资,保险信贷,财务审计," +
            "服务业,法律,餐饮,酒店,旅游,广告,公关,景观,咨询分析,市场推广,人力资源,社工服务,养老服务,教育,高等教育," +
            "基础教育,职业教育,幼儿教育,特殊教育,培训,医疗服务,临床医疗,制药,保健,美容,医疗器械,生物工程,疗养服务,护理服务," +
            "艺术娱乐,创意艺术,体育健身,娱乐休闲," +
            "图书馆,博物馆,策展,博彩," +
            "制造加工,食品饮料业,纺织皮革业,服装业,烟草业,造纸业,印刷业,化工业,汽车,家具,电子电器,机械设备," +
            "塑料工业,金属加工,军火," +
            "地产建筑,房地产,装饰装潢,物业服务,特殊建造,建筑设备," +
            "贸易零售,零售,大宗交易,进出口贸易," +
            "公共服务,政府,国防军事,航天,科研,给排水,水利能源,电力电网,公共管理,环境保护,非营利组织," +
            "开采冶金,煤炭工业,石油工业,黑色金属,有色金属,土砂石开采,地热开采,交通仓储,邮政,物流递送,地面运输,铁路运输,管线运输,航运业,民用航空业,农林牧渔,种植业,畜牧养殖业,林业,渔业";

    /**
     * Uses startActivityForResult, so the calling Activity gets this screen's result back under
     * requestCode; that is why a plain Context is not accepted.
     */
    public static void actionStart(Activity context, int requestCode) {
        Intent intent = new Intent(context, OccupationActivity.class);
        context.startActivityForResult(intent, requestCode);
        // Must come right after the start call so the transition applies to this launch;
        // right_in/left_out is reversed in onFinish.
        context.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_occupation;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        new OccupationActivity_ViewBinding(this, getWindow().getDecorView());
        // Arrays.asList returns a fixed-size list backed by the split array, so add or remove on
        // it throws UnsupportedOperationException.
        List<String> occupationList = Arrays.asList(occupationNames.split(","));
        OccupationAdapter occupationAdapter = new OccupationAdapter(this, R.layout.item_occupation, occupationList);
        rv_occupation.setAdapter(occupationAdapter);
        rv_occupation.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Mirrors the transition from actionStart, so the screen leaves the way it came in.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

}
