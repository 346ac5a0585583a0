package com.brimemex.dls.marble.moudle.bigMap2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.annotation.AnnotationItem;

import com.brimemex.dls.marble.moudle.bigMap.pub.bean.recommend.TimeMapRecommendNode;
import com.brimemex.dls.marble.moudle.bigMap2.vm.BigMapViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The history map's recommendations as served: a node with its location only (longitude, latitude). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RecommendNodesTest {

    @Test
    public void servedLocationPlacesTheMarker() {
        TimeMapRecommendNode node = new TimeMapRecommendNode();
        node.setItemName("Great Wall");
        node.setLocation(Arrays.asList(116.0, 40.4));
        BigMapViewModel model = new BigMapViewModel();

        model.postNodeList(Collections.singletonList(node)); // threw NullPointerException: no position
        shadowOf(Looper.getMainLooper()).idle();

        List<AnnotationItem> items = model.getRecommendListLiveData().getValue();
        assertEquals(1, items.size());
        assertEquals(40.4, items.get(0).getPosition().getLatitude(), 1e-6);
        assertEquals(116.0, items.get(0).getPosition().getLongitude(), 1e-6);
    }
}
