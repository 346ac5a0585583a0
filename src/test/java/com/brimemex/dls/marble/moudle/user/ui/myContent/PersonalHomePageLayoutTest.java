package com.brimemex.dls.marble.moudle.user.ui.myContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.GradeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The other user's homepage: its layout holds the views the screen reads, one tab per page, and distinct marks. */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomePageLayoutTest {

    private final Context context = new ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat);

    private int color(int drawable) {
        return ((GradientDrawable) context.getDrawable(drawable)).getColor().getDefaultColor();
    }

    @Test
    public void tabsTakeTheTitlesAndTheHeaderShowsGrade() {
        View root = LayoutInflater.from(context).inflate(R.layout.activity_personal_home_page, null);
        String[] titles = context.getResources().getStringArray(R.array.user_home_title);
        ViewPager pager = root.findViewById(R.id.viewpager);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 2; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public CharSequence getPageTitle(int position) { return titles[position]; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                return page;
            }
        });
        XTabLayout tabs = root.findViewById(R.id.tabLayout);
        tabs.setupWithViewPager(pager);
        assertEquals(titles.length, tabs.getTabCount());
        assertEquals(titles[1], tabs.getTabAt(1).getText().toString());

        GradeLayout grade = root.findViewById(R.id.grade_layout);
        grade.setGradeText(3, "Scholar");
        assertEquals("Lv3", ((TextView) grade.findViewById(R.id.tv_grade_number)).getText().toString());
    }

    @Test
    public void genderAndGradeMarksDiffer() {
        int man = color(R.drawable.personal_gender_man);
        int male = color(R.drawable.personal_gender_male);
        assertNotEquals(man, male);
        assertNotEquals(man, color(R.drawable.icon_grade_1));
        assertNotEquals(male, color(R.drawable.icon_grade_1));
    }
}
