package message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean.MessageBean;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import recyclerview.multitype.MultiTypeAdapter;

/** A comment message binds in the message list's adapter: its row holds the sender, parent comment and article. */
@RunWith(RobolectricTestRunner.class)
public class MessageListRowTest {

    @Test
    public void commentRowShowsItsSender() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.registerDelegate(MessageBean.ListBean.class, new MessageItemViewBinder());
        MessageBean.ListBean comment = new MessageBean.ListBean();
        comment.setType("COMMENT");
        comment.setUserName("Ann");
        comment.setMsgTime("2024-05-01 12:00:00");
        comment.setCommentContent("Nice");
        comment.setParentCommentContent("First");
        comment.setSocialTitle("Article");
        adapter.setItems(new ArrayList<>(Collections.singletonList(comment)));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        TextView sender = list.getChildAt(0).findViewById(R.id.tv_name_text);
        assertEquals("Ann", sender.getText().toString());
    }
}
