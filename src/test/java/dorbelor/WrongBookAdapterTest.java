package dorbelor;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.certificate.AnswerReview;
import app.certificate.LadderPoint;
import app.editor4.RoundedTagSpan;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrongBookAdapterTest {

    @Test
    public void levelLineTagsTheStageSectionAndLevelNumbers() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        LadderPoint point = new LadderPoint();
        point.setStageNo(2);
        point.setSectionNo(3);
        point.setLevelNo(1);
        AnswerReview review = new AnswerReview();
        review.setPoint(point);
        review.setNotes(Collections.emptyList());
        WrongBookAdapter adapter = new WrongBookAdapter(activity, new TtsViewModel());
        adapter.updateAll(Collections.singletonList(review));

        RecyclerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);

        TextView level = holder.itemView.findViewById(R.id.tv_level);
        Spanned text = (Spanned) level.getText();
        RoundedTagSpan[] tags = text.getSpans(0, text.length(), RoundedTagSpan.class);
        assertEquals(3, tags.length);
        assertEquals("2", text.subSequence(text.getSpanStart(tags[0]), text.getSpanEnd(tags[0])).toString());
    }
}
