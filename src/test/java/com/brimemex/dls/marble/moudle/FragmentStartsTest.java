package com.brimemex.dls.marble.moudle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dradaren.DradaRenFragment;

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.cards.CardAdapter;
import com.brimemex.dls.marble.moudle.cards.CardBean;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionDialog;
import com.brimemex.dls.marble.moudle.epub.CatalogueFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicianBillboardFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType;

import country.CountryContract;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Fragments whose layouts give the code the views, ids and root types it looks up on start. */
@RunWith(RobolectricTestRunner.class)
public class FragmentStartsTest {

    private static AppCompatActivity host() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout box = new FrameLayout(a);
        box.setId(R.id.container);
        a.setContentView(box);
        return a;
    }

    private static <F extends Fragment> F start(F f) {
        host().getSupportFragmentManager().beginTransaction().add(R.id.container, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    @Test
    public void outlineEmptyViewHasTheEditImage() {
        DradaRenFragment f = new DradaRenFragment();
        f.setCallback((CountryContract.CountryLoadView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CountryContract.CountryLoadView.class}, (proxy, method, args) -> null));
        assertTrue(start(f).emptyLayout.findViewById(R.id.img_summary_edit).hasOnClickListeners());
    }

    @Test
    public void catalogueHidesTheTopBarDivision() {
        View division = start(new CatalogueFragment()).requireView().findViewById(R.id.division);
        assertEquals(View.GONE, division.getVisibility());
    }

    @Test
    public void musicianBillboardBindsItsCoordinatorLayout() {
        MusicianBillboardFragment f = start(MusicianBillboardFragment.newInstance(PageType.values()[0], "1"));
        assertTrue(f.binding.getRoot() instanceof CoordinatorLayout);
    }

    @Test
    public void speechDialogHoldsTheRecognitionFragment() {
        SpeechRecognitionDialog d = new SpeechRecognitionDialog();
        d.showNow(host().getSupportFragmentManager(), "speech");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(d.requireView(), d.getChildFragmentManager().getFragments().get(0).requireView().getParent());
    }

    @Test
    public void cardAfterAnotherGroupGetsItsOwnDelegate() {
        AppCompatActivity a = host();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        CardAdapter cards = new CardAdapter(a, "", null);
        CardBean loading = new CardBean();
        loading.setType("Loading1");
        cards.updateAll(Collections.singletonList(loading));
        ConcatAdapter2 list = new ConcatAdapter2();
        list.addAdapter(new SingleViewAdapter(new View(a)));
        list.addAdapter(cards);
        rv.setAdapter(list);
        a.setContentView(rv);
        shadowOf(Looper.getMainLooper()).idle();
        // Loading1CardDelegate starts its pulse when its card is attached.
        View card = rv.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(card.getTag(R.id.loadingAnimTag) instanceof ObjectAnimator);
    }
}
